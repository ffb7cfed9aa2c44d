package com.zalrino.english.youxue.xypointread;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The two views of one page item, kept in the item view's tag by XypointreadPageAdapter.
 */
public class XypointreadPageHolder {

    public SimpleDraweeView bg;
    public XypointreadPageViewGroup page;
}
