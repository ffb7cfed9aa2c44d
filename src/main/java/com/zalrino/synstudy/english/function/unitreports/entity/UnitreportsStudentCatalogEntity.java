/*
 * Public-field catalog node with book id, parent id, page ranges and a HasReport int;
 * V_MarketBookCatalogs nests child nodes of the same type.
 */
package com.zalrino.synstudy.english.function.unitreports.entity;

import java.util.List;

public class UnitreportsStudentCatalogEntity {
    public int MarketBookID;
    public int ParentCatalogID;
    public int MarketBookCatalogID;
    public String MarketBookCatalogName;
    public int StartPage;
    public int EndPage;
    public int OldStartPage;
    public int OldEndPage;
    public int HasReport;
    public List<UnitreportsStudentCatalogEntity> V_MarketBookCatalogs;
}
