/*
 * Supplies empty bodies for the pager's scroll and scroll-state callbacks, so subclasses only need
 * to implement onPageSelected.
 */
package com.zalrino.synstudy.english.function.repeat.util;

import android.support.v4.view.ViewPager;

public abstract class ItemPagerChangeListener implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

}
