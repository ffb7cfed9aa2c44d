/*
 * Gives one app module a namespaced storage space. Preference calls go to a CylafenCoreStorage
 * built from the app and module names, in-memory parameters are kept under keys with the same
 * prefix, and files live under a per-module directory. Each directory getter rebuilds its base
 * path on every call, from the SD card root when one is reported and otherwise from the app's
 * files directory. It also creates the folder on every call, so callers need no setup step first.
 * Temp-folder cleanup runs on an IO thread and reports back on the main thread, and the string
 * helpers read and write through FileDataUtils.
 */
package com.cylafen.kinsun.core;

import android.content.Context;

import com.cylafen.kinsun.core.storage.CylafenCoreStorage;
import com.cylafen.kinsun.core.util.FileDataUtils;
import com.cylafen.kinsun.core.util.FileDirUtils;
import com.cylafen.kinsun.core.util.FileOperate;
import com.cylafen.kinsun.core.util.MD5Utils;
import com.cylafen.kinsun.core.util.SDCardUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 存储空间服务的实现。
 *
 */
public class CylafenCoreStorageSpaceServiceImpl implements CylafenCoreStorageSpaceService {

    /**
     * Checked to be non-empty in the constructor; both name helpers check it again and throw if it
     * is empty.
     */
    String appName;
    /**
     * May be null or empty; the name helpers then leave the module part out of prefixes and folder
     * names.
     */
    String moduleName;
    Context context;
    CylafenCoreStorage mStorage;
    /**
     * Path relative to the storage root, ending in a separator; set once in the constructor and
     * reused by every directory getter.
     */
    String moduleDir;

    private CylafenCoreStorageSpaceServiceImpl(Context context, String appRootDir, String appName, String moduleName) {
        // An empty app name is rejected before any field is set, so mStorage is never built
        // without one.
        if (appName == null || "".equals(appName)) {
            throw new IllegalArgumentException("Application name is null,you must define name in application");
        }
        this.context = context;
        this.appName = appName;
        this.moduleName = moduleName;
        // The storage object gets the same prefix that getWraperKey uses, for example "app_m_" for
        // app "app" and module "m".
        mStorage = new CylafenCoreStorage(appName, getAppModulePrefixName());
        // No separator is put between appRootDir and the directory name, so appRootDir must end
        // with its own separator. For example, "kinsun/" + "app.m" + "/" gives "kinsun/app.m/".
        // The result is relative to the SD card root, or the app's files directory when there is
        // none, added in getModuleDir.
        this.moduleDir = appRootDir + getAppModuleDirName() + File.separator;
    }

    /**
     * The only way to get an instance; each call builds a new object, so values stored with
     * setGlobalParam are not shared between instances.
     */
    public static CylafenCoreStorageSpace newCoreStorageSpaceService(Context context, String appRootDir, String appName, String moduleName) {
        return new CylafenCoreStorageSpaceServiceImpl(context, appRootDir, appName, moduleName);
    }


    @Override
    public String getModuleName() {
        return moduleName;
    }


    /**
     * Synchronized map that belongs to this instance; its keys are always the prefixed strings
     * from getWraperKey, so modules of one app can use the same raw key without clashing.
     */
    Map<Object, Object> globalParams = Collections.synchronizedMap(new HashMap<Object, Object>());


    @Override
    public <T> T getGlobalParam(String key) {
        // The cast is unchecked, so a wrong T fails with ClassCastException where the caller
        // assigns the result, not here; a missing key gives null.
        return (T) globalParams.get(getWraperKey(key));
    }

    @Override
    public void setGlobalParam(String key, Object param) {
        globalParams.put(getWraperKey(key), param);
    }

    @Override
    public void clearModuleData() {
        mStorage.clearModuleData(context);
    }

    @Override
    public void sharePreSave(String key, String value) {
        mStorage.sharePreSave(context, key, value);
    }

    @Override
    public String sharePreGet(String key) {
        return mStorage.sharePreGet(context, key);
    }

    @Override
    public void shareGlobalPreSave(String key, String value) {
        mStorage.shareGlobalPreSave(context, key, value);
    }

    @Override
    public String shareGlobalPreGet(String key) {
        return mStorage.shareGlobalPreGet(context, key);
    }

    @Override
    public void sharePreRemo(String kinsun) {
        mStorage.sharePreRemo(context, kinsun);
    }


    /**
     * Example: app "app", module "m" and key "k" give "app_m_k"; with no module the result is
     * "app_k".
     */
    public String getWraperKey(String key) {
        return this.getAppModulePrefixName() + key;
    }

    public String getAppModulePrefixName() {
        if (appName == null || "".equals(appName))
            throw new IllegalArgumentException("Application name is null,you must define name in application");
        if (moduleName == null || "".equals(moduleName))
            return appName + "_";
        return appName + "_" + moduleName + "_";
    }

