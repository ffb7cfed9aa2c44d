/*
 * Describes one picture book in a list: its id, name, picture URL, the unit it belongs to, two
 * catalog ids and integer flags for learning state and read mode. Instances are the elements of
 * PicturebookData.ReaderList, the result of GetBookReaderList, and are Serializable so they can be
 * written along with that list.
 */
package com.zalrino.synstudy.english.function.picturebook.entity;

import java.io.Serializable;

public class PicturebookBean implements Serializable {
    /**
     * All ids and flags are ints, so any that are never set read as 0; callers passing ReaderId
     * and UnitId to getBookReaderInfo have to turn them into strings first.
     */
    private int ReaderId;
    private String ReaderName;
    private String ReaderPicUrl;
    private String UnitName;
    private int UnitId;
    private int IsLearn;
    private int SecondCatalogID;
    private int FirstCatalogID;
    private int ReadMode;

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

    public int getUnitId() {
        return UnitId;
    }

    public void setUnitId(int value) {
        this.UnitId = value;
    }

    public int getIsLearn() {
        return IsLearn;
    }

    public void setIsLearn(int value) {
        this.IsLearn = value;
    }

    public int getSecondCatalogID() {
        return SecondCatalogID;
    }

    public void setSecondCatalogID(int value) {
        this.SecondCatalogID = value;
    }

    public int getFirstCatalogID() {
        return FirstCatalogID;
    }

    public void setFirstCatalogID(int value) {
        this.FirstCatalogID = value;
    }

    public int getReadMode() {
        return ReadMode;
    }

    public void setReadMode(int value) {
        this.ReadMode = value;
    }
}
