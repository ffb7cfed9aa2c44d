/*
 * Callbacks that a rank list screen implements so it can be driven through refreshes, page
 * delivery, load endings and like-count updates.
 */
package com.zalrino.synstudy.english.function.funnydub.ui;

import com.zalrino.synstudy.english.function.funnydub.entity.FunnydubRankBean;

import java.util.List;

public interface FunnydubRankListView {
    void doPullDownRefresh();
    void loadFinished();
    void loadFailed();
    void refreshList(List<FunnydubRankBean> data, int pageIndex, int isHideScore);
    void refreshZanNum(String videoId, int zanNum);
}
