package com.zalrino.english.youxue.xypointread;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The two views of one listen-read page item, kept in the item view's tag by XyListenreadPageAdapter.
 */
public class XylistenreadPageHolder {

    public SimpleDraweeView bg;
    public XyListenreadPageViewGroup page;
}
