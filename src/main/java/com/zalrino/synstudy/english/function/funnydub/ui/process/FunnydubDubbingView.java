/*
 * Recording lifecycle callbacks for the dubbing screen; the page adapter calls
 * controllVideoRangeSilence on playback.
 */
package com.zalrino.synstudy.english.function.funnydub.ui.process;

public interface FunnydubDubbingView {
    void startRecord();

    void recording(int num);

    void switchToDubResult(String result);

    void stopRecord();

    void recordError();

    void controllVideoRangeSilence();
}
