/*
 * Carries the download-related data of one module: where its archive comes from, its MD5, where it
 * lands locally, and live progress and state for a download in progress. Two instances count as
 * the same module when both book ID and module ID match. clearDownInfo resets the progress fields
 * without touching the task or the paths.
 */
package com.zalrino.english.youxue.xymainlist.entity;

import com.liulishuo.filedownloader.BaseDownloadTask;

/**
 * 模块基本属性
 *
 */
public class XymainlistBaseModuleInfo {
    private int id;
    private String ModuleID;
    private String ModuleName;
    private String zipPath;// 压缩包本地路径
    private String unzipFileName;// 解压文件本地路径（文件夹）

    private String ModuleAddress;
    private String MD5;
    private float progress = 0;// 当前下载比例
    private String BookID;
    private String ModuleSort;
    private String ModuleVersion;
    private String VersionSort;
    private String IncrementalPacketAddress;
    private String IncrementalPacketMD5;
    /**
     * Download state code; 0 is both the starting value and the value clearDownInfo restores.
     */
    private int downloadingState = 0;

    private String ActiveState;
    private String IsActive;
    /**
     * Marked transient so the live download task is left out of Java serialization of this object;
     * after deserialization it is null until set again.
     */
    private transient BaseDownloadTask downloadTask;


    /**
     * Leaves every String field null, and progress and downloadingState at 0.
     */
    public XymainlistBaseModuleInfo() {
        super();
    }


    public int getId() {
        return id;
    }


    public void setId(int id) {
        this.id = id;
    }


    public String getModuleID() {
        return ModuleID;
    }

    public void setModuleID(String moduleID) {
        ModuleID = moduleID;
    }

    public String getModuleName() {
        return ModuleName;
    }


    public void setModuleName(String moduleName) {
        ModuleName = moduleName;
    }


    public String getBookID() {
        return BookID;
    }


    public void setBookID(String bookID) {
        BookID = bookID;
    }


    public String getModuleSort() {
        return ModuleSort;
    }


    public void setModuleSort(String moduleSort) {
        ModuleSort = moduleSort;
    }


    public String getZipPath() {
        return zipPath;
    }


    public void setZipPath(String zipPath) {
        this.zipPath = zipPath;
    }


    public String getUnzipFileName() {
        return unzipFileName;
    }


    public void setUnzipFileName(String unzipFileName) {
        this.unzipFileName = unzipFileName;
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


    public void setMD5(String mD5) {
        MD5 = mD5;
    }


    public String getIncrementalPacketAddress() {
        return IncrementalPacketAddress;
    }


    public void setIncrementalPacketAddress(String incrementalPacketAddress) {
        IncrementalPacketAddress = incrementalPacketAddress;
    }


    public String getIncrementalPacketMD5() {
        return IncrementalPacketMD5;
    }


    public void setIncrementalPacketMD5(String incrementalPacketMD5) {
        IncrementalPacketMD5 = incrementalPacketMD5;
    }


    public float getProgress() {
        return progress;
    }


    public void setProgress(float progress) {
        this.progress = progress;
    }


    public String getModuleVersion() {
        return ModuleVersion;
    }


    public void setModuleVersion(String moduleVersion) {
        ModuleVersion = moduleVersion;
    }


    public String getVersionSort() {
        return VersionSort;
    }


    public void setVersionSort(String versionSort) {
        VersionSort = versionSort;
    }


    public int getDownloadingState() {
        return downloadingState;
    }


    public void setDownloadingState(int downloadingState) {
        this.downloadingState = downloadingState;
    }


    public String getActiveState() {
        return ActiveState;
    }


    public void setActiveState(String activeState) {
        ActiveState = activeState;
    }


    public String getIsActive() {
        return IsActive;
    }


    public void setIsActive(String isActive) {
        IsActive = isActive;
    }


    /**
     * The same reference is equal at once. Otherwise both BookID and ModuleID must be non-null on
     * this object and equal to the other's, so an instance with either ID null equals only itself.
     * The argument is cast without a type check, so a non-instance throws ClassCastException.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (BookID != null && BookID.equals(((XymainlistBaseModuleInfo) o).getBookID()) && ModuleID != null
                && ModuleID.equals(((XymainlistBaseModuleInfo) o).getModuleID())) {
            return true;
        }
        return false;
    }


    /**
     * Returns the task last set, or null if none was set; clearDownInfo does not clear it.
     */
    public BaseDownloadTask getDownloadTask() {
        return downloadTask;
    }


    public void setDownloadTask(BaseDownloadTask downloadTask) {
        this.downloadTask = downloadTask;
    }


    /**
     * Resets only progress and downloadingState to 0. downloadTask, zipPath and unzipFileName keep
     * their values.
     */
    public void clearDownInfo() {
        progress = 0;
        downloadingState = 0;
    }

}
