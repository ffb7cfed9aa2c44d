package com.zalrino.english.youxue.xyfunnydub.ui;

import com.zalrino.english.youxue.xyfunnydub.entity.XyFunnydubVideoInfo;

/**
 * Implemented by XyXyFunnydubVideoInfoActivity to expose the shown video and refresh hooks.
 */
public interface XyFunnydubVideoInfoView {

    XyFunnydubVideoInfo getData();

    String getResourcePath();

    void refreshAfterJoinClass();
}
