/*
 * Recording callbacks of the dubbing step: start, a progress count, stop, failure and the switch
 * to its result.
 */
package com.zalrino.english.youxue.xyfunnydub.ui.process;

public interface XyFunnydubDubbingView {
    void startRecord();

    void recording(int num);

    void switchToDubResult(String result);

    void stopRecord();

    void recordError();

    void controllVideoRangeSilence();
}
