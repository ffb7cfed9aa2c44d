/*
 * ObjectBox entity for one span of module use: who used which module from which catalog entry, in
 * which app version, with start and end times and a seconds count.
 */
package com.cylafen.kinsun.net.core;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Index;

@Entity
public class ModuleUseInfoEntity {
    @Id
    public long id;

    /**
     * Indexed so records can be looked up by this string. ModuleUseInfoIndexEntity has a field of
     * the same name, but no relation is declared.
     */
    @Index
    public String IndexID;//索引标识
    public String UserID;//用户标识
    public String FromMarketbookCatalogId;//从哪个进入的Id
    public String ModuleID;
    public String MarketbookCatalogId;
    public String ContentId;//可不填
    public String AppId;
    public String AppVersionNumber;
    /**
     * Times are kept both as strings and as milliseconds, and nothing here keeps the two forms or
     * Seconds consistent.
     */
    public String StartTime;
    public String EndTime;
    public long StartTimeMills;
    public long EndTimeMills;
    public int Seconds;

    /**
     * Leaves out the two millisecond fields.
     */
    @Override
    public String toString() {
        return "ModuleUseInfoEntity{" +
                "id=" + id +
                ", IndexID='" + IndexID + '\'' +
                ", UserID='" + UserID + '\'' +
                ", FromMarketbookCatalogId='" + FromMarketbookCatalogId + '\'' +
                ", ModuleID='" + ModuleID + '\'' +
                ", MarketbookCatalogId='" + MarketbookCatalogId + '\'' +
                ", ContentId='" + ContentId + '\'' +
                ", AppId='" + AppId + '\'' +
                ", AppVersionNumber='" + AppVersionNumber + '\'' +
                ", StartTime='" + StartTime + '\'' +
                ", EndTime='" + EndTime + '\'' +
                ", Seconds='" + Seconds + '\'' +
                '}';
    }
}
