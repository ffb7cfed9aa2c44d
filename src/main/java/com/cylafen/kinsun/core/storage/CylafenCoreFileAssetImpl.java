package com.cylafen.kinsun.core.storage;

import android.content.Context;

import com.cylafen.kinsun.core.util.FileDataUtils;
import com.cylafen.kinsun.core.util.FileDirUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class CylafenCoreFileAssetImpl extends CylafenCoreFileAbstract {
    Context context;

    public CylafenCoreFileAssetImpl(Context c, CylafenCoreSource source, File storage) {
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
            String assetName = getSource().getOriginUri().substring("asset://".length());
            // The lock file sits beside the storage file, so its directory is created before the
            // first write.
            if (!getLockFile().getParentFile().exists()) {
                getLockFile().getParentFile().mkdirs();
            }
            if (!getLockFile().exists()) {
                setLockFile(new File(getLockFile().getAbsolutePath()));
            }
            InputStream is = context.getAssets().open(assetName);
            FileOutputStream fos = new FileOutputStream(getLockFile());
            if (FileDataUtils.copyStream(is, fos)) {
                // A finished storage file appeared during the copy. isHasFinished also deletes
                // this copy's lock file, so the load is reported as finished.
                if (isHasFinished()) {
                    listener.onFinish(this);
                    return;
                }
                if (FileDirUtils.rename(getLockFile(), getStorageFile().getName())) {
                    listener.onFinish(this);
                    return;
                }
                // The rename failed, so the copied lock file is dropped and does not keep marking
                // a load in progress.
                getLockFile().delete();
                listener.onError(this, new Exception("rename file exception"));
            } else {
                listener.onError(this, new Exception("copy file exception"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            listener.onError(this, e);
        }
    }

    @Override
    public void postFileLoad() {
        getFileDownloaderFinishNext(null);
    }
}
