/*
 * Holds one picture book's detail as returned by GetBookReaderInfo and, as list elements, by
 * GetHolidayReaderList: names, picture URL, description, the user's time and read count, homework
 * ids and a done flag, plus a list of video entries. The nested ViedoInfo type describes each
 * video. Both classes are plain mutable holders with unchecked accessors and are Serializable.
 */
package com.zalrino.synstudy.english.function.picturebook.entity;

import java.io.Serializable;
import java.util.List;

public class PicturebookVideoInfo implements Serializable {
    private int ReaderId;
    private String ReaderName;
    private String ReaderPicUrl;
    private String UnitName;
    private String Describe;
    private int UserUseTime;
    private int UserReadCount;
    /**
     * Because the outer class is Serializable, every element here must be too, which is why
     * ViedoInfo implements Serializable; the List implementation itself must also be serializable
     * or writing this object throws NotSerializableException.
     */
    private List<ViedoInfo> VideoList;
    /**
     * The two homework ids are strings, matching the SetHomeworkID and SetHomeworkItemID values
     * that getHolidayReaderList and doInsertHolidayInfo send.
     */
    private String SetHomeworkItemID;
    private String SetHomeworkID;
    private int IsDo;

    public int getReaderId() {
        return ReaderId;
    }

    public void setReaderId(int value) {
        this.ReaderId = value;
    }

    public String getReaderName() {
        return ReaderName;
    }

    public void setReaderName(String value) {
        this.ReaderName = value;
    }

    public String getReaderPicUrl() {
        return ReaderPicUrl;
    }

    public void setReaderPicUrl(String value) {
        this.ReaderPicUrl = value;
    }

    public String getUnitName() {
        return UnitName;
    }

    public void setUnitName(String value) {
        this.UnitName = value;
    }

    public String getDescribe() {
        return Describe;
    }

    public void setDescribe(String value) {
        this.Describe = value;
    }

    public int getUserUseTime() {
        return UserUseTime;
    }

    public void setUserUseTime(int value) {
        this.UserUseTime = value;
    }

    public int getUserReadCount() {
        return UserReadCount;
    }

    public void setUserReadCount(int value) {
        this.UserReadCount = value;
    }

    public List<ViedoInfo> getVideoList() {
        return VideoList;
    }

    public void setVideoList(List<ViedoInfo> value) {
        this.VideoList = value;
    }

    public String getSetHomeworkItemID() {
        return SetHomeworkItemID;
    }

    public void setSetHomeworkItemID(String value) {
        this.SetHomeworkItemID = value;
    }

    public String getSetHomeworkID() {
        return SetHomeworkID;
    }

    public void setSetHomeworkID(String value) {
        this.SetHomeworkID = value;
    }

    public int getIsDo() {
        return IsDo;
    }

    public void setIsDo(int value) {
        this.IsDo = value;
    }

    /**
     * Static, so a ViedoInfo can be built on its own without an enclosing PicturebookVideoInfo; it
     * holds a video id and URL, a third-party load type and book id, and an access code.
     */
    public static class ViedoInfo implements Serializable {
        private int VideoId;
        private int ThirdLoadType;
        private String VideoUrl;
        private int ThirdBookId;
        private String AccessCode;

        public int getVideoId() {
            return VideoId;
        }

        public void setVideoId(int value) {
            this.VideoId = value;
        }

        public int getThirdLoadType() {
            return ThirdLoadType;
        }

        public void setThirdLoadType(int value) {
            this.ThirdLoadType = value;
        }

        public String getVideoUrl() {
            return VideoUrl;
        }

        public void setVideoUrl(String value) {
            this.VideoUrl = value;
        }

        public int getThirdBookId() {
            return ThirdBookId;
        }

        public void setThirdBookId(int value) {
            this.ThirdBookId = value;
        }

        public String getAccessCode() {
            return AccessCode;
        }

        public void setAccessCode(String value) {
            this.AccessCode = value;
        }
    }
}
