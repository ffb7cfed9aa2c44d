/*
 * Worker thread that unpacks a cover module's downloaded zip into that module's resource folder.
 * run checks free space, picks a folder from the info's binding flag and title IDs, and extracts
 * through XymainlistZipArchiver. The archiver's completion records the unzip path on the info,
 * deletes the zip and reports success. Set the callback before start, since run reads it.
 */
package com.zalrino.english.youxue.xymainlist.logic;

import android.text.TextUtils;

import com.zalrino.english.youxue.xymainlist.entity.XymainlistModuleInfo;
import com.cylafen.kinsun.core.util.FileOperate;

import java.io.File;

/**
 * 模块资源解压缩
 */

public class XymainlistUnZip extends Thread {

  private XymainlistModuleService moduleService;
  private XymainlistModuleInfo data;
  private MainlistUnZipCallback callback;

  public XymainlistUnZip(XymainlistModuleInfo data) {
    this.data = data;
    moduleService = XymainlistModuleService.getInstance();
  }

  /**
   * Returns this so the callback can be chained before start; with no callback set, every outcome
   * goes unreported.
   */
  public XymainlistUnZip setCallback(MainlistUnZipCallback callback) {
    this.callback = callback;
    return this;
  }

  @Override public void run() {
    super.run();
    final File file = new File(data.getZipPath());
    try {
      final long zipLength = file.length();
      // Needs three times the zip size free: a 100 MB zip needs 300 MB. A missing zip has length
      // 0, passes this check and fails later in the archiver.
      final long restSize = zipLength * 3;                                                                      //所需空间
      final long availableBytes = XymainListFileOperate.getAvaliableBytes();      //获得内部存储存储剩余空间
      if (restSize > availableBytes) {
        // The no-space path leaves the zip on disk, unlike the error and success paths.
        if (callback != null) {
          callback.onNoSpace();
        }
      } else {
        //根据模块类型决定不同的解压路径
        String storagePath;
        // Bound modules go under book and module only; otherwise the first title joins the path,
        // and the second title too when present, e.g. book B1, titles T1 and T2, module 58 give
        // root/B1/T1/T2/58/.
        if (data.isBinderOnCourse()) {
          storagePath =
              moduleService.getModuleStorageById(data).getResourceDir() + File.separator + data.getBookID()
                  + File.separator + data.getModuleID()
                  + File.separator;
        } else if (!TextUtils.isEmpty(data.getSecondTitleID())) {
          storagePath =
              moduleService.getModuleStorageById(data).getResourceDir() + File.separator + data.getBookID()
                  + File.separator
                  + data.getFirstTitleID() + File.separator + data.getSecondTitleID()
                  + File.separator + data.getModuleID() + File.separator;
        } else {
          storagePath =
              moduleService.getModuleStorageById(data).getResourceDir() + File.separator + data.getBookID()
                  + File.separator
                  + data.getFirstTitleID() + File.separator + data.getModuleID()
                  + File.separator;
        }
        // Extraction runs on this thread, but the archiver posts its listener calls to the main
        // looper, so onSuccess arrives on the main thread after run has returned, while onNoSpace
        // and onError fire on this worker thread. Success is reported only when the destination
        // holds at least one entry.
        new XymainlistZipArchiver().doUnArchiver(data.getZipPath(), storagePath, null,
            "UTF-8",
            new XymainlistBaseArchiver.IArchiverListener() {
              @Override public void onEndArchiver(String unzipPath) {
                data.setUnzipFileName(unzipPath);
                FileOperate.deleteFileOrDir(file);
                if (callback != null) {
                  callback.onSuccess();
                }
              }

              @Override public void onProgressArchiver(int current, int total) {
              }

              @Override public void onStartArchiver() {
              }
            });
      }
    } catch (Exception e) {
      // Any exception that reaches here deletes the zip and reports onError, zip errors from the
      // archiver included.
      e.printStackTrace();
      FileOperate.deleteFileOrDir(file);
      if (callback != null) {
        callback.onError("解压出错");
      }
    }
  }

  public interface MainlistUnZipCallback {

    void onError(String msg);//错误

    void onNoSpace();//空间不足

    void onMd5MatchFail();//MD5校验失败

    void onSuccess();//操作成功
  }
}
