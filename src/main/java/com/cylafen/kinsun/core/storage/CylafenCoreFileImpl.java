/*
 * Loads a source from another file on the device. The file at the origin URI's path is copied into
 * the lock file and renamed to the storage file's name, and the outcome is sent to the listener.
 */
package com.cylafen.kinsun.core.storage;

import android.content.Context;
import android.net.Uri;

import com.cylafen.kinsun.core.util.FileDataUtils;
import com.cylafen.kinsun.core.util.FileDirUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class CylafenCoreFileImpl extends CylafenCoreFileAbstract {
    Context context;

    public CylafenCoreFileImpl(Context c, CylafenCoreSource source, File storage) {
        super(source, storage);
        this.context = c;
    }

    // Synchronized so that a load asked for while one runs waits for it and finds the file finished,
    // instead of writing the same lock file at the same time.
    @Override
    public synchronized void loadFileToStorage(CylafenCoreLoadFileListener listener) {
        listener.onStart(this);
        try {
            if (isHasFinished()) {
                listener.onFinish(this);
                return;
            }
            String filePath = Uri.parse(getSource().getOriginUri()).getPath();
            FileInputStream fis = new FileInputStream(filePath);
            FileOutputStream fos = new FileOutputStream(getLockFile());
            if (FileDataUtils.copyStream(fis, fos)) {
                // Another load may have finished the storage file during the copy. isHasFinished
                // then deletes this copy's lock file, and the result counts as finished.
                if (isHasFinished()) {
                    listener.onFinish(this);
                    return;
                }
                if (FileDirUtils.rename(getLockFile(), getStorageFile().getName())) {
                    listener.onFinish(this);
                    return;
                }
                getLockFile().delete();
                listener.onError(this, new Exception("rename file exception"));
            } else {
                listener.onError(this, new Exception("copy file exception"));
            }
        } catch (IOException e) {
            e.printStackTrace();
            listener.onError(this, e);
        }
    }

    @Override
    public void postFileLoad() {
        getFileDownloaderFinishNext(null);
    }
}
