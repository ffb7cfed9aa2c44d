/*
 * Holds one first-level catalog entry of a book, with its ids, names, cover and start and end
 * pages. Its second-level entries are kept in V_MarketBookCatalogs. The class implements
 * Serializable, as does the element type of that list.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.bookread.entity;

import java.io.Serializable;
import java.util.List;

public class BookReadCatalogInfo implements Serializable {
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
    public List<BookReadCatalogSecondInfo> V_MarketBookCatalogs;
}
