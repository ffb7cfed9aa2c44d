package com.zalrino.synstudy.english.function.funnydub;

/**
 * Lets the video list report which position the user picked; FunnydubMainActivity opens that
 * video.
 */
public interface FunnydubMainView {
    void selectVideoItem(int currPosition);
}
