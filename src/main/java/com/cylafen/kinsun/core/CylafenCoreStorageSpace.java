/*
 * Contract for a module's storage. It covers module, resource and temp directories (optionally
 * with a sub-path), clearing and deleting, reading and writing strings by path or asset, MD5 of
 * strings or files, module and global key-value preferences, and global parameters.
 */
package com.cylafen.kinsun.core;

import java.io.File;

public interface CylafenCoreStorageSpace {
    File getModuleDir();

    File getResourceDir();

    File getResourceDir(String subDirPath);

    File getTempDir();

    File getTempDir(String subDirPath);

    String getModuleName();

    void clearModuleData();

    void clearModuleDir();

    void clearModuleTempDir(CylafenCoreOnNext cylafenCoreOnNext);

    void deleteFileOrDir(File file);

    String getStringFromPath(String filePath);

    String getStringFromAssetPath(String assetPath);

    void saveStringtoPath(String content, String saveModuelPath);

    void saveStringAfterFile(String content, String saveFilePath);

    String getMd5Value(String content);

    String getMd5Value(File file);

    void sharePreSave(String key, String value);

    void sharePreRemo(String key);

    void shareGlobalPreSave(String key, String value);

    String shareGlobalPreGet(String key);

    String sharePreGet(String key);

    /**
     * Accepts any Object. The generic getter below lets the caller pick its return type, so
     * neither signature checks the stored value's type.
     */
    void setGlobalParam(String key, Object o);

    <T> T getGlobalParam(String key);
}
