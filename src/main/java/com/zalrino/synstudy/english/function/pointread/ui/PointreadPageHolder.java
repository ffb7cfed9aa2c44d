/*
 * View holder that PointreadPageAdapter keeps in each page item's tag, holding its background
 * image and tappable page group.
 */
package com.zalrino.synstudy.english.function.pointread.ui;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalrino.synstudy.english.function.pointread.PointreadPageViewGroup;

public class PointreadPageHolder {
    
    public SimpleDraweeView bg;
    public PointreadPageViewGroup page;
}
