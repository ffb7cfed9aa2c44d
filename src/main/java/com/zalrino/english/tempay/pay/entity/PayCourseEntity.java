/*
 * Holds one course record as plain strings, plus a selection flag for callers that track which
 * records are picked. Every value is set and read through accessors with no checks or conversions,
 * so a field stays null until its setter runs.
 */
package com.zalrino.english.tempay.pay.entity;

public class PayCourseEntity {

    /**
     * All identifiers, names, cover values and the creation date are strings and nothing here
     * parses them, so any numeric or date ordering is left to the caller.
     */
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

    /**
     * Set on its own and not tied to MarketClassifyId, so a record can carry the id without the
     * name, or a name that does not match the id.
     */
    private String MarketClassifyName;

    /**
     * Public and false by default, so code can change it directly or through isSelect and
     * setSelect; both paths touch the same field.
     */
    public boolean select = false;

    public String getMarketClassifyName() {
        return MarketClassifyName;
    }

    public void setMarketClassifyName(String marketClassifyName) {
        MarketClassifyName = marketClassifyName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getMarketBookID() {
        return MarketBookID;
    }

    public void setMarketBookID(String marketBookID) {
        MarketBookID = marketBookID;
    }

    public String getMarketClassifyId() {
        return MarketClassifyId;
    }

    public void setMarketClassifyId(String marketClassifyId) {
        MarketClassifyId = marketClassifyId;
    }

    public String getMarketBookName() {
        return MarketBookName;
    }

    public void setMarketBookName(String marketBookName) {
        MarketBookName = marketBookName;
    }

    public String getStage() {
        return Stage;
    }

    public void setStage(String stage) {
        Stage = stage;
    }

    public String getMarketBookCover() {
        return MarketBookCover;
    }

    public void setMarketBookCover(String marketBookCover) {
        MarketBookCover = marketBookCover;
    }

    public String getMODBookID() {
        return MODBookID;
    }

    public void setMODBookID(String MODBookID) {
        this.MODBookID = MODBookID;
    }

    public String getMODBookName() {
        return MODBookName;
    }

    public void setMODBookName(String MODBookName) {
        this.MODBookName = MODBookName;
    }

    public String getMODBookCover() {
        return MODBookCover;
    }

    public void setMODBookCover(String MODBookCover) {
        this.MODBookCover = MODBookCover;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String CreateDate) {
        this.CreateDate = CreateDate;
    }

    public String getCreateUser() {
        return CreateUser;
    }

    public void setCreateUser(String CreateUser) {
        this.CreateUser = CreateUser;
    }

    public String getISBN() {
        return ISBN;
    }

    public void setISBN(String ISBN) {
        this.ISBN = ISBN;
    }

    @Override
    public String toString() {
        // Labels the text "CourseEntity" and prints every field in declaration order, quoting
        // string values so an unset one appears as 'null'; select prints bare as true or false.
        return "CourseEntity{" +
                "MarketBookID='" + MarketBookID + '\'' +
                ", MarketClassifyId='" + MarketClassifyId + '\'' +
                ", MarketBookName='" + MarketBookName + '\'' +
                ", Stage='" + Stage + '\'' +
                ", MarketBookCover='" + MarketBookCover + '\'' +
                ", MODBookID='" + MODBookID + '\'' +
                ", MODBookName='" + MODBookName + '\'' +
                ", MODBookCover='" + MODBookCover + '\'' +
                ", CreateDate='" + CreateDate + '\'' +
                ", CreateUser='" + CreateUser + '\'' +
                ", ISBN='" + ISBN + '\'' +
                ", MarketClassifyName='" + MarketClassifyName + '\'' +
                ", select=" + select +
                '}';
    }
}
