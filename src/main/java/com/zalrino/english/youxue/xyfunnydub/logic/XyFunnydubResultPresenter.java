/*
 * Declares three calls for a dubbing result: saving its video info in the local not-published
 * store, removing it from that store, and uploading the video with a token.
 */
package com.zalrino.english.youxue.xyfunnydub.logic;

import android.content.Context;

import com.zalrino.english.youxue.xyfunnydub.entity.XyFunnydubVideoInfo;

public interface XyFunnydubResultPresenter {
    /***
     * *
     * 本地保存视频信息
     */
    void saveVideoInfoToNotPublish(XyFunnydubVideoInfo videoInfo);

    /***
     * 已经提交，从notPublish中移除
     */
    void removeVideoInfoFromNotPublish(XyFunnydubVideoInfo videoInfo);

    /***
     * 上传
     * @param videoInfo 视频信息
     * @param token 上传令牌
     */
    void uploadVideo(Context context,XyFunnydubVideoInfo videoInfo, String token);
}
