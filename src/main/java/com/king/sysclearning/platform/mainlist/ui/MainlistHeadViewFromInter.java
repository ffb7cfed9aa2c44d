/*
 * Callbacks for a head view: one for a tap on its catalogue layout and one for a tap on the unit.
 */
package com.king.sysclearning.platform.mainlist.ui;

public interface MainlistHeadViewFromInter {
    void clickCatelogLayout();
    void clickUnit();
}
