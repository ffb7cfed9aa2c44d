/*
 * Methods the video info screen exposes: its current video, its resource path, and two refresh
 * calls.
 */
package com.zalrino.synstudy.english.function.funnydub.ui;

import com.zalrino.synstudy.english.function.funnydub.entity.FunnydubVideoInfo;

public interface FunnydubVideoInfoView {

    FunnydubVideoInfo getData();

    String getResourcePath();

    void refreshAfterJoinClass();

    void refreshLikeNum(String json);

}
