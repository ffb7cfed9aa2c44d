/*
 * Carries the parameters the repeat feature is opened with, so they can pass through a Parcel
 * between Android components. setAutoStudyParams fills the book, title, module, unzip-file and
 * star-state fields; setHomeworkParams fills the module, homework, catalog, book, isDo and
 * HomeworkType fields. Both overwrite moduleID and bookID, so the later call wins. The remaining
 * fields are set directly, and every field travels in one fixed order shared by writeToParcel and
 * the Parcel constructor.
 */
package com.zalrino.synstudy.english.function.repeat.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class RepeatParamEntity implements Parcelable {

    /**
     * displayGenre and operateMode start at 0 and are parcelled as ints, so a receiver sees 0 when
     * a sender never set them.
     */
    public int displayGenre = 0;
    public int currentItemPosition;
    public String bookID;
    public String moduleID;
    public String nextItemSecondModuleID;
    public String moduleName;
    public String SetHomeworkID;
    public String SelfLearnStarState;
    public String achieveData;
    public int operateMode = 0;
    /**
     * subModules and achieveData are plain strings, unlike the typed list in
     * RepeatModuleConfigEntity, so any structure they hold travels as text.
     */
    public String subModules;
    public int HomeworkType;
    public boolean isDo;

    public String firstTitleID;
    public String secondTitleID;
    public String currUnzipFileName;
    public String firstTitle;
    public String secondTitle;
    public String CatalogID;
    public String CatalogName;


    /**
     * Sets only the self-study fields; the homework fields, operateMode, displayGenre and
     * currentItemPosition keep their current values.
     */
    public void setAutoStudyParams(String bookID, String firstTitleID, String secondTitleID, String moduleID, String moduleName,
                                   String currUnzipFileName, String firstTitle, String secondTitle, String selfLearnStarState) {
        this.bookID = bookID;
        this.firstTitleID = firstTitleID;
        this.secondTitleID = secondTitleID;
        this.moduleID = moduleID;
        this.moduleName = moduleName;

        this.currUnzipFileName = currUnzipFileName;
        this.firstTitle = firstTitle;
        this.secondTitle = secondTitle;
        this.SelfLearnStarState = selfLearnStarState;
    }

    /**
     * Leaves the title, unzip-file and star-state fields untouched; called after
     * setAutoStudyParams, it replaces moduleID and bookID but keeps the titles.
     */
    public void setHomeworkParams(String moduleID, String setHomeworkID,String CatalogID,
                                  String bookID, String CatalogName, boolean isDo ,int HomeworkType) {
        this.moduleID = moduleID;
        this.SetHomeworkID = setHomeworkID;
        this.CatalogID=CatalogID;
        this.bookID=bookID;
        this.CatalogName=CatalogName;
        this.isDo=isDo;
        this.HomeworkType=HomeworkType;

    }

    public RepeatParamEntity() {
    }


    /**
     * Reads in exactly the order writeToParcel writes: displayGenre, the book, title, module and
     * unzip-file strings, star state, the homework and catalog fields, isDo, operateMode,
     * achieveData, subModules, currentItemPosition, nextItemSecondModuleID and finally
     * HomeworkType.
     */
    protected RepeatParamEntity(Parcel in) {
        displayGenre = in.readInt();
        bookID = in.readString();
        firstTitleID = in.readString();
        secondTitleID = in.readString();
        moduleID = in.readString();
        moduleName = in.readString();
        currUnzipFileName = in.readString();
        firstTitle = in.readString();
        secondTitle = in.readString();

        SelfLearnStarState = in.readString();
        SetHomeworkID = in.readString();
        CatalogID = in.readString();

        CatalogName = in.readString();
        // isDo is stored as one byte, 1 for true and 0 for false, and any non-zero byte reads back
        // as true.
        isDo = in.readByte() != 0;
        operateMode = in.readInt();
        achieveData = in.readString();
        subModules = in.readString();
        currentItemPosition = in.readInt();
        nextItemSecondModuleID = in.readString();
        HomeworkType=in.readInt();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any new field must be written here and read in the Parcel constructor at the same
        // position. A mismatch shifts every later read, for example reading a string where an int
        // was written.
        dest.writeInt(displayGenre);
        dest.writeString(this.bookID);
        dest.writeString(this.firstTitleID);
        dest.writeString(this.secondTitleID);
        dest.writeString(this.moduleID);
        dest.writeString(this.moduleName);
        dest.writeString(this.currUnzipFileName);
        dest.writeString(this.firstTitle);
        dest.writeString(this.secondTitle);

        dest.writeString(this.SelfLearnStarState);

        dest.writeString(this.SetHomeworkID);
        dest.writeString(this.CatalogID);
        dest.writeString(this.CatalogName);
        dest.writeByte(this.isDo ? (byte) 1 : (byte) 0);
        dest.writeInt(this.operateMode);
        dest.writeString(this.achieveData);
        dest.writeString(this.subModules);
        dest.writeInt(currentItemPosition);
        dest.writeString(this.nextItemSecondModuleID);
        dest.writeInt(this.HomeworkType);
    }

    /**
     * Android uses this static CREATOR to rebuild the object from a Parcel through the protected
     * constructor, and newArray only allocates an empty typed array.
     */
    public static final Creator<RepeatParamEntity> CREATOR = new Creator<RepeatParamEntity>() {
        @Override
        public RepeatParamEntity createFromParcel(Parcel source) {
            return new RepeatParamEntity(source);
        }

        @Override
        public RepeatParamEntity[] newArray(int size) {
            return new RepeatParamEntity[size];
        }
    };
}
