/*
 * Holds one module entry of the main list as two kinds of data: catalog fields sent by the server
 * and local download state. Entries can nest through Children to form a tree. update() refreshes
 * the catalog fields in place and keeps the download fields. clearDownInfo() resets only progress
 * and downloadingState. Identity for equals and hashCode is ModuleID alone. The object crosses
 * Android component boundaries as a Parcelable, so writeToParcel and the Parcel constructor must
 * handle the same fields in the same order; the download task is transient and is never parceled.
 */
package com.king.sysclearning.platform.mainlist.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.liulishuo.filedownloader.BaseDownloadTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 主列表中的MOD(模式、游戏)信息
 */

public class MainlistModuleMODInfo implements Parcelable
{

    //是否购买，0免费、1已支付、2未支付、3无需费用(不入账)
    private int HasBuy;
    //系统来源类型
    public int MODSourceType;
    //是否需要付费费用 0否可免费 1是需付费
    private int IsCharge;
    //模块细则表主键
    private String AppBookCatalogModuleItemID;
    //后台对应的同步ID
    private String AppID;
    //目录排序
    private String Sort;
    //市场目录编号
    private String MarketBookCatalogID;
    //模块序列号
    private String ModuleID;
    //付费前所需图片
    private String BeforeBuyingImg;
    //付费前所需图片点击时
    private String BeforeBuyingClickImg;
    //模块名称
    private String ModuleName;
    //模块类型，1文档；2混排；3模式；4游戏
    private int Status;
    //父模块编号
    private String ParentModuleID;
    //如果是MOD，那么获取它的类型
    private String ModelID;
    //免费类型（0整本免费/除了推荐课程，1推荐课程免费）
    private int FreeType;
    //免费数量
    private int FreeNum;
    //全本免费的类型（0：免费；1：需要付费）最终是否免费，应该结合免费数量和付费状态来确定
    private int SourceAccessMode;
    //自学文件对应的状态（1黄色、2绿色、3为灰色）
    public String SelfLearnStarState;
    //自学文件的类型（单向重播、单向播放、双向播放、录音单词）
    public String SelfLearnType;

    //子模块列表
    private List<MainlistModuleMODInfo> Children;

    //以下是自己的属性范围变量
    /**
     * 下载状态：
     */
    //0的时候代表未下载
    //100代表等下载
    //还有其他值均为下载中，从0开始，主要是用于按钮状态显示
    private int downloadingState = 0;
    private String unzipFileName;//压缩包解压后的文件名
    private String ModuleVersion;
    private String ModuleAddress;//课件地址
    private String MD5;
    private String zipPath;//本地课件的路径
    private String BookID;//多少期
    /**
     * Declared volatile so a value written by one thread is seen by a read on another without
     * locking; only single reads and writes are atomic, not read-modify-write sequences.
     */
    private volatile float progress = 0f;//下载进度

    public String SelfLearnImg;//自学文件对应图片
    public String SelfLearnClickImg;//自学文件对应点击图片
    private String CreateDate;
    private int CreateUser;

    /**
     * 当前模块的下载任务
     */
    private transient BaseDownloadTask downloadTask;

    public String getBookID() {
        return BookID;
    }

    public void setBookID(String bookID) {
        BookID = bookID;
    }

    public String getZipPath() {
        return zipPath;
    }

    public void setZipPath(String zipPath) {
        this.zipPath = zipPath;
    }
    /**
     * Resets progress to 0f and downloadingState to 0, the not-downloaded value. zipPath,
     * unzipFileName and the download task are kept, so a caller wanting a full reset must clear
     * those too.
     */
    public void clearDownInfo() {
        progress=0f;
        downloadingState = 0;
    }

    public int getDownloadingState() {
        return downloadingState;
    }

    public void setDownloadingState(int downloadingState) {
        this.downloadingState = downloadingState;
    }
    public String getUnzipFileName() {
        return unzipFileName;
    }

    public void setUnzipFileName(String unzipFileName) {
        this.unzipFileName = unzipFileName;
    }

    public String getModuleVersion() {
        return ModuleVersion;
    }

    public void setModuleVersion(String moduleVersion) {
        ModuleVersion = moduleVersion;
    }

    public String getModuleAddress() {
        return ModuleAddress;
    }

    public void setModuleAddress(String moduleAddress) {
        ModuleAddress = moduleAddress;
    }

    public String getMD5() {
        return MD5;
    }

