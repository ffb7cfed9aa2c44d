package com.zalrino.synstudy.english.function.funnydub.entity;

import java.util.List;

public class FunnydubPublishedVideoEntity {
    /**
     * ID : 伴读视频ID	Guid
     * UserID : 用户ID	Guid
     * NumberOfOraise : 点赞数	Int
     * TotalScore : 总评分		decimal
     * UserName : 用户名字
     * VideoTitle : 伴读视频标题
     * VideoType : 伴读类型:0-配音1-竞赛2-脱口秀	Int
     * UserImage : 用户头像地址
     * NickName : 用户昵称
     * IsBool : 点赞判断 是否已经点赞0-未点赞1-已点赞
     * State : 伴读状态:0-未发布 1-正常 2 - 审核未通过
     * CreateTime : 发布时间	date
     * VideoFileId : 伴读视频地址
     * children : [{"DialogueNumber":"对话编号","DialogueScore":"对话评分"}]
     */

    public int NumberOfOraise;
    public int IsBool;
    public int State;
    public double TotalScore;
    public String ID;
    public String UserID;

    public String UserName;
    public String VideoTitle;
    public String UserImage;
    public String NickName;
    public String CreateTime;
    public String VideoFileId;
    /**
     * VideoType is a String here while the other funnydub entities hold it as an int; parse it
     * before any numeric comparison.
     */
    public String  VideoType;
    /**
     * Null until set; each ChildrenBean pairs a dialogue number with its score.
     */
    public List<ChildrenBean> children;

    public static class ChildrenBean {
        /**
         * DialogueNumber : 对话编号
         * DialogueScore : 对话评分
         */

        public int DialogueNumber;
        public double DialogueScore;
    }
}
