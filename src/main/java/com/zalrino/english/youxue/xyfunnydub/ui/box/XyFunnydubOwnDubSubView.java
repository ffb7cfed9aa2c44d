/*
 * Callbacks that the screen listing the user's own dubs implements. They refresh the lists of
 * published, unpublished and uncomposed videos, show delete mode and its selected count, and
 * report whether loading finished or failed. They also share a published video, open a video's
 * detail, publish, confirm a publish and start dubbing again.
 */
package com.zalrino.english.youxue.xyfunnydub.ui.box;

import com.zalrino.english.youxue.xyfunnydub.entity.XyFunnydubPublishedVideo;
import com.zalrino.english.youxue.xyfunnydub.entity.XyFunnydubVideoInfo;

import java.util.List;

public interface XyFunnydubOwnDubSubView {
    void refreshPublishedList(List<XyFunnydubPublishedVideo> datas,int index);

    void refreshNotPublishList(List<XyFunnydubVideoInfo> datas);

    void refreshNotComposeList(List<XyFunnydubVideoInfo> datas);

    void showDeleteState(boolean show);

    void setDeleteNum(int select, int total);

    void deleteItems();

    void loadFinished();

    void loadFailed();

    String getResourcePath();

    void shareOut(XyFunnydubPublishedVideo publishedVideo);

    void toPublishedVideoDetail(XyFunnydubPublishedVideo publishedVideo);

    void doPublish(XyFunnydubVideoInfo bean);

    void publishSuccess(XyFunnydubVideoInfo item);

    void toNotPublishedVideoDetail(XyFunnydubVideoInfo bean);

    void toDub(XyFunnydubVideoInfo bean);
}
