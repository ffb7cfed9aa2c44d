/*
 * Serializable record of one reader item and the videos that belong to it. Each VideoInfo links
 * back to its reader through ReaderId and carries a Sort number, but the list is kept as given:
 * nothing here sorts it or checks those links. VideoInfo is a non-static inner class, so every
 * entry needs an enclosing ArrangeHolidayReaderEntity and is serialized along with it.
 */
package com.zalrino.synstudy.engtask.task.arrange.entity;

import java.io.Serializable;
import java.util.List;

public class ArrangeHolidayReaderEntity implements Serializable {
    private int ReaderId;// 内部ReaderID
    private String ReaderName;// 读物名称
    private String ReaderPicUrl;// 图片URL
    private String Describe;// 描述
    private String UnitName;// 单元名称
    /**
     * Both the time and the count are kept as strings, so callers that parse them must handle null
     * or non-numeric values themselves.
     */
    private String UserUseTime;// 历史用时
    private String UserReadCount;// 次数
    /**
     * May be null; no default list is created.
     */
    private List<VideoInfo> VideoList;// 视频列表


    public int getReaderId() {
        return ReaderId;
    }

    public void setReaderId(int readerId) {
        ReaderId = readerId;
    }

    public String getReaderName() {
        return ReaderName;
    }

    public void setReaderName(String readerName) {
        ReaderName = readerName;
    }

    public String getReaderPicUrl() {
        return ReaderPicUrl;
    }

    public void setReaderPicUrl(String readerPicUrl) {
        ReaderPicUrl = readerPicUrl;
    }

    public String getDescribe() {
        return Describe;
    }

    public void setDescribe(String describe) {
        Describe = describe;
    }

    public String getUnitName() {
        return UnitName;
    }

    public void setUnitName(String unitName) {
        UnitName = unitName;
    }

    public String getUserUseTime() {
        return UserUseTime;
    }

    public void setUserUseTime(String userUseTime) {
        UserUseTime = userUseTime;
    }

    public String getUserReadCount() {
        return UserReadCount;
    }

    public void setUserReadCount(String userReadCount) {
        UserReadCount = userReadCount;
    }

    public List<VideoInfo> getVideoList() {
        return VideoList;
    }

    public void setVideoList(List<VideoInfo> videoList) {
        VideoList = videoList;
    }

    public class VideoInfo implements Serializable {
        private int VideoId;// 视频内部ID
        /**
         * Stored as a plain int; codes outside the listed range pass through unchanged.
         */
        private int ThirdLoadType;// 外部视频支持的加载类型,0:直接播放 1:ArtPlayer加载 2:Video.js加载 3:Hls.js加载
        private int ThirdBookId;// 三方视频的ID
        /**
         * Kept as a plain string beside VideoUrl; this class does nothing with it beyond storing
         * it.
         */
        private String AccessCode;// 访问秘钥
        private String VideoUrl;// 第三方视频播放地址
        /**
         * Nothing checks that this matches the enclosing reader's ReaderId.
         */
        private int ReaderId;// 视频所属读物ID
        /**
         * Only stored; the order of VideoList does not follow from this value.
         */
        private int Sort;// 视频排序号
        /**
         * The three URL fields are independent of one another, and this class never chooses
         * between them or falls back from one to another.
         */
        private String ThirdPartyVideoUrl;//教材版外部视频地址
        private String AliyunVideoUrl; //我的录制阿里云视频地址

        public int getVideoId() {
            return VideoId;
        }

        public void setVideoId(int videoId) {
            VideoId = videoId;
        }

        public int getThirdLoadType() {
            return ThirdLoadType;
        }

        public void setThirdLoadType(int thirdLoadType) {
            ThirdLoadType = thirdLoadType;
        }

        public int getThirdBookId() {
            return ThirdBookId;
        }

        public void setThirdBookId(int thirdBookId) {
            ThirdBookId = thirdBookId;
        }

        public String getAccessCode() {
            return AccessCode;
        }

        public void setAccessCode(String accessCode) {
            AccessCode = accessCode;
        }

        public String getVideoUrl() {
            return VideoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            VideoUrl = videoUrl;
        }

        public int getReaderId() {
            return ReaderId;
        }

        public void setReaderId(int readerId) {
            ReaderId = readerId;
        }

        public int getSort() {
            return Sort;
        }

        public void setSort(int sort) {
            Sort = sort;
        }

        public String getThirdPartyVideoUrl() {
            return ThirdPartyVideoUrl;
        }

        public void setThirdPartyVideoUrl(String thirdPartyVideoUrl) {
            ThirdPartyVideoUrl = thirdPartyVideoUrl;
        }

        public String getAliyunVideoUrl() {
            return AliyunVideoUrl;
        }

        public void setAliyunVideoUrl(String aliyunVideoUrl) {
            AliyunVideoUrl = aliyunVideoUrl;
        }
    }
}
