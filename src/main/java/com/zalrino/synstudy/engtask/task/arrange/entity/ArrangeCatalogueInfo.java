/*
 * One node of a book's table of contents. Each entry carries its market-side and CTP-side ids,
 * names and covers, its parent's id and name, and a page range, and keeps its child entries in
 * V_MarketBookCatalogs, so one root object can stand for the whole tree. Every member is a plain
 * getter or setter with no checks or defaults beyond Java's own.
 */
package com.zalrino.synstudy.engtask.task.arrange.entity;

import java.util.List;

public class ArrangeCatalogueInfo {

    /**
     * 目录ID
     */
    private String MarketBookCatalogID;
    /**
     * 数字课本ID
     */
    private String MarketBookID;
    /**
     * 目录名称
     */
    private String MarketBookCatalogName;
    /**
     * 目录封皮
     */
    private String MarketBookCatalogCover;
    /**
     * CTP目录ID
     */
    private String MODBookCatalogID;
    /**
     * 创建日期
     */
    private String CreateDate;
    private String CreateUser;
    /**
     * 父类目录
     */
    private String ParentCatalogID;
    /**
     * 父类名称
     */
    private String ParentCatalogName;
    /**
     * 起始页
     */
    private int StartPage;
    /**
     * 结束页
     */
    private int EndPage;

    /**
     * CTP目录名称
     */
    private String MODBookCatalogName;
    /**
     * CTP目录封皮
     */
    private String MODBookCatalogCover;

    /**
     * Child entries of the same type; the list is only ever assigned through the setter, so it
     * stays null until set and code walking the tree has to check for null.
     */
    private List<ArrangeCatalogueInfo> V_MarketBookCatalogs;

    public String getMarketBookCatalogID() {
        return MarketBookCatalogID;
    }

    public void setMarketBookCatalogID(String marketBookCatalogID) {
        MarketBookCatalogID = marketBookCatalogID;
    }

    public String getMarketBookID() {
        return MarketBookID;
    }

    public void setMarketBookID(String marketBookID) {
        MarketBookID = marketBookID;
    }

    public String getMarketBookCatalogName() {
        return MarketBookCatalogName;
    }

    public void setMarketBookCatalogName(String marketBookCatalogName) {
        MarketBookCatalogName = marketBookCatalogName;
    }

    public String getMarketBookCatalogCover() {
        return MarketBookCatalogCover;
    }

    public void setMarketBookCatalogCover(String marketBookCatalogCover) {
        MarketBookCatalogCover = marketBookCatalogCover;
    }

    public String getMODBookCatalogID() {
        return MODBookCatalogID;
    }

    public void setMODBookCatalogID(String MODBookCatalogID) {
        this.MODBookCatalogID = MODBookCatalogID;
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

    public String getParentCatalogID() {
        return ParentCatalogID;
    }

    public void setParentCatalogID(String parentCatalogID) {
        ParentCatalogID = parentCatalogID;
    }

    public String getParentCatalogName() {
        return ParentCatalogName;
    }

    public void setParentCatalogName(String parentCatalogName) {
        ParentCatalogName = parentCatalogName;
    }

    /**
     * Both page bounds are plain ints and read as 0 when the data never set them.
     */
    public int getStartPage() {
        return StartPage;
    }

    public void setStartPage(int startPage) {
        StartPage = startPage;
    }

    public int getEndPage() {
        return EndPage;
    }

    public void setEndPage(int endPage) {
        EndPage = endPage;
    }

    public Object getMODBookCatalogName() {
        return MODBookCatalogName;
    }

    public void setMODBookCatalogName(String MODBookCatalogName) {
        this.MODBookCatalogName = MODBookCatalogName;
    }

    public String getMODBookCatalogCover() {
        return MODBookCatalogCover;
    }

    public void setMODBookCatalogCover(String MODBookCatalogCover) {
        this.MODBookCatalogCover = MODBookCatalogCover;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this node's
     * children.
     */
    public List<ArrangeCatalogueInfo> getV_MarketBookCatalogs() {
        return V_MarketBookCatalogs;
    }

    public void setV_MarketBookCatalogs(List<ArrangeCatalogueInfo> v_MarketBookCatalogs) {
        V_MarketBookCatalogs = v_MarketBookCatalogs;
    }

}
