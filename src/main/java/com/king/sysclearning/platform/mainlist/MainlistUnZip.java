/*
 * Unpacks a downloaded module zip on its own thread into a directory chosen from the module's IDs.
 * run checks free space, picks the target directory and hands the work to MainlistZipArchiver,
 * whose end callback records the result directory on the MOD info, deletes the zip and reports
 * success. Any exception on the way, including those the archiver throws, deletes the zip and
 * reports an error. The callback is read inside run, so it should be set before start.
 */
package com.king.sysclearning.platform.mainlist;

import android.util.Log;

import com.king.sysclearning.platform.mainlist.entity.MainlistModuleMODInfo;
import com.king.sysclearning.platform.mainlist.logic.MainlistModuleService;
import com.cylafen.kinsun.core.util.FileOperate;

import java.io.File;

/**
 * 解压操作
 */

public class MainlistUnZip extends Thread {

    private MainlistModuleMODInfo data;
    private MainlistUnZipCallback callback;
    private MainlistModuleService moduleService;

    public MainlistUnZip(MainlistModuleMODInfo data) {
        this.data = data;
        moduleService = MainlistModuleService.getInstance();
    }

    public MainlistUnZip setCallback(MainlistUnZipCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public void run() {
        super.run();
        final File file = new File(data.getZipPath());
        try {
            // Three times the zip size must be free, e.g. a 40 MB zip needs at least 120 MB
            // available; otherwise onNoSpace is reported and the zip is kept.
            long fileSizes = file.length() * 3;
            if (fileSizes > MainListFileOperate.getAvaliableBytes()) {
                if (callback != null)
                    callback.onNoSpace();
                return;
            }
            String  dirPath=null;
            // Module "59" is stored per module only, IDs in the large-module list per book and
            // module, and all others per book, catalogue and module ID.
            if (MainlistStringUtil.isModuleCoverAll(data.getModelID())) {
                dirPath = moduleService.getModuleStorageById(data.getModelID()).getResourceDir() + File.separator + data.getModelID() + File.separator;
            } else if (MainlistStringUtil.isModuleBinderOnCourse(data.getModelID())) {
                dirPath = moduleService.getModuleStorageById(data.getModelID()).getResourceDir() + File.separator + data.getBookID() + File.separator + data.getModelID() + File.separator;
            } else {
                dirPath = moduleService.getModuleStorageById(data.getModelID()).getResourceDir() + File.separator + data.getBookID() + File.separator + data.getMarketBookCatalogID() + File.separator + data.getModuleID() + File.separator;
            }
            MainlistBaseArchiver baseArchiver = new MainlistZipArchiver();

            baseArchiver.doUnArchiver(data.getZipPath(), dirPath, null, "UTF-8", new MainlistBaseArchiver.IArchiverListener() {
                @Override
                public void onStartArchiver() {

                }

                @Override
                public void onProgressArchiver(int current, int total) {
                }

                @Override
                public void onEndArchiver(final String unArchiverPath) {
                    Log.e("MainlistUnZip", "unArchiverPath=" + unArchiverPath);
                    // Runs on the main thread, since the archiver posts it there.
                    data.setUnzipFileName(unArchiverPath);
                    FileOperate.deleteFileOrDir(file);
                    if (callback != null)
                        callback.onSuccess();
                }
            });



        } catch (Exception e) {
            e.printStackTrace();
            FileOperate.deleteFileOrDir(file);
            if (callback != null)
                callback.onError("解压出错");
        }
    }

    public interface MainlistUnZipCallback {

        void onSuccess();

        void onNoSpace();

        void onError(String msg);

        void onMd5MatchFail();
    }
}
