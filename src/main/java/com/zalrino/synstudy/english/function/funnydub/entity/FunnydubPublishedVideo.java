package com.zalrino.synstudy.english.function.funnydub.entity;

public class FunnydubPublishedVideo {
    /*
     *"VideoID": 配音活暨ID	Guid
     * , "VideoTitle":  配音标题字符串
     */
    public String UserID ;
    /*
            "UserID":  用户ID	Guid
            "VideoID":  配音ID	Guid
            , "VideoTitle":  配音标题字符串
            , "VideoType":  配音类型0-配音1-竞赛2-脱口秀	Int
            , "TotalScore":  总评分
            , "State":  发布状态:0-未发布 1-正常 2 - 审核未通过  3-已冻结		int
            , "VideoReleaseAddress": 视频发布地址
	 */
    public String BookID,ID,VideoID,VideoTitle,VideoImageAddress,Month,Day,VideoReleaseAddress;
    public int State,VideoType;
    public double TotalScore;
    /**
     * Marked transient so serializers skip it; a copy read back from serialized data starts with
     * false.
     */
    public transient boolean isSelect;
}
