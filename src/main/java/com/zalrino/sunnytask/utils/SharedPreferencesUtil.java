/*
 * Static helpers that save and read string values under fixed keys in the storage space of the
 * module named by enterModuleName. That name lives only in a static field, not in storage, so
 * saveCurrentEnterModuleName must run in each process before the other methods reach the right
 * module. getStorageSpace builds a new service on every call. The directory helpers fall back to
 * the module name "EmptyNull" when no name has been set.
 */
package com.zalrino.sunnytask.utils;

import com.cylafen.kinsun.core.CylafenCoreStorageSpace;
import com.cylafen.kinsun.ui.core.service.CylafenCoreExtraService;

import java.io.File;

public class SharedPreferencesUtil {
    /**
     * Null until saveCurrentEnterModuleName runs; every getter and setter below depends on it.
     */
    private static String enterModuleName;

    public static String getCurrentDbKey() {
        return getStorageSpace().sharePreGet("CurrentDbKey");
    }

    public static void saveCurrentDbKey(String value) {
        getStorageSpace().sharePreSave("CurrentDbKey", value);
    }


    public static void saveCurrentROOT_DIR(String value) {
        getStorageSpace().sharePreSave("CurrentROOT_DIR", value);
    }

    public static String getCurrentROOT_DIR() {
        return getStorageSpace().sharePreGet("CurrentROOT_DIR");

    }

    public static void saveCurrentMAIN_FOLDER_URL(String value) {
        getStorageSpace().sharePreSave("CurrentMAIN_FOLDER_URL", value);

    }

    public static String getCurrentMAIN_FOLDER_URL() {
        return getStorageSpace().sharePreGet("CurrentMAIN_FOLDER_URL");

    }

    public static void saveCurrentIMG_FOLDER(String value) {
        getStorageSpace().sharePreSave("CurrentIMG_FOLDER", value);

    }

    public static String getCurrentIMG_FOLDER() {
        return getStorageSpace().sharePreGet("CurrentIMG_FOLDER");

    }

    public static void saveCurrentMP3_FOLDER(String value) {
        getStorageSpace().sharePreSave("CurrentMP3_FOLDER", value);

    }

    public static String getCurrentMP3_FOLDER() {
        return getStorageSpace().sharePreGet("CurrentMP3_FOLDER");

    }

    public static void saveCurrentEnterModuleName(String value) {
        // Only updates memory, so the value is lost when the process ends.
        enterModuleName = value;
    }

    public static String getCurrentEnterModuleName() {
        return enterModuleName;

    }


    /**
     * 获取当前模块的存储空间
     */
    public static CylafenCoreStorageSpace getStorageSpace() {
        // Unlike the directory helpers, this passes enterModuleName even when it is null.
        CylafenCoreExtraService service = new CylafenCoreExtraService(enterModuleName);
        CylafenCoreStorageSpace space = service.iStorage();

        return space;
    }


    /**
     * 返回默认目录
     */
    public static File getAppCahceDir() {

        // Without a module name, the directory comes from a service for the "EmptyNull" module
        // instead.
        if (enterModuleName != null) {
            CylafenCoreExtraService service = new CylafenCoreExtraService(enterModuleName);
            return service.moduleService().getAppDir();
        }else
        {
            CylafenCoreExtraService service = new CylafenCoreExtraService("EmptyNull");
            return service.moduleService().getAppDir();
        }

    }


    /**
     * 返回模块目录
     */
    public static String folderDb() {

        if (enterModuleName != null) {
            CylafenCoreExtraService service = new CylafenCoreExtraService(enterModuleName);
            return service.moduleService().iStorage().getModuleDir().getAbsolutePath();
        }else
        {
            CylafenCoreExtraService service = new CylafenCoreExtraService("EmptyNull");
            return service.moduleService().iStorage().getModuleDir().getAbsolutePath();
        }

    }


    /**
     *  保存用户ID
     */
    public static void saveUserID(String value) {
        getStorageSpace().sharePreSave("USER_ID", value);

    }

    /**
     *  获取用户ID
     */
    public static String getUserID() {
        return getStorageSpace().sharePreGet("USER_ID");

    }


    /**
     * 保存资源地址
     */
    public static void savaResRoot(String value){
        getStorageSpace().sharePreSave("SunyTaskResRoot", value);
    }


    /**
     * 获取资源地址
     */
    public static String getResRoot(){
        // If sharePreGet returns null, the concatenation yields the text "null" rather than null,
        // and MusicControll.play uses that as its path prefix.
        return getStorageSpace().sharePreGet("SunyTaskResRoot")+"";
    }


    /**
     *  保存M1M2 是否为一份
     */
    public static void saveM1M2(Boolean isGone){

        // A null Boolean is stored as "null", which getM1M2 reads as false.
        getStorageSpace().sharePreSave("M1M2_ONE",isGone+"");
    }
    public static boolean getM1M2(){

        // Only the exact text "true" counts; a missing or any other value gives false.
        if ("true".equals(getStorageSpace().sharePreGet("M1M2_ONE")))
        {
            return true;
        }else
        {
            return false;
        }
    }


    /**
     *   保存作业ID
     */
    public static void saveStuTaskID(String TaskID){
        getStorageSpace().sharePreSave("StuTaskIDString",TaskID);
    }
    public static String getStuTaskID(){
        return getStorageSpace().sharePreGet("StuTaskIDString");
    }

    public static void saveCatalogModelName(String ModelName){
        getStorageSpace().sharePreSave("CatalogModelName",ModelName);
    }

    /**
     * MusicControll.play cuts each audio path after this name, so it must be saved before playback
     * starts.
     */
    public static String getCatalogModelName(){
        return getStorageSpace().sharePreGet("CatalogModelName");
    }


}
