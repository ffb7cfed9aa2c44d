/*
 * Describes a downloadable module as a Serializable record. It holds the module's place in a book
 * (book, first- and second-title IDs, module ID), its download source and checksums, progress and
 * state, version data, and a start and end page. equals and hashCode compare modules by these IDs.
 * clearDownInfo zeroes only the download progress fields. copy takes over identity and source
 * fields from another instance and leaves local download data in place.
 */
package com.zalrino.english.youxue.xyworkbook.entity;

import java.io.Serializable;

/**
 * 模块
 */

public class XyworkbookModularInfor implements Serializable {
    /**
     * Besides toString, no method shown reads or writes this field.
     */
    private int id;
    /**
     * 模块ID
     */
    private String ModuleID;
    /**
     * 模块名
     */
    private String ModuleName;
    /**
     * 课本ID/书本id
     */
    private String BookID;
    /**
     * 一级目录id
     */
    private String FirstTitleID;
    /**
     * 一级目录名称
     */
    private String FirstTitle;
    /**
     * 二级目录id
     */
    private String SecondTitleID;
    /**
     * 二级目录名称
     */
    private String SecondTitle;
    /**
     * 上级id
     */
    private String SuperiorID;
    /**
     * 模块排序
     */
    private String ModuleSort;
    /**
     * zip压缩包路径
     */
    private String zipPath;
    /**
     * copy does not transfer this field, so it keeps its local value when another record is copied
     * in.
     */
    private String unzipFileName;
    /**
     * 模块下载地址
     */
    private String ModuleAddress;
    /**
     * MD5
     */
    private String MD5;
    /**
     * 进度
     */
    private float progress = 0;
    /**
     * 模块版本号
     */
    private String ModuleVersion;
    /**
     * 版本号排序
     */
    private String VersionSort;
    /**
     * 激活状态
     */
    private String ActiveState;
    /**
     * 是否激活
     */

    private String IsActive;
    /**
     * 下载状态
     */
    private int downloadingState = 0;
    /**
     * 模块增量包下载地址
     */
    private String IncrementalPacketAddress;
    /**
     * 模块增量包MD5
     */
    private String IncrementalPacketMD5;

    /**
     * 点读开始页
     */
    private int startPage = 0;
    /**
     * 点读结束页
     */
    private int endPage = 0;

    /**
     * Leaves every string field null. Because equals needs a non-null BookID, FirstTitleID and
     * ModuleID, such an instance equals only itself.
     */
    public XyworkbookModularInfor() {
    }

    /**
     * ModuleID stays null, so this instance equals no other record until setModuleID is called.
     */
    public XyworkbookModularInfor(String BookID, String FirstTitleID, String SecondTitleID) {
        this.BookID = BookID;
        this.FirstTitleID = FirstTitleID;
        this.SecondTitleID = SecondTitleID;
    }

    public String getModuleID() {
        return ModuleID;
    }