    public void setMD5(String MD5) {
        this.MD5 = MD5;
    }


    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }


    public int getHasBuy() {
        return HasBuy;
    }

    public void setHasBuy(int hasBuy) {
        HasBuy = hasBuy;
    }

    public int getIsCharge() {
        return IsCharge;
    }

    public void setIsCharge(int isCharge) {
        IsCharge = isCharge;
    }

    public String getAppBookCatalogModuleItemID() {
        return AppBookCatalogModuleItemID;
    }

    public void setAppBookCatalogModuleItemID(String appBookCatalogModuleItemID) {
        AppBookCatalogModuleItemID = appBookCatalogModuleItemID;
    }

    public String getAppID() {
        return AppID;
    }

    public void setAppID(String appID) {
        AppID = appID;
    }

    public String getSort() {
        return Sort;
    }

    public void setSort(String sort) {
        Sort = sort;
    }

    public String getMarketBookCatalogID() {
        return MarketBookCatalogID;
    }

    public void setMarketBookCatalogID(String marketBookCatalogID) {
        MarketBookCatalogID = marketBookCatalogID;
    }

    public String getModuleID() {
        return ModuleID;
    }

    public void setModuleID(String moduleID) {
        ModuleID = moduleID;
    }

    public String getBeforeBuyingImg() {
        return BeforeBuyingImg;
    }

    public void setBeforeBuyingImg(String beforeBuyingImg) {
        BeforeBuyingImg = beforeBuyingImg;
    }

    public String getBeforeBuyingClickImg() {
        return BeforeBuyingClickImg;
    }

    public void setBeforeBuyingClickImg(String beforeBuyingClickImg) {
        BeforeBuyingClickImg = beforeBuyingClickImg;
    }

    public String getModuleName() {
        return ModuleName;
    }

    public void setModuleName(String moduleName) {
        ModuleName = moduleName;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getModelID() {
        return ModelID;
    }

    public void setModelID(String modelID) {
        ModelID = modelID;
    }

    public String getParentModuleID() {
        return ParentModuleID;
    }

    public void setParentModuleID(String parentModuleID) {
        ParentModuleID = parentModuleID;
    }

    public int getFreeType() {
        return FreeType;
    }

    public void setFreeType(int freeType) {
        FreeType = freeType;
    }

    public int getFreeNum() {
        return FreeNum;
    }

    public void setFreeNum(int freeNum) {
        FreeNum = freeNum;
    }
    public int getSourceAccessMode() {
        return SourceAccessMode;
    }

    public void setSourceAccessMode(int sourceAccessMode) {
        SourceAccessMode = sourceAccessMode;
    }


    public List<MainlistModuleMODInfo> getChildren() {
        return Children;
    }

    public void setChildren(List<MainlistModuleMODInfo> children) {
        Children = children;
    }

    public int getMODSourceType() {
        return MODSourceType;
    }

    public void setMODSourceType(int MODSourceType) {
        this.MODSourceType = MODSourceType;
    }

    public String getSelfLearnType() {
        return SelfLearnType;
    }

    public void setSelfLearnType(String selfLearnType) {
        SelfLearnType = selfLearnType;
    }

    public String getSelfLearnStarState() {
        return SelfLearnStarState;
    }

    public void setSelfLearnStarState(String selfLearnStarState) {
        SelfLearnStarState = selfLearnStarState;
    }

    /**
     * Two entries are equal only when both carry the same non-null ModuleID; all other fields are
     * ignored, so an entry holding fresh server data matches its older copy. An entry with a null
     * ModuleID equals only itself.
     */
    @Override
    public boolean equals(Object obj) {
        if (this==obj) {
            return true;
        }
        if (!(obj instanceof MainlistModuleMODInfo)) {
            return false;
        }
        MainlistModuleMODInfo mod = (MainlistModuleMODInfo) obj;
        String moduleID = mod.getModuleID();
        return ModuleID != null && ModuleID.equals(moduleID);
    }

    /**
     * Hashes ModuleID alone, consistent with equals; a null ID hashes to 0.
     */
    @Override
    public int hashCode() {
        return ModuleID != null ? ModuleID.hashCode() : 0;
    }
    /**
     * Copies catalog fields from ne onto this entry in place, so references to this object held
     * elsewhere see the new values. The local download fields (downloadingState, progress,
     * zipPath, unzipFileName, downloadTask) are not touched. ne must be non-null.
     */
    public void update(MainlistModuleMODInfo ne) {
        //对方法内的各个属性进行更新
        setHasBuy(ne.getHasBuy());
        setIsCharge(ne.getIsCharge());
        setAppBookCatalogModuleItemID(ne.getAppBookCatalogModuleItemID());
        setAppID(ne.getAppID());
        setSort(ne.getSort());
        setMarketBookCatalogID(ne.getMarketBookCatalogID());
        // ModuleID is overwritten too, and it drives equals and hashCode. If ne has a different ID
        // while this object sits in a HashSet or is a HashMap key, it can no longer be found
        // there.
        setModuleID(ne.getModuleID());
        setBeforeBuyingImg(ne.getBeforeBuyingImg());
        setBeforeBuyingClickImg(ne.getBeforeBuyingClickImg());

        setModuleName(ne.getModuleName());
        setStatus(ne.getStatus());
        setModelID(ne.getModelID());
        setParentModuleID(ne.getParentModuleID());
        setFreeType(ne.getFreeType());
        setFreeNum(ne.getFreeNum());
        // Takes ne's list by reference, not a copy, so both entries then share one Children list
        // and a change made through either is seen by both.
        setChildren(ne.getChildren());
        this.SelfLearnImg=ne.SelfLearnImg;
        this.SelfLearnClickImg=ne.SelfLearnClickImg;

        this.SelfLearnType=ne.SelfLearnType;
        this.SelfLearnStarState=ne.SelfLearnStarState;
    }

    public BaseDownloadTask getDownloadTask() {
        return downloadTask;
    }

    public void setDownloadTask(BaseDownloadTask downloadTask) {
        this.downloadTask = downloadTask;
    }
    /**
     * Writes fields in a fixed order that the Parcel constructor below reads back one for one.
     * Adding, removing or reordering a field here without the same change there shifts every later
     * value. downloadTask is not written, so it is null after unparceling.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.HasBuy);
        dest.writeInt(this.IsCharge);
        dest.writeString(this.AppBookCatalogModuleItemID);
        dest.writeString(this.AppID);
        dest.writeString(this.Sort);
        dest.writeString(this.MarketBookCatalogID);
        dest.writeString(this.ModuleID);
        dest.writeString(this.BeforeBuyingImg);
        dest.writeString(this.BeforeBuyingClickImg);
        dest.writeString(this.ModuleName);
        dest.writeInt(this.Status);
        dest.writeString(this.ModelID);
        dest.writeString(this.ParentModuleID);
        dest.writeInt(this.FreeType);
        dest.writeInt(this.FreeNum);
        dest.writeInt(this.SourceAccessMode);
        // Each child is itself a Parcelable MainlistModuleMODInfo, so the whole subtree of
        // children is written recursively.
        dest.writeList(this.Children);
        dest.writeInt(this.downloadingState);
        dest.writeString(this.unzipFileName);
        dest.writeString(this.ModuleVersion);
        dest.writeString(this.ModuleAddress);
        dest.writeString(this.MD5);
        dest.writeString(this.zipPath);
        dest.writeString(this.BookID);
        dest.writeFloat(this.progress);
        dest.writeString(this.CreateDate);
        dest.writeInt(this.CreateUser);
        // MODSourceType is written near the end, after CreateUser, rather than beside the other
        // catalog fields; the constructor reads it at that same position.
        dest.writeInt(this.MODSourceType);
        dest.writeString(this.SelfLearnType);
        dest.writeString(this.SelfLearnStarState);
        dest.writeString(this.SelfLearnImg);
        dest.writeString(this.SelfLearnClickImg);

    }

    /**
     * No-argument constructor for callers that fill fields through setters: ints start at 0,
     * strings and Children at null, and progress at 0f.
     */
    public MainlistModuleMODInfo() {
    }

    /**
     * Rebuilds an entry from a Parcel in exactly the order writeToParcel used; CREATOR calls it.
     */
    protected MainlistModuleMODInfo(Parcel in) {
        this.HasBuy = in.readInt();
        this.IsCharge = in.readInt();
        this.AppBookCatalogModuleItemID = in.readString();
        this.AppID = in.readString();
        this.Sort = in.readString();
        this.MarketBookCatalogID = in.readString();
        this.ModuleID = in.readString();
        this.BeforeBuyingImg = in.readString();
        this.BeforeBuyingClickImg = in.readString();
        this.ModuleName = in.readString();
        this.Status = in.readInt();
        this.ModelID = in.readString();
        this.ParentModuleID = in.readString();
        this.FreeType = in.readInt();
        this.FreeNum = in.readInt();
        this.SourceAccessMode = in.readInt();
        // Children gets a new list before reading, so after unparceling it is never null, even
        // when no children were written.
        this.Children = new ArrayList<MainlistModuleMODInfo>();
        // The class loader lets readList find MainlistModuleMODInfo's CREATOR for each child;
        // without it the nested entries could not be rebuilt.
        in.readList(this.Children, MainlistModuleMODInfo.class.getClassLoader());
        this.downloadingState = in.readInt();
        this.unzipFileName = in.readString();
        this.ModuleVersion = in.readString();
        this.ModuleAddress = in.readString();
        this.MD5 = in.readString();
        this.zipPath = in.readString();
        this.BookID = in.readString();
        this.progress = in.readFloat();
        this.CreateDate = in.readString();
        this.CreateUser = in.readInt();
        this.MODSourceType = in.readInt();
        this.SelfLearnType = in.readString();
        this.SelfLearnStarState = in.readString();
        this.SelfLearnImg = in.readString();
        this.SelfLearnClickImg =in.readString();
    }

    /**
     * Returns 0 because no field is a file descriptor, so the parcel needs no special content
     * marker.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static CREATOR field to rebuild instances. createFromParcel
     * delegates to the protected constructor, and newArray makes typed arrays of the requested
     * size.
     */
    public static final Parcelable.Creator<MainlistModuleMODInfo> CREATOR = new Parcelable.Creator<MainlistModuleMODInfo>() {
        @Override
        public MainlistModuleMODInfo createFromParcel(Parcel source) {
            return new MainlistModuleMODInfo(source);
        }

        @Override
        public MainlistModuleMODInfo[] newArray(int size) {
            return new MainlistModuleMODInfo[size];
        }
    };
}
