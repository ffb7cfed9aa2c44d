/*
 * Callbacks that a dubbing screen implements for recording events and for moving on to the result
 * once a dubbed file path is ready.
 */
package com.zalrino.synstudy.english.function.dubcompetition.dub;

public interface DubcompetitionDubView {

    void controllVideoRangeSilence();

    /**
     * 录制错误
     */
    void recordError();

    /**
     * 录制中回调
     */
    void recording(int ms);

    void startRecord();

    /**
     * 录制成功结束回调
     */
    void stopRecord();

    void switchToDubResult(String filePath);
}
