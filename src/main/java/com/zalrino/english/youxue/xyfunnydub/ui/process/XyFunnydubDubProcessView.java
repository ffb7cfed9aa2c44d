/*
 * Callbacks that the dubbing process screen implements. They play the source video, switch to
 * dubbing or to the result, limit playback to a time range, and pause, play or set the volume.
 * They also show or hide the full-screen button and give the resource path and the video data.
 */
package com.zalrino.english.youxue.xyfunnydub.ui.process;

import com.zalrino.english.youxue.xyfunnydub.entity.XyFunnydubVideoInfo;

public interface XyFunnydubDubProcessView {
    void playVedio(String sourcePath);

    void switchToDubbing();

    void switchToDubResult(String secondVideoPath, int audioVolume);

    void controllVideoRange(long startOffset, long stopOffest, boolean isContinueToEndOnStop);

    void setVideoPause();

    void setVideoVolume(float normal);

    void setVideoPlay();

    String getResourcePath();

    //全屏/半屏按钮是否显示
    void setFullScreenBtnVisiable(boolean vis);

    XyFunnydubVideoInfo getData();
}
