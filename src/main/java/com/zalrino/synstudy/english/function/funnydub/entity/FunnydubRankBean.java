/*
 * Public-field record of a user's video entry with a Sort position; TotalScore and CreateTime are
 * kept as strings.
 */
package com.zalrino.synstudy.english.function.funnydub.entity;

public class FunnydubRankBean {

    public String UserId;
    public String VideoId;
    public String TrueName;
    public String UserImage;
    public String TotalScore;
    public String CreateTime;
    public int NumberOfOraise;
    public int Sort;
}
