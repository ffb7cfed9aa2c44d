/*
 * Describes one sub-module of a repeat module, with its scores, homework IDs, names, required and
 * finished counts and a score History, and lets all of it pass through a Parcel. writeToParcel and
 * the Parcel constructor handle the fields in one shared order that differs from declaration
 * order. HistoryBean entries travel as a typed list and sort by AverageScore from highest to
 * lowest.
 */
package com.zalrino.synstudy.english.function.repeat.entity;

import android.os.Parcel;
import android.os.Parcelable;


public class RepeatModuleItemDataEntity implements Parcelable{


    public String AverageScore;
    public String UserVideoID;
    public String SetHomeworkItemID;
    public String SetHomeworkID;
    public String Seconds;
    public String SecondModuleID;
    public String SecondModuleName;
    public String EnglishName;
    public String ModelID;
    public String VirtualCatalogID;
    public int RequiredTimes;
    public int FinishedTimes;


    public java.util.List<HistoryBean> History;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is AverageScore, UserVideoID, ModelID, SetHomeworkItemID, SetHomeworkID,
        // Seconds, VirtualCatalogID, SecondModuleID, SecondModuleName, EnglishName, the two
        // counts, then History. A new field must go in at the same position in the Parcel
        // constructor, or every later read picks up the wrong value.
        dest.writeString(this.AverageScore);
        dest.writeString(this.UserVideoID);
        dest.writeString(this.ModelID);
        dest.writeString(this.SetHomeworkItemID);
        dest.writeString(this.SetHomeworkID);
        dest.writeString(this.Seconds);
        dest.writeString(this.VirtualCatalogID);
        dest.writeString(this.SecondModuleID);
        dest.writeString(this.SecondModuleName);
        dest.writeString(this.EnglishName);
        dest.writeInt(this.RequiredTimes);
        dest.writeInt(this.FinishedTimes);
        // A null History is written as a null marker, and createTypedArrayList reads it back as
        // null rather than an empty list.
        dest.writeTypedList(this.History);
    }

    public RepeatModuleItemDataEntity() {
    }

    /**
     * A Parcel has no field names, so values map back by position alone; this constructor must
     * read in exactly the order writeToParcel wrote.
     */
    protected RepeatModuleItemDataEntity(Parcel in) {
        this.AverageScore = in.readString();
        this.UserVideoID = in.readString();
        this.ModelID = in.readString();
        this.SetHomeworkItemID = in.readString();
        this.SetHomeworkID = in.readString();
        this.Seconds = in.readString();
        this.VirtualCatalogID = in.readString();
        this.SecondModuleID = in.readString();
        this.SecondModuleName = in.readString();
        this.EnglishName = in.readString();
        this.RequiredTimes = in.readInt();
        this.FinishedTimes = in.readInt();
        this.History = in.createTypedArrayList(HistoryBean.CREATOR);
    }

    public static final Parcelable.Creator<RepeatModuleItemDataEntity> CREATOR = new Parcelable.Creator<RepeatModuleItemDataEntity>() {
        @Override
        public RepeatModuleItemDataEntity createFromParcel(Parcel source) {
            return new RepeatModuleItemDataEntity(source);
        }

        @Override
        public RepeatModuleItemDataEntity[] newArray(int size) {
            return new RepeatModuleItemDataEntity[size];
        }
    };

    /**
     * Represents one past attempt with a role name, a date kept as a plain string and an average
     * score; it is parcelable on its own and orders by score descending.
     */
    public static class HistoryBean implements Comparable<HistoryBean>, Parcelable {

        public String RoleName;
        public String Date;
        public double AverageScore;

        @Override
        public int compareTo(HistoryBean toBean) {
            // Example: this 90 and toBean 75 gives 90 - 75 = 15 > 0, so the method returns -1 and
            // this sorts first; equal scores return 0; 60 against 75 returns 1.
            double score = toBean.AverageScore;
            if(this.AverageScore-score>0){
                return -1;
            }else if(this.AverageScore-score==0){
                return 0;
            }
            return 1;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.RoleName);
            dest.writeString(this.Date);
            dest.writeDouble(this.AverageScore);
        }

        public HistoryBean() {
        }

        protected HistoryBean(Parcel in) {
            this.RoleName = in.readString();
            this.Date = in.readString();
            this.AverageScore = in.readDouble();
        }

        public static final Parcelable.Creator<HistoryBean> CREATOR = new Parcelable.Creator<HistoryBean>() {
            @Override
            public HistoryBean createFromParcel(Parcel source) {
                return new HistoryBean(source);
            }

            @Override
            public HistoryBean[] newArray(int size) {
                return new HistoryBean[size];
            }
        };
    }
}
