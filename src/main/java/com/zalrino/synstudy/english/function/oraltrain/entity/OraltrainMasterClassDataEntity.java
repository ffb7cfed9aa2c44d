/*
 * Carries a user's class, book and classify selection as seven Strings and passes it between
 * Android components as a Parcelable. The public constructor fills every field in one call.
 * writeToParcel writes them in declaration order, and the protected Parcel constructor, reached
 * through CREATOR, reads them back in that same order.
 */
package com.zalrino.synstudy.english.function.oraltrain.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class OraltrainMasterClassDataEntity implements Parcelable {
    public String UserID; //用户ID
    public String ClassID;
    public String ClassName;
    public String BookID;
    public String BookName;
    public String ClassifyID;
    public String ClassifyName;

    /**
     * There is no no-arg constructor, so every creation site must supply all seven values, though
     * any of them may be null.
     */
    public OraltrainMasterClassDataEntity(String userID, String classID, String className, String bookID, String bookName, String classifyID, String classifyName) {
        UserID = userID;
        ClassID = classID;
        ClassName = className;
        BookID = bookID;
        BookName = bookName;
        ClassifyID = classifyID;
        ClassifyName = classifyName;
    }

    public static final Creator<OraltrainMasterClassDataEntity> CREATOR = new Creator<OraltrainMasterClassDataEntity>() {
        @Override
        public OraltrainMasterClassDataEntity createFromParcel(Parcel in) {
            return new OraltrainMasterClassDataEntity(in);
        }

        @Override
        public OraltrainMasterClassDataEntity[] newArray(int size) {
            return new OraltrainMasterClassDataEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(UserID);
        dest.writeString(ClassID);
        dest.writeString(ClassName);
        dest.writeString(BookID);
        dest.writeString(BookName);
        dest.writeString(ClassifyID);
        dest.writeString(ClassifyName);
    }
    protected OraltrainMasterClassDataEntity(Parcel in) {
        UserID = in.readString();
        ClassID = in.readString();
        ClassName = in.readString();
        BookID = in.readString();
        BookName = in.readString();
        ClassifyID = in.readString();
        ClassifyName = in.readString();
    }
}