    public void setModuleID(String moduleId) {
        this.ModuleID = moduleId;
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

    public void setBookID(String bookId) {
        BookID = bookId;
    }

    public String getFirstTitleID() {
        return FirstTitleID;
    }

    public void setFirstTitleID(String firstTitleId) {
        FirstTitleID = firstTitleId;
    }

    public String getFirstTitle() {
        return FirstTitle;
    }

    public void setFirstTitle(String firstTitle) {
        FirstTitle = firstTitle;
    }

    public String getSecondTitleID() {
        return SecondTitleID;
    }

    public void setSecondTitleID(String secondTitleId) {
        SecondTitleID = secondTitleId;
    }

    public String getSecondTitle() {
        return SecondTitle;
    }

    public void setSecondTitle(String secondTitle) {
        SecondTitle = secondTitle;
    }

    public String getSuperiorID() {
        return SuperiorID;
    }

    public void setSuperiorID(String superiorId) {
        SuperiorID = superiorId;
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

    public String getModuleSort() {
        return ModuleSort;
    }

    public void setModuleSort(String moduleSort) {
        this.ModuleSort = moduleSort;
    }

    public String getVersionSort() {
        return VersionSort;
    }

    public void setVersionSort(String versionSort) {
        VersionSort = versionSort;
    }


    /**
     * Starts at 0, and clearDownInfo puts it back to 0. copy leaves it unchanged.
     */
    public int getDownloadingState() {
        return downloadingState;
    }

    public void setDownloadingState(int downloadingState) {
        this.downloadingState = downloadingState;
    }

    public String getIncrementalPacketMD5() {
        return IncrementalPacketMD5;
    }

    public void setIncrementalPacketMD5(String incrementalPacketMD5) {
        IncrementalPacketMD5 = incrementalPacketMD5;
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
     * startPage and endPage are never touched by copy or clearDownInfo.
     */
    public int getStartPage() {
        return startPage;
    }

    public void setStartPage(int startPage) {
        this.startPage = startPage;
    }

    public int getEndPage() {
        return endPage;
    }

    public void setEndPage(int endPage) {
        this.endPage = endPage;
    }

    /**
     * 判断两个模块是不是同一个模块 返回true 否则false
     */
    @Override
    public boolean equals(Object o) {
        // On this instance, BookID, FirstTitleID and ModuleID must be non-null and equal to the
        // other record's values. Only this instance's SecondTitleID decides how second titles are
        // checked. If it is null, second titles are ignored; if it equals the other's value, they
        // match; if it is "", any value on the other side is accepted. Example: with book "b",
        // first "f", second "" and module "m", this equals a record with b/f/"s"/m.
        if (this == o) {
            return true;
        }
        if (!(o instanceof XyworkbookModularInfor)) {
            return false;
        }
        if (this.BookID != null && this.BookID.equals(((XyworkbookModularInfor) o).getBookID())) {
            if (this.FirstTitleID != null && this.FirstTitleID.equals(((XyworkbookModularInfor) o).getFirstTitleID())) {
                // A null SecondTitleID on this side skips the second-title check and goes straight
                // to the ModuleID test in the else branch.
                if (this.SecondTitleID != null) {
                    if (this.SecondTitleID.equals(((XyworkbookModularInfor) o).getSecondTitleID())) {
                        if (this.ModuleID != null && this.ModuleID.equals(((XyworkbookModularInfor) o).getModuleID())) {
                            return true;
                        }
                    } else if (this.SecondTitleID.equals("") && this.ModuleID != null && this.ModuleID.equals(((XyworkbookModularInfor) o).getModuleID())) {
                        return true;
                    }
                } else {
                    if (this.ModuleID != null && this.ModuleID.equals(((XyworkbookModularInfor) o).getModuleID())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Built only from BookID, FirstTitleID and ModuleID, which equal modules always share.
     */
    @Override
    public int hashCode() {
        // SecondTitleID is left out of the hash because equals can match records whose second
        // titles differ. With all three IDs null the result is 0.
        int result = BookID != null ? BookID.hashCode() : 0;
        result = 31 * result + (FirstTitleID != null ? FirstTitleID.hashCode() : 0);
        result = 31 * result + (ModuleID != null ? ModuleID.hashCode() : 0);
        return result;
    }

    /**
     * 清除下载信息
     */
    public void clearDownInfo() {
        // Resets progress and downloadingState to their initial 0. IDs, addresses and checksums
        // stay as they are.
        this.progress = 0;
        this.downloadingState = 0;
    }

    /**
     * Copies the IDs, titles, sort, activation fields, address and MD5 from the argument. id,
     * zipPath, unzipFileName, progress, versions, downloadingState, the incremental-packet fields
     * and the page range keep this instance's values. A null argument throws NullPointerException.
     */
    public void copy(XyworkbookModularInfor modularInfor) {
        this.ModuleID = modularInfor.ModuleID;
        this.ModuleName = modularInfor.ModuleName;
        this.BookID = modularInfor.BookID;
        this.FirstTitleID = modularInfor.FirstTitleID;
        this.FirstTitle = modularInfor.FirstTitle;
        this.SecondTitleID = modularInfor.SecondTitleID;
        this.SecondTitle = modularInfor.SecondTitle;
        this.SuperiorID = modularInfor.SuperiorID;
        this.ModuleSort = modularInfor.ModuleSort;
        this.IsActive = modularInfor.IsActive;
        this.ActiveState = modularInfor.ActiveState;
        this.ModuleAddress = modularInfor.ModuleAddress;
        this.MD5 = modularInfor.MD5;
    }

    @Override
    public String toString() {
        return "ModularInfor [id=" + id + ", ModuleID=" + ModuleID + ", ModuleName=" + ModuleName + ", BookID=" + BookID + ", FirstTitleID=" + FirstTitleID + ", FirstTitle=" + FirstTitle + ", SecondTitleID=" + SecondTitleID + ", SecondTitle=" + SecondTitle + ", SuperiorID=" + SuperiorID + ", ModuleSort=" + ModuleSort + ", zipPath=" + zipPath + ", unzipFileName=" + unzipFileName + ", ModuleAddress=" + ModuleAddress + ", MD5=" + MD5 + ", progress=" + progress + ", ModuleVersion=" + ModuleVersion + ", VersionSort=" + VersionSort + ", ActiveState=" + ActiveState + ", IsActive=" + IsActive + ", downloadingState=" + downloadingState + ", IncrementalPacketAddress=" + IncrementalPacketAddress + ", IncrementalPacketMD5=" + IncrementalPacketMD5 + ", startPage=" + startPage + ", endPage=" + endPage + "]";
    }

}
