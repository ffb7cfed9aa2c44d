package com.cylafen.kinsun.core.storage;

/**
 * Progress of one file load into storage.
 */
public interface CylafenCoreLoadFileListener {
    void onStart(CylafenCoreFileService file);

    void onFinish(CylafenCoreFileService file);

    void onError(CylafenCoreFileService file, Exception e);
}
