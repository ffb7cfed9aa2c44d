package com.zalrino.english.youxue.xyfunnydub.logic;

/**
 * 有声视频排行请求接口
 */
public interface XyFunnydubRankListPresenter {
    /**
     * 获取最新排行数据
     * pageIndex 页码
     */
    void getLastestRankList(int pageIndex);

    /**
     * 获取班级排行数据
     * pageIndex 页码
     */
    void getClassRankList(int pageIndex);

    /**
     * 获取校内排行数据
     * pageIndex 页码
     */
    void getSchoolRankList(int pageIndex);

    /**
     * 获取排行数据
     * rankType 排行榜类型
     * pageIndex 页码
     */
    void getRankList(int rankType, int pageIndex);
}
