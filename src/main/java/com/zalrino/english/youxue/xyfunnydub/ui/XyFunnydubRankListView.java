/*
 * Declares the callbacks for a ranking list view: a pull-down refresh, load finished or failed,
 * one page of rank rows, and a new zanNum for one video id.
 */
package com.zalrino.english.youxue.xyfunnydub.ui;

import com.zalrino.english.youxue.xyfunnydub.entity.XyFunnydubRankBean;

import java.util.List;

public interface XyFunnydubRankListView {
    void doPullDownRefresh();
    void loadFinished();
    void loadFailed();
    void refreshList(List<XyFunnydubRankBean> data, int pageIndex);
    void refreshZanNum(String videoId, int zanNum);
}
