package com.zalrino.english.youxue.xyfunnydub.logic;

import android.content.Context;

import com.zalrino.english.youxue.xyfunnydub.entity.XyFunnydubVideoInfo;

/**
 * 我的配音数据接口
 */
public interface XyFunnydubOwnDubPresenter {

    /**
     * 获取发布云配音视频列表
     * pageIndex 页码
     */
    void getPublishedVideoList(int pageIndex);

    /**
     * 获取未发布云配音视频列表
     */
    void getNotPublishVideoList();

    /**
     * 获取已提交合成但还未提交发布的视频列表
     */
    void getNotComposeVideoList();

    /**
     * 上传视频到阿里云
     */
    void uploadVideo(Context context, XyFunnydubVideoInfo data, String coverP);

    /**
     * 保存未发布的云配音视频
     */
    void saveVideoInfoToNotPublish(XyFunnydubVideoInfo data);

    /**
     * 删除未发布的云配音视频
     */
    void removeVideoInfoFromNotPublish(XyFunnydubVideoInfo data);
}
