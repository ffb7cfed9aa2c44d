/*
 * Describes one book in a course catalogue, pairing market-side IDs, name and cover with MOD-side
 * ones, plus app, grade and version IDs and a select flag. All state is private behind getters and
 * setters except select, which can be set directly or through setSelect. No accessor checks or
 * converts its value. toString prints every field except OldModClassifyID.
 */
package com.king.sysclearning.platform.course.entity;

public class CourseEntity {

    private String MarketBookID;
    /**
     * Spelled with a lowercase d, so its accessors are getMarketClassifyId and
     * setMarketClassifyId, unlike getMarketClassifyID on the category entities.
     */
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
    private String MarketClassifyName;
    /**
     * Public as well as behind setSelect, and false until set.
     */
    public boolean select = false;
    private String AppID;
    private String GradeID;
    private String VerID;


    /**
     * These accessors sit above their field, which is declared further down and, unlike every
     * other field, is left out of toString.
     */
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

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public String getCreateUser() {
        return CreateUser;
    }

    public void setCreateUser(String createUser) {
        CreateUser = createUser;
    }

    public String getISBN() {
        return ISBN;
    }

    public void setISBN(String ISBN) {
        this.ISBN = ISBN;
    }

    public String getAppID() {
        return AppID;
    }

    public void setAppID(String appID) {
        AppID = appID;
    }

    public String getGradeID() {
        return GradeID;
    }

    public void setGradeID(String gradeID) {
        GradeID = gradeID;
    }

    @Override
    public String toString() {
        // The first group of fields prints inside quotes and the last three plus select print
        // bare, so a null field shows as 'null' in the first group and as null in the rest.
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
                ", AppID=" + AppID +
                ", GradeID=" + GradeID +
                ", VerID=" + VerID +
                '}';
    }

    /**
     * VerID has no other handling beyond these accessors and its place at the end of toString.
     */
    public String getVerID() {
        return VerID;
    }

    public void setVerID(String verID) {
        VerID = verID;
    }
}
