package com.cylafen.kinsun.core.storage;

import android.net.Uri;

import java.io.File;

/**
 * One source's local copy: loading it into storage, its state and the best Uri available now.
 */
public interface CylafenCoreFileService {
    void loadFileToStorage(CylafenCoreLoadFileListener listener);

    void postFileLoad();

    boolean fileIsExit();

    boolean lockFileIsExit();

    boolean storageIsExit();

    Uri getPossiableFileUri();

    void getFileDownloaderFinishNext(CylafenCoreSourceOnNext onNext);

    CylafenCoreSource getSource();

    File getStorageFile();

    File getLockFile();
}
