/*
 * Holds one textbook as listed for the user, pairing its market-side id, name, cover and
 * classification with a MOD-side id, name and cover, plus creation details and an ISBN. A select
 * flag records whether the book is currently picked, and toString prints every field for logging.
 * Without an equals override, collection lookups match only the very same instance.
 */
package com.king.sysclearning.platform.mainlist.entity;

/**
 * 教材实体类
 */
public class MainlistCourseEntity {
    /**
     * The market and MOD ids are independent strings; nothing here links one to the other or
     * checks that both are set.
     */
    private String MarketBookID;
    private String MarketClassifyId;
    private String MarketBookName;
    private String Stage;
    //–课程封面图片连接地址
    private String MarketBookCover; //URL
    private String MODBookID;
    private String MODBookName;
    private String MODBookCover;
    // 创建日期
    private String CreateDate;
    // 创建者
    private String CreateUser;
    //后台教材编号
    private String ISBN;
    //教材分类名称
    private String MarketClassifyName;
    //是否被选中
    public boolean select=false;

    public String getMarketClassifyName() {
        return MarketClassifyName;
    }

    public void setMarketClassifyName(String marketClassifyName) {
        MarketClassifyName = marketClassifyName;
    }

    /**
     * The select field is public, so it can be changed directly as well as through setSelect; both
     * paths touch the same value, which starts false.
     */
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

    /**
     * The cover is kept as a URL string and is neither checked nor loaded here.
     */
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

    /**
     * ISBN is stored as free text with no format check.
     */
    public String getISBN() {
        return ISBN;
    }

    public void setISBN(String ISBN) {
        this.ISBN = ISBN;
    }

    @Override
    public String toString() {
        // The output label reads CourseEntity rather than the class name, and string fields appear
        // in single quotes, so a null field shows as 'null'.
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
