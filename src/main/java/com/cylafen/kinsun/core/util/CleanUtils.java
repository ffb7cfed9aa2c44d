package com.cylafen.kinsun.core.util;

import android.content.Context;

import java.io.File;

/**
 * <pre>
 *     desc  : APP运行时清理锁定
 * </pre>
 */
public class CleanUtils {

    private CleanUtils() {
        // Throwing here blocks instantiation even through reflection, which a private constructor
        // alone does not.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 清理应用相关数据，
     *
     * @param dirPaths 需要额外清理的目录路径
     * @return 成功或失败
     */
    public static boolean cleanAppData(Context context,String ...dirPaths) {
        // One File for each path, in argument order. With no paths, only the built-in directories
        // below are cleaned.
        File[] files = new File[dirPaths.length];
        int i=0;
        for (String dirPath : dirPaths) {
            File dir = new File(dirPath);
            files[i] = dir;
            i++;
        }
        return cleanAppData(files);
    }

    /**
     * 清理应用相关数据，
     *
     * @param dirs 需要额外清理的目录
     * @return 成功或失败
     */
    public static boolean cleanAppData(File... dirs) {
        // &= does not short-circuit, so every step runs even after an earlier failure. The result
        // is true only if all steps succeed.
        boolean r = true;
        r &= cleanInternalCache();
        r &= cleanInternalDbs();
        r &= cleanInternalSP();
        r &= cleanInternalFiles();
        r &= cleanExternalCache();
        for (File dir : dirs) {
            r &= cleanCustomCache(dir);
        }
        return r;
    }

    /**
     * 清理内部缓存
     * <p>/data/data/<application package>/cache</p>
     *
     * @return 成功或失败
     */
    public static boolean cleanInternalCache() {
        return FileDirUtils.deleteFilesInDir(CylafenCoreUtils.getContext().getCacheDir());
    }

    /**
     * 清理内部文件
     * <p>/data/data/<application package>/files</p>
     *
     * @return 成功或失败
     */
    public static boolean cleanInternalFiles() {
        return FileDirUtils.deleteFilesInDir(CylafenCoreUtils.getContext().getFilesDir());
    }

    /**
     * 清理内部数据库
     * <p>/data/data/<application package>/databases</p>
     *
     * @return 成功或失败
     */
    public static boolean cleanInternalDbs() {
        // Derived from the files directory's parent: /data/data/pkg/files gives
        // /data/data/pkg/databases.
        return FileDirUtils.deleteFilesInDir(CylafenCoreUtils.getContext().getFilesDir().getParent() + File.separator + "databases");
    }

    /**
     * 根据名称删除数据库。
     *
     * @param dbName 数据库名称。
     * @return 成功或失败
     */
    public static boolean cleanInternalDbByName(String dbName) {
        return CylafenCoreUtils.getContext().deleteDatabase(dbName);
    }

    /**
     * 清理内部SharedPreferences
     * <p>/data/data/<application package>/shared_prefs
     * <div>SharedPreferences</div>
     *
     * @return 成功或失败
     */
    public static boolean cleanInternalSP() {
        // This also deletes the files behind CylafenCoreStorage's module and global stores.
        return FileDirUtils.deleteFilesInDir(CylafenCoreUtils.getContext().getFilesDir().getParent() + File.separator + "shared_prefs");
    }

    /**
     * 清理外部缓存，SD卡不可用时返回失败。
     * <p>/storage/emulated/0/android/data/<application package>/cache</p>
     *
     * @return 成功或失败
     */
    public static boolean cleanExternalCache() {
        // When external storage is not mounted, this returns false without deleting anything,
        // which makes cleanAppData return false.
        return SDCardUtils.isSDCardEnable() && FileDirUtils.deleteFilesInDir(CylafenCoreUtils.getContext().getExternalCacheDir());
    }

    /**
     * 根据路径清除。
     *
     * @param dirPath 路径
     * @return 成功或失败
     */
    public static boolean cleanCustomCache(String dirPath) {
        return FileDirUtils.deleteFilesInDir(dirPath);
    }

    /**
     * 根据文件清除。
     *
     * @param dir 文件目录
     * @return 成功或失败
     */
    public static boolean cleanCustomCache(File dir) {
        return FileDirUtils.deleteFilesInDir(dir);
    }
}
