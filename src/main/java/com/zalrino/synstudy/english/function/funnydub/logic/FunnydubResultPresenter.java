/*
 * Declares the result screen's actions on a dubbed video: keeping it locally as unpublished,
 * removing it from that store once submitted, and uploading it with a token.
 */
package com.zalrino.synstudy.english.function.funnydub.logic;

import android.content.Context;

import com.zalrino.synstudy.english.function.funnydub.entity.FunnydubVideoInfo;

public interface FunnydubResultPresenter {
    /***
     * *
     * 本地保存视频信息
     */
    void saveVideoInfoToNotPublish(FunnydubVideoInfo videoInfo);

    /***
     * 已经提交，从notPublish中移除
     */
    void removeVideoInfoFromNotPublish(FunnydubVideoInfo videoInfo);

    /***
     * 上传
     * @param videoInfo 视频信息
     * @param token 上传令牌
     */
    void uploadVideo(Context context,FunnydubVideoInfo videoInfo, String token);
}
