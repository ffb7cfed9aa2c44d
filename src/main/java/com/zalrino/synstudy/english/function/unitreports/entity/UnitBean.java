/*
 * Mutable catalog node with an id, name, status, IsNew value and parent id and name.
 * SecondCatalogList holds further UnitBean nodes, so catalogs can nest through the same type. The
 * class has no logic beyond paired getters and setters.
 */
package com.zalrino.synstudy.english.function.unitreports.entity;

import java.util.List;

public class UnitBean {
    /**
     * Defaults to false and changes through setParent, independent of whether SecondCatalogList
     * has any entries.
     */
    private boolean isParent;

    public void setMarketBookCatalogID(long MarketBookCatalogID) {
        this.MarketBookCatalogID = MarketBookCatalogID;
    }

    public long getMarketBookCatalogID() {
        return MarketBookCatalogID;
    }

    public void setMarketBookCatalogName(String MarketBookCatalogName) {
        this.MarketBookCatalogName = MarketBookCatalogName;
    }

    public String getMarketBookCatalogName() {
        return MarketBookCatalogName;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public int getStatus() {
        return Status;
    }

    public int getParentCatalogID() {
        return ParentCatalogID;
    }

    public void setParentCatalogID(int parentCatalogID) {
        ParentCatalogID = parentCatalogID;
    }

    /**
     * Stores the caller's list reference as given, and the getter returns that same reference, so
     * edits made through either show in this bean.
     */
    public void setSecondCatalogList(List<UnitBean> SecondCatalogList) {
        this.SecondCatalogList = SecondCatalogList;
    }

    public List<UnitBean> getSecondCatalogList() {
        return SecondCatalogList;
    }

    public boolean isParent() {
        return isParent;
    }

    public void setParent(boolean parent) {
        isParent = parent;
    }

    private long MarketBookCatalogID;
    private String MarketBookCatalogName;
    private int Status;
    private int ParentCatalogID;
    private String parentMarketBookCatalogName;
    private List<UnitBean> SecondCatalogList;

    public String getParentMarketBookCatalogName() {
        return parentMarketBookCatalogName;
    }

    public void setParentMarketBookCatalogName(String parentMarketBookCatalogName) {
        this.parentMarketBookCatalogName = parentMarketBookCatalogName;
    }

    private int IsNew;

    public int getIsNew() {
        return IsNew;
    }

    public void setIsNew(int IsNew) {
        this.IsNew = IsNew;
    }
}
