/*
 * The two holders here only ever call the one-argument onItemClick.
 */
package com.king.sysclearning.platform.mainlist.ui;

/**
 * 个人页列表项的点击回调，holder 把绑定的数据原样回传
 */
public interface MainlistPersonOnItemListener<M> {

    void onItemClick(M item);

    void onItemClick(M item, int position);

    void onItemLongClick(M item);
}
