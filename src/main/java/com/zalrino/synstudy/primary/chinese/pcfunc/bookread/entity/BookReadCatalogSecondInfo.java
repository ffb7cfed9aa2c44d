/*
 * Has the same fields as BookReadCatalogInfo and is the element type of that class's
 * V_MarketBookCatalogs list.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.bookread.entity;

import java.io.Serializable;
import java.util.List;

public class BookReadCatalogSecondInfo implements Serializable {
    public int MarketBookCatalogID;
    public String MarketBookCatalogName;
    public int MarketBookID;
    public int ParentCatalogID;
    public int CreateUser;
    public String CreateDate;
    public String MODBookCatalogCover;
    public int StartPage;
    public int EndPage;
    public int MODBookCatalogID;
    public String MODBookCatalogName;
    public String ParentMarketBookCatalogName;
    public int OldStartPage;
    public int OldEndPage;
    /**
     * This is a raw List, so its elements have no declared type and must be cast when read.
     */
    public List V_MarketBookCatalogs;
}
