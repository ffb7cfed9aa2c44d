/*
 * Holds one downloadable module of a book: its book and module ids, version and sort keys, where
 * its full and incremental packages live with their MD5 values, and the state of a download in
 * progress. Identity for equals and hashCode rests on BookID plus ModuleID only, so two instances
 * with different progress, paths or versions count as the same module in collections. progress and
 * downloadingState start at 0 and clearDownInfo returns them there, while the access flag and
 * download task are transient, runtime-only values left out of Java serialization.
 */
package com.king.sysclearning.platform.mainlist.entity;

import com.liulishuo.filedownloader.BaseDownloadTask;

/**
 * 模版基础数据实体
 */
public class MainlistBaseModuleInfo {
	
	/**
	 * 数据库本地ID
	 */
	private int id;
	/**
	 * 模版标识
	 */
	private String ModuleID;
	/**
	 * 模版名称
	 */
	private String ModuleName;
	/**
	 * 教材标识
	 */
	private String BookID;
	/**
	 * 模版排序
	 */
	private String ModuleSort;
	/**
	 * 模版版本
	 */
	private String ModuleVersion;
	/**
	 * 版本排序
	 */
	private String VersionSort;
	/**
	 * 解压文件名称
	 */
	private String unzipFileName;
	/**
	 * 模版文件MD5值
	 */
	private String MD5;
	/**
	 * 模版地址
	 */
	private String ModuleAddress;
	/**
	 * 压缩包存储路径
	 */
	private String zipPath;
	/**
	 * 增量包地址
	 */
	private String IncrementalPacketAddress;
	/**
	 * 增量包文件的MD5值
	 */
	private String IncrementalPacketMD5;
	/*
	 * 下载进度
	 * */
	private float progress = 0;
	
	/**
	 * 激活状态
	 */
	private String ActiveState;
	
	/**
	 * 是否可用
	 */
	private String IsActive;
	
	/**
	 * 下载状态
	 */
	private int downloadingState = 0;
	
	
	/**
	 * 是否可读
	 */
	private transient boolean isAccess;
	
	/**
	 * 下载任务
	 */
	private transient BaseDownloadTask downloadTask;
	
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

	public boolean isAccess() {
		return isAccess;
	}

	public void setAccess(boolean isAccess) {
		this.isAccess = isAccess;
	}
	
	/**
	 * Holds a live FileDownloader task handle; being transient, it is not written by Java
	 * serialization and comes back null on a deserialized copy.
	 */
	public BaseDownloadTask getDownloadTask() {
		return downloadTask;
	}

	public void setDownloadTask(BaseDownloadTask downloadTask) {
		this.downloadTask = downloadTask;
	}

	/**
	 * 清除下载信息
	 */
	public void clearDownInfo() {
		// Resets only the two download-tracking fields to their initial 0; paths, MD5 values and
		// the task reference stay as they were.
		progress = 0;
		downloadingState = 0;
	}

	@Override
	public int hashCode() {
		// Combines the two identity fields as 31 * hash(BookID) + hash(ModuleID), with a null
		// field contributing 0, so objects that equals treats as the same module share a hash.
		int result = BookID != null ? BookID.hashCode() : 0;
		result = 31 * result + (ModuleID != null ? ModuleID.hashCode() : 0);
		return result;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		// Two distinct instances match only when this object's BookID and ModuleID are both
		// non-null and equal to the other's; if either is null here the result is false, even when
		// the other object holds the same nulls. The argument is cast directly, so it must be a
		// MainlistBaseModuleInfo.
		if ( BookID != null && BookID.equals(((MainlistBaseModuleInfo) o).getBookID())  &&  ModuleID != null && ModuleID.equals(((MainlistBaseModuleInfo) o).getModuleID()))
			return true;
		return false;
	}	
}