    /**
     * Dot-joined form for folder names: "app.m", or only "app" when the module name is null or
     * empty.
     */
    public String getAppModuleDirName() {
        if (appName == null || "".equals(appName))
            throw new IllegalArgumentException("Application name is null,you must define name in application");
        if (moduleName == null || "".equals(moduleName))
            return appName;
        return appName + "." + moduleName;
    }


    @Override
    public File getModuleDir() {
        // A null root means no SD card path is available, so the files directory is used instead,
        // with a separator added because moduleDir does not start with one.
        String sdRoot = SDCardUtils.getSDCardRootPath();
        String dir = (sdRoot != null ? sdRoot : context.getFilesDir().getAbsolutePath() + File.separator) + moduleDir;
        // Only the SD card path gets the createNomedia step; the files-directory path skips it.
        if (sdRoot != null)
            FileDirUtils.createNomedia(dir);
        File f = new File(dir);
        FileDirUtils.createOrExistsDir(f);
        return f;
    }

    @Override
    public void clearModuleDir() {
        // Removes the whole module folder, including temp and resource; getModuleDir creates it
        // first, so the call also works when the folder did not exist.
        FileDirUtils.deleteFileOrDir(getModuleDir());
    }

    @Override
    public File getTempDir() {
        // Builds the same base path as getModuleDir rather than calling it, then adds a "temp"
        // child.
        String sdRoot = SDCardUtils.getSDCardRootPath();
        String dir = (sdRoot != null ? sdRoot : context.getFilesDir().getAbsolutePath() + File.separator) + moduleDir;
        if (sdRoot != null)
            FileDirUtils.createNomedia(dir);
        File f = new File(dir, "temp");
        FileDirUtils.createOrExistsDir(f);
        return f;
    }

    @Override
    public File getTempDir(String dirName) {
        // Goes through getTempDir, so the parent temp folder is created before the named child.
        File f = new File(getTempDir(), dirName);
        FileDirUtils.createOrExistsDir(f);
        return f;
    }

    @Override
    public File getResourceDir(String dirName) {
        // Goes through getResourceDir(), so the "resource" parent exists before the named child is
        // created.
        File f = new File(getResourceDir(), dirName);
        FileDirUtils.createOrExistsDir(f);
        return f;
    }

    @Override
    public File getResourceDir() {
        String sdRoot = SDCardUtils.getSDCardRootPath();
        String dir = (sdRoot != null ? sdRoot : context.getFilesDir().getAbsolutePath() + File.separator) + moduleDir;
        if (sdRoot != null)
            FileDirUtils.createNomedia(dir);
        File f = new File(dir, "resource");
        FileDirUtils.createOrExistsDir(f);
        return f;
    }

    @Override
    public void deleteFileOrDir(File file) {
        FileOperate.deleteFileOrDir(file);
    }

    @Override
    public void clearModuleTempDir(final CylafenCoreOnNext onNext) {
        // Deletion runs on an IO thread and the callback runs on the main thread; the Observable
        // emits no items, only completion or an error.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                FileDirUtils.deleteDir(getTempDir());
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {

            }

            @Override
            public void onError(Throwable e) {
                // A failure reaches the caller as a non-null Throwable through the same callback
                // used for success.
                onNext.onNext(e);
            }

            @Override
            public void onComplete() {
                // Success is signalled by null, so callers tell the two outcomes apart by checking
                // for null.
                onNext.onNext(null);
            }
        });
    }

    @Override
    public String getMd5Value(String str) {
        try {
            return MD5Utils.getStringMD5(str);
        } catch (IOException e) {
            e.printStackTrace();
            // On IOException the result falls back to the decimal string of the absolute hash
            // code, which is not an MD5 hex digest.
            return "" + Math.abs(str.hashCode());
        }
    }

    @Override
    public String getMd5Value(File file) {
        try {
            return MD5Utils.getFileMD5String(file);
        } catch (IOException e) {
            e.printStackTrace();
            // The fallback hashes the absolute path, not the file contents.
            return "" + Math.abs(file.getAbsolutePath().hashCode());
        }
    }

    @Override
    public void saveStringtoPath(String data, String fileName) {
        // fileName is resolved inside the module's temp folder.
        FileDataUtils.saveStringData(data, getTempDir().getAbsolutePath(), fileName);
    }

    @Override
    public void saveStringAfterFile(String data, String fileName) {
        FileDataUtils.saveStringToHistory(data, getTempDir().getAbsolutePath(), fileName);
    }

    @Override
    public String getStringFromPath(String filePath) {
        // Takes a full path, unlike the save methods, which write into the temp folder.
        return FileDataUtils.getFileString(filePath);
    }

    @Override
    public String getStringFromAssetPath(String fileName) {
        return FileDataUtils.getFileStringFromAssets(context, fileName);
    }
}
