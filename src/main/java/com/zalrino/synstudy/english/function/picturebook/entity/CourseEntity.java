/*
 * Holds one book entry returned by the GetBooks request, which PicturebookActionDo reads as an
 * ArrayList of this type. It is a plain mutable holder whose accessor pairs read or write their
 * fields with no checks, so a String getter returns null for any value that was never set. Besides
 * the server values it carries a boolean select flag that starts false.
 */
package com.zalrino.synstudy.english.function.picturebook.entity;

public class CourseEntity {
    public String getOldModClassifyID() {
        return OldModClassifyID;
    }

    public void setOldModClassifyID(String oldModClassifyID) {
        OldModClassifyID = oldModClassifyID;
    }

    private String OldModClassifyID;


    public String getMarketClassifyName() {
        return MarketClassifyName;
    }

    public void setMarketClassifyName(String marketClassifyName) {
        MarketClassifyName = marketClassifyName;
    }

    /**
     * The capitalised field names are kept as they stand; with Gson's default naming a JSON key
     * fills the field of exactly the same name, so renaming a field would leave it unset when
     * filled that way.
     */
    private String MarketClassifyName;
    private String MarketBookID;
    private String MarketClassifyId;
    private String MarketBookName;
    private String Stage;
    private String MarketBookCover;
    private String MODBookID;
    private String MODBookName;
    private String MODBookCover;
    private String CreateDate;
    private String CreateUser;
    private String ISBN;
    private String AppID;
    private String GradeID;
    /**
     * ReelID is the only int here, so it reads 0 rather than null when it was never set.
     */
    private int ReelID;
    private String VerID;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * select is public and also reached through isSelect and setSelect, so it can change without
     * the setter; every new instance starts with it false.
     */
    public boolean select=false;
    public String getMarketBookID() {
        return MarketBookID;
    }

    public void setMarketBookID(String value) {
        this.MarketBookID = value;
    }

    public String getMarketClassifyId() {
        return MarketClassifyId;
    }

    public void setMarketClassifyId(String value) {
        this.MarketClassifyId = value;
    }

    public String getMarketBookName() {
        return MarketBookName;
    }

    public void setMarketBookName(String value) {
        this.MarketBookName = value;
    }

    public String getStage() {
        return Stage;
    }

    public void setStage(String value) {
        this.Stage = value;
    }

    public String getMarketBookCover() {
        return MarketBookCover;
    }

    public void setMarketBookCover(String value) {
        this.MarketBookCover = value;
    }

    public String getMODBookID() {
        return MODBookID;
    }

    public void setMODBookID(String value) {
        this.MODBookID = value;
    }

    public String getMODBookName() {
        return MODBookName;
    }

    public void setMODBookName(String value) {
        this.MODBookName = value;
    }

    public String getMODBookCover() {
        return MODBookCover;
    }

    public void setMODBookCover(String value) {
        this.MODBookCover = value;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String value) {
        this.CreateDate = value;
    }

    public String getCreateUser() {
        return CreateUser;
    }

    public void setCreateUser(String value) {
        this.CreateUser = value;
    }

    public String getISBN() {
        return ISBN;
    }

    public void setISBN(String value) {
        this.ISBN = value;
    }

    public String getAppID() {
        return AppID;
    }

    public void setAppID(String value) {
        this.AppID = value;
    }

    public String getGradeID() {
        return GradeID;
    }

    public void setGradeID(String value) {
        this.GradeID = value;
    }

    public int getReelID() {
        return ReelID;
    }

    public void setReelID(int value) {
        this.ReelID = value;
    }

    public String getVerID() {
        return VerID;
    }

    public void setVerID(String value) {
        this.VerID = value;
    }
}
