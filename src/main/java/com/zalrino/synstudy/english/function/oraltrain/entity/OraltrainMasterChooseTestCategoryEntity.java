/*
 * Carries one test category row (exercise id, category names, score, submit count, best score and
 * times) and lets Android pass it between components as a Parcelable. writeToParcel flattens the
 * fields into a Parcel, and the protected Parcel constructor reads them back; CREATOR calls that
 * constructor. The nested ExcerciseBean repeats the same pattern for an exercise record with its
 * own field list. Both layouts only work while writes and reads stay in matching order.
 */
package com.zalrino.synstudy.english.function.oraltrain.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Fields are public and mutable; the no-arg constructor leaves them at 0 or null for the caller to
 * fill.
 */
public class OraltrainMasterChooseTestCategoryEntity implements Parcelable {

    public int ExerciseID;          //口语训练大师id
    public int Seq;
    public String Remark;           //备注信息
    public int Status;
    public String CreateDate;       //创建时间
    public int CreateUser;
    /**
     * CatagoryID/CatagoryName and CategoryID/CategoryName are distinct fields, each written and
     * read in its own slot, so filling one pair does not fill the other.
     */
    public int CatagoryID;
    public String JsonUrl;          //套题（类别）数据获取地址
    public String CatagoryName;     //类别名
    public float Score;
    public int SubmitUserCount;     //用户提交数
    public int CategoryID;          //类别id
    public String CategoryName;     //类别名
    public int DoTimes;
    public String BestScore;        //历史最高分
    public String CreateTime;

    /**
     * Android looks up the static field named CREATOR to rebuild instances. createFromParcel
     * delegates to the Parcel constructor, and newArray only allocates an array of nulls.
     */
    public static final Creator<OraltrainMasterChooseTestCategoryEntity> CREATOR = new Creator<OraltrainMasterChooseTestCategoryEntity>() {
        @Override
        public OraltrainMasterChooseTestCategoryEntity createFromParcel(Parcel in) {
            return new OraltrainMasterChooseTestCategoryEntity(in);
        }

        @Override
        public OraltrainMasterChooseTestCategoryEntity[] newArray(int size) {
            return new OraltrainMasterChooseTestCategoryEntity[size];
        }
    };

    /**
     * 0 means no special contents, such as file descriptors, are flattened.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ExerciseID);
        dest.writeInt(this.Seq);
        // writeString accepts null and readString returns null, so unset String fields survive the
        // round trip.
        dest.writeString(this.Remark);
        dest.writeInt(this.Status);
        dest.writeString(this.CreateDate);
        dest.writeInt(this.CreateUser);
        dest.writeInt(this.CatagoryID);
        dest.writeString(this.JsonUrl);
        dest.writeString(this.CatagoryName);
        dest.writeFloat(this.Score);
        dest.writeInt(this.SubmitUserCount);
        dest.writeInt(this.CategoryID);
        dest.writeString(this.CategoryName);
        dest.writeInt(this.DoTimes);
        dest.writeString(this.BestScore);
        dest.writeString(this.CreateTime);
    }

    public OraltrainMasterChooseTestCategoryEntity() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote. It is protected, so outside code normally
     * rebuilds instances through CREATOR.
     */
    protected OraltrainMasterChooseTestCategoryEntity(Parcel in) {
        this.ExerciseID = in.readInt();
        this.Seq = in.readInt();
        this.Remark = in.readString();
        this.Status = in.readInt();
        this.CreateDate = in.readString();
        this.CreateUser = in.readInt();
        this.CatagoryID = in.readInt();
        this.JsonUrl = in.readString();
        this.CatagoryName = in.readString();
        this.Score = in.readFloat();
        this.SubmitUserCount = in.readInt();
        this.CategoryID = in.readInt();
        this.CategoryName = in.readString();
        this.DoTimes = in.readInt();
        this.BestScore = in.readString();
        this.CreateTime = in.readString();
    }

    /**
     * ExcerciseBean is static, so it needs no enclosing entity. Its 13 fields form a separate
     * layout that only its own writeToParcel and constructor use.
     */
    public static class ExcerciseBean implements Parcelable {

        public String Endtime;
        public String Remark;
        public int Status;
        public String CreateDate;
        public int CreateUser;
        public int ExerciseID;
        public String ExerciseName;
        public int GradeID;
        public int MarketBookID;
        public int Type;
        public int VerID;
        public int Seq;
        public String Starttime;

        public static final Creator<ExcerciseBean> CREATOR = new Creator<ExcerciseBean>() {
            @Override
            public ExcerciseBean createFromParcel(Parcel in) {
                return new ExcerciseBean(in);
            }

            @Override
            public ExcerciseBean[] newArray(int size) {
                return new ExcerciseBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Starttime is declared first but written last, after Seq, and the constructor also
            // reads it last. Only the write/read sequence matters, not the declaration order.
            dest.writeString(this.Endtime);
            dest.writeString(this.Remark);
            dest.writeInt(this.Status);
            dest.writeString(this.CreateDate);
            dest.writeInt(this.CreateUser);
            dest.writeInt(this.ExerciseID);
            dest.writeString(this.ExerciseName);
            dest.writeInt(this.GradeID);
            dest.writeInt(this.MarketBookID);
            dest.writeInt(this.Type);
            dest.writeInt(this.VerID);
            dest.writeInt(this.Seq);
            dest.writeString(this.Starttime);
        }

        public ExcerciseBean() {
        }

        protected ExcerciseBean(Parcel in) {
            this.Endtime = in.readString();
            this.Remark = in.readString();
            this.Status = in.readInt();
            this.CreateDate = in.readString();
            this.CreateUser = in.readInt();
            this.ExerciseID = in.readInt();
            this.ExerciseName = in.readString();
            this.GradeID = in.readInt();
            this.MarketBookID = in.readInt();
            this.Type = in.readInt();
            this.VerID = in.readInt();
            this.Seq = in.readInt();
            this.Starttime = in.readString();
        }
    }
}
