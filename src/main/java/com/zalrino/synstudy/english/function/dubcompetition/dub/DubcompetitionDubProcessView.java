/*
 * Declares the calls the dub-process screen exposes for switching between dubbing and result modes
 * and for driving its shared video player.
 */
package com.zalrino.synstudy.english.function.dubcompetition.dub;

public interface DubcompetitionDubProcessView {

    /**
     * 切换为开始配音模式
     */
    void switchToDubbing();

    /**
     * 切换为配音结果模式
     * @param completResultVideoUri 合成后的视频uri
     * @param currentScore 这次配音的实际得分
     */
    void switchToDubResult(String completResultVideoUri, int currentScore);

    void playVedio(String completResultVideoUri);

    /**
     * When isSilence is true, the activity's implementation plays the range through the player's
     * silent call.
     */
    void controllVideoRange(long startTimeMills, long endTimeMills, boolean isSilence);

    /**
     * 让视频暂停播放
     */
    void setVideoPause();

    /**
     * 让视频播放
     */
    void setVideoPlay();

    void setVideoVolume(float f);

    void setFullScreenBtnVisiable(boolean visiable);

}
