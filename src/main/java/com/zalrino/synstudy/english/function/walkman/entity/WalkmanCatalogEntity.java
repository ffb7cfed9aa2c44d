/*
 * Holds one book catalogue node as parsed from the catalogue response, along with UI state for
 * list selection, the MP3 background and homework completion. V_MarketBookCatalogs nests child
 * nodes of the same type, which gives a two-level tree.
 */
package com.zalrino.synstudy.english.function.walkman.entity;

import java.util.List;

public class WalkmanCatalogEntity {
   public int MarketBookCatalogID;   //课本目录ID
    public String CreateDate;
    public String MarketBookCatalogName; //课本目录名字
    public String CreateUser;
    public String MarketBookCatalogCover; //目录封面
    public int ParentCatalogID;
    public int StartPage;
    public int EndPage;
    public int MODBookCatalogID;
    public int MarketBookID; //课本ID
    /**
     * Child catalogue nodes. WalkmanModuleService.isModuleAccess counts a node with a null or
     * empty list as one unit, and a node with children as one unit per child.
     */
    public List<WalkmanCatalogEntity> V_MarketBookCatalogs;

    public int SelectGroupIndex; //列表控制

    public int SelectChildIndex;

    public boolean isSelect = false; //控制列表item图片是否被选中

    public boolean isExistMP3 = false; //控制mp3背景

    public boolean homeWorkFinish = false; //作业业否已经完成

    /**
     * Null unless the node is bound to holiday homework data.
     */
    public WalkmanHolidayEntity walkmanHolidayEntity; //当walkman来源于暑假作业需要动态绑定资源的时候，

    public class WalkmanHolidayEntity
    {
        public int MarketBookCatalogID; //课本目录ID
        public String SetHomeworkID;
        public String SetHomeworkItemID;
        public int IsDo; //0 未提交， 1已提交
    }
}
