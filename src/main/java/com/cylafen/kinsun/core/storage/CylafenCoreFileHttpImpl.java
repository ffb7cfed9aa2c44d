/*
 * Loads a source over the network with the FileDownloader library. It downloads into the lock file
 * and renames it to the storage file's name once the task completes. Unlike the copying loaders,
 * this method returns as soon as the task starts. The listener is called later from the task's
 * finish callback, and only a completed status leads to onFinish.
 */
package com.cylafen.kinsun.core.storage;

import android.content.Context;
import android.text.TextUtils;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.cylafen.kinsun.core.util.FileDirUtils;

import java.io.File;

public class CylafenCoreFileHttpImpl extends CylafenCoreFileAbstract {
    Context context;

    public CylafenCoreFileHttpImpl(Context c, CylafenCoreSource source, File storage) {
        super(source, storage);
        this.context = c;
    }

    @Override
    public void loadFileToStorage(final CylafenCoreLoadFileListener listener) {
        listener.onStart(this);
        if (isHasFinished()) {
            listener.onFinish(this);
            return;
        }
        // A missing source or an empty origin gives an empty URL rather than null. Surrounding
        // whitespace is trimmed.
        String api = getSource() != null && !TextUtils.isEmpty(getSource().getOriginUri())
                ? getSource().getOriginUri().trim() : "";
        FileDownloader.getImpl().create(api)
                .setPath(getLockFile().getAbsolutePath())
                .setCallbackProgressIgnored()
                .setAutoRetryTimes(0)
                .addFinishListener(new BaseDownloadTask.FinishListener() {
                    @Override
                    public void over(BaseDownloadTask task) {
                        byte status = task.getStatus();
                        if (status == FileDownloadStatus.completed) {
                            // Another load finished the storage file first. isHasFinished removes
                            // the lock file this download left.
                            if (isHasFinished()) {
                                listener.onFinish(CylafenCoreFileHttpImpl.this);
                                return;
                            }
                            if (FileDirUtils.rename(getLockFile(), getStorageFile().getName())) {
                                listener.onFinish(CylafenCoreFileHttpImpl.this);
                            } else {
                                // The rename failed, so the downloaded lock file is removed and
                                // stops fileIsExit from reporting the file as not ready.
                                FileDirUtils.deleteFile(getLockFile());
                                listener.onError(CylafenCoreFileHttpImpl.this, new Exception("file load not realease lock file"));
                            }
                        } else if (status == FileDownloadStatus.warn) {
                            listener.onError(CylafenCoreFileHttpImpl.this, new Exception("file load warn"));
                        } else if (status == FileDownloadStatus.error) {
                            listener.onError(CylafenCoreFileHttpImpl.this, new Exception("file load error"));
                        } else if (status == FileDownloadStatus.paused) {
                            listener.onError(CylafenCoreFileHttpImpl.this, new Exception("file load paused"));
                        } else {
                            listener.onError(CylafenCoreFileHttpImpl.this, new Exception("file load none"));
                        }
                    }
                }).start();
    }

    @Override
    public void postFileLoad() {
        getFileDownloaderFinishNext(null);
    }
}
