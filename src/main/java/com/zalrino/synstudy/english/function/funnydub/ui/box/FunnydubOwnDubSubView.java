/*
 * Callbacks that FunnydubOwnDubSubFragment implements and passes to its presenter and row
 * adapters. The presenter hands list results and load outcomes back through the refresh and load
 * methods. The adapters report selection counts and row taps through the rest.
 */
package com.zalrino.synstudy.english.function.funnydub.ui.box;

import com.zalrino.synstudy.english.function.funnydub.entity.FunnydubPublishedVideo;
import com.zalrino.synstudy.english.function.funnydub.entity.FunnydubVideoInfo;

import java.util.List;

public interface FunnydubOwnDubSubView {
    void refreshPublishedList(List<FunnydubPublishedVideo> datas,int index);

    void refreshNotPublishList(List<FunnydubVideoInfo> datas);

    void refreshNotComposeList(List<FunnydubVideoInfo> datas);

    void showDeleteState(boolean show);

    void setDeleteNum(int select, int total);

    void deleteItems();

    void loadFinished();

    void loadFailed();

    String getResourcePath();

    void shareOut(FunnydubPublishedVideo publishedVideo);

    void toPublishedVideoDetail(FunnydubPublishedVideo publishedVideo);

    void doPublish(FunnydubVideoInfo bean);

    void publishSuccess(FunnydubVideoInfo item);

    void toNotPublishedVideoDetail(FunnydubVideoInfo bean);

    void toDub(FunnydubVideoInfo bean);
}
