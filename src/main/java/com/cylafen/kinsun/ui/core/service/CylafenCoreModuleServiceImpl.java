/*
 * Provides one module's view of shared app services: the user, digital subject and book, action,
 * and core module it holds locally, falling back to the owning manager for any it lacks. Storage,
 * resource and third-party services are built on first use and then cached. The setters return
 * this, so a module can chain its overrides after newInstance. The class also clears the app's
 * caches and directories, reports their size, and offers helpers for emptiness checks and for
 * parsing and formatting server date values.
 */
package com.cylafen.kinsun.ui.core.service;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.util.SparseLongArray;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.liulishuo.filedownloader.FileDownloader;
import com.tencent.smtt.sdk.WebStorage;
import com.cylafen.kinsun.core.CylafenCoreDigitalBook;
import com.cylafen.kinsun.core.CylafenCoreDigitalClassify;
import com.cylafen.kinsun.core.CylafenCoreModule;
import com.cylafen.kinsun.core.CylafenCoreResource;
import com.cylafen.kinsun.core.CylafenCoreResourceServiceImpl;
import com.cylafen.kinsun.core.CylafenCoreStorageSpace;
import com.cylafen.kinsun.core.CylafenCoreStorageSpaceServiceImpl;
import com.cylafen.kinsun.core.CylafenCoreThirdParty;
import com.cylafen.kinsun.core.CylafenCoreThirdPartyServiceImpl;
import com.cylafen.kinsun.core.CylafenCoreUser;
import com.cylafen.kinsun.core.util.FileDirUtils;
import com.cylafen.kinsun.core.util.FileOperate;
import com.cylafen.kinsun.core.util.FileSizeUtil;
import com.cylafen.kinsun.core.util.SDCardUtils;
import com.cylafen.kinsun.ui.core.CylafenCoreApplication;

import java.io.File;
import java.lang.reflect.Array;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class CylafenCoreModuleServiceImpl implements CylafenCoreModuleServiceSetter {

    /**
     * Manager that supplies shared values for any getter whose local override is null, and that
     * clears module directories and data during a cache wipe.
     */
    private CylafenCoreModuleManager ownerService;
    /**
     * Field initializers run before the constructor body, so appName and context are already set
     * when the constructor builds appDir.
     */
    String appName = CylafenCoreApplication.getInstance().getAppName();

    Context context = CylafenCoreApplication.getInstance();
    String appDir;
    String packageName;
    String moduleName;

    private CylafenCoreUser mCylafenCoreUser;
    private CylafenCoreUser mModuleCoreUser;
    private CylafenCoreDigitalClassify mCoreDigitalSubject;
    private CylafenCoreDigitalBook mCoreDigitalBook;
    private CylafenCoreAction mCoreAction;
    private CylafenCoreDigitalBook mModuleCoreDigitalBook;
    private Map<String, CylafenCoreDigitalBook> mDigitalBookSet;
    private CylafenCoreResource mCoreResource;
    private CylafenCoreStorageSpace mCoreStorageSpace;
    private CylafenCoreThirdParty mCoreThirdParty;
    private CylafenCoreModule mCoreModule;

    private CylafenCoreModuleServiceImpl(CylafenCoreModuleManager ownerService, String moduleName) {
        this.moduleName = moduleName;
        this.ownerService = ownerService;
        packageName = context.getPackageName();
        // Relative path such as "<appName>/<package>/", with a trailing separator; getAppDir
        // prefixes it with a storage root.
        this.appDir = this.appName + File.separator + this.packageName + File.separator;
    }

    static CylafenCoreModuleServiceSetter newInstance(CylafenCoreModuleManager ownerService, String moduleName) {
        return new CylafenCoreModuleServiceImpl(ownerService, moduleName);
    }

    @Override
    public CylafenCoreUser iUser() {
        // Priority: the module user, then the user set through serviceUser, then the owner's user.
        if (mModuleCoreUser != null)
            return mModuleCoreUser;
        else if (mCylafenCoreUser == null) {
            return ownerService.getServiceUser();
        } else
            return mCylafenCoreUser;
    }

    @Override
    public CylafenCoreDigitalClassify iDigitalSubject() {
        if (mCoreDigitalSubject == null) {
            return ownerService.getServiceDigitalSubject();
        } else
            return mCoreDigitalSubject;
    }

    @Override
    public CylafenCoreDigitalBook iDigitalBooks() {
        // Whenever a subject resolves, the book is keyed by that subject's classify ID, and the
        // single-book overrides below are never consulted.
        if (iDigitalSubject() != null) {
            String digitalClassifyID = iDigitalSubject().getDigitalClassifyID();
            if (mDigitalBookSet == null) {
                return ownerService.getAppointDigitalBook(digitalClassifyID);
            } else {
                // When the subject's ID has no entry in the map, this returns null rather than
                // falling back to the owner.
                return mDigitalBookSet.get(digitalClassifyID);
            }
        } else if (mModuleCoreDigitalBook != null) {
            return mModuleCoreDigitalBook;
        } else if (mCoreDigitalBook == null) {
            return ownerService.getServiceDigitalBook();
        } else
            return mCoreDigitalBook;
    }

    @Override
    public CylafenCoreDigitalBook iAppointDigitalBooks(String digitalClassifyID) {
        // After clearAppointDigitalBooks the map is empty but not null, so lookups return null
        // instead of going to the owner.
        if (mDigitalBookSet == null) {
            return ownerService.getAppointDigitalBook(digitalClassifyID);
        }
        else
            return mDigitalBookSet.get(digitalClassifyID);
    }

    @Override
    public CylafenCoreAction iAppAction() {
        if (mCoreAction == null) {
            return ownerService.getServiceCoreAction();
        } else
            return mCoreAction;
    }

    @Override
    public CylafenCoreResource iResource() {
        if (mCoreResource == null) {
            // iStorage() is called first, so the storage service is also created here if it is
            // still missing.
            mCoreResource = CylafenCoreResourceServiceImpl.newCoreResourceService(context, iStorage(), moduleName);
        }
        return mCoreResource;
    }

    @Override
    public CylafenCoreStorageSpace iStorage() {
        if (mCoreStorageSpace == null) {
            mCoreStorageSpace = CylafenCoreStorageSpaceServiceImpl.newCoreStorageSpaceService(context, appDir, appName, moduleName);
        }
        return mCoreStorageSpace;
    }

    @Override
    public CylafenCoreThirdParty iThirdParty() {
        if (mCoreThirdParty == null) {
            mCoreThirdParty = CylafenCoreThirdPartyServiceImpl.newCoreThirdPartyService();
        }
        return mCoreThirdParty;
    }

    @Override
    public String getAppName() {
        return CylafenCoreApplication.getApplication().getAppName();
    }

    @Override
    public String getAppId() {
        return CylafenCoreApplication.getApplication().getAppId();
    }

    @Override
    public String getWxAppId() {
        return CylafenCoreApplication.getApplication().getWxAppId();
    }

    @Override
    public Activity currentActivity() {
        return CylafenCoreApplication.getApplication().currentActivity();
    }

    @Override
    public CylafenCoreApplication currentApplication() {
        return CylafenCoreApplication.getApplication();
    }

    @Override
    public void clearAppCacheData(List<String> userDirList) {

        // Order matters: app-private caches go first, then external cache only while external
        // storage is mounted.
        FileOperate.deleteFileOrDir(context.getCacheDir());
        FileOperate.deleteFileOrDir(new File(context.getFilesDir(), "NetCache"));
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            FileOperate.deleteFileOrDir(context.getExternalCacheDir());
        }

        // Deleting the app dir and then calling getAppDir again hands the owner a freshly
        // recreated, empty directory.
        FileOperate.deleteFileOrDir(getAppDir());
        ownerService.clearAllModuleDir(getAppDir(), userDirList);

        FileDownloader.getImpl().clearAllTaskData();
        clearFrescoCache();

        // clearWebViewCache catches its own exceptions, so a web-cache failure does not stop the
        // owner from clearing module data next.
        this.clearWebViewCache();
        ownerService.clearAllModuleData(userDirList);
    }

    private void clearWebViewCache(){
        try {
            //清除webview缓存没有JS剩余的localstorage
            context.deleteDatabase("webview.db");
            context.deleteDatabase("webviewCache.db");
            WebStorage webStorage;
            // getDir creates the "database" dir if it is missing and returns it, and the whole
            // directory is then deleted.
            String dir = context.getDir("database",
                    Context.MODE_PRIVATE).getPath();
            File webviewCacheDir = new File(context.getCacheDir().
                    getAbsolutePath() + "/webviewCache");
            //删除webview 缓存目录
            FileOperate.deleteFileOrDir(new File(dir));
            //删除webview 缓存 缓存目录
            FileOperate.deleteFileOrDir(webviewCacheDir);
            // Clears script storage held through the imported WebStorage, which deleting the
            // database files above does not reach.
            webStorage = WebStorage.getInstance();
            webStorage.deleteAllData();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public double getAppCahceSize() {
        // 3 = size in MB
        return FileSizeUtil.getFileOrFilesSize(getAppDir().getAbsolutePath(), 3);
    }

    /**
     * 清理Fresco缓存
     */
    public void clearFrescoCache() {
        // Clears the image pipeline's memory and disk caches so cached images are fetched again
        // after a wipe.
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        imagePipeline.clearMemoryCaches();
        imagePipeline.clearDiskCaches();
        imagePipeline.clearCaches();
    }

    @Override
    public File getAppDir() {
        // A null SD card root switches to internal files storage, and in that case no .nomedia
        // file is written.
        String sdCardRootPath = SDCardUtils.getSDCardRootPath();
        // Root and appDir are joined as plain strings, e.g. root "/sdcard/" gives
        // "/sdcard/<appName>/<package>/".
        String test = (sdCardRootPath != null ? sdCardRootPath : context.getFilesDir().getAbsolutePath() + File.separator) + appDir;
        if (sdCardRootPath != null)
            FileDirUtils.createNomedia(test);
        File newDir = new File(test);
        // Runs on every call, so callers always get an existing directory even right after
        // clearAppCacheData deletes it.
        FileDirUtils.createOrExistsDir(newDir);
        return newDir;
    }

    @Override
    public CylafenCoreModuleServiceSetter serviceUser(CylafenCoreUser cylafenCoreService) {
        this.mCylafenCoreUser = cylafenCoreService;
        return this;
    }

    @Override
    public CylafenCoreModuleServiceSetter serviceModuleUser(CylafenCoreUser cylafenCoreService) {
        this.mModuleCoreUser = cylafenCoreService;
        return this;
    }

    @Override
    public CylafenCoreModuleServiceSetter serviceDigitalSubject(CylafenCoreDigitalClassify cylafenCoreService) {
        this.mCoreDigitalSubject = cylafenCoreService;
        return this;
    }

    @Override
    public CylafenCoreModuleServiceSetter serviceDigitalBook(CylafenCoreDigitalBook cylafenCoreService) {
        this.mCoreDigitalBook = cylafenCoreService;
        return this;
    }

    @Override
    public CylafenCoreModuleServiceSetter addAppointDigitalBook(Map<String, CylafenCoreDigitalBook> digitalBookSet) {
        // The map reference is stored as given, so later changes by the caller are visible to
        // lookups, and clearAppointDigitalBooks empties the caller's own map.
        this.mDigitalBookSet = digitalBookSet;
        return this;
    }

    @Override
    public CylafenCoreModuleServiceSetter clearAppointDigitalBooks() {
        if (mDigitalBookSet != null)
            mDigitalBookSet.clear();

        return this;
    }

    @Override
    public CylafenCoreModuleServiceSetter serviceAction(CylafenCoreAction cylafenCoreAction) {
        mCoreAction = cylafenCoreAction;
        return this;
    }

    @Override
    public CylafenCoreModuleServiceSetter serviceMoudleDigitalBook(CylafenCoreDigitalBook mModuleCoreDigitalBook) {
        this.mModuleCoreDigitalBook = mModuleCoreDigitalBook;
        return this;
    }

    @Override
    public CylafenCoreModuleServiceSetter serviceCoreModule(CylafenCoreModule mCoreModule) {
        this.mCoreModule = mCoreModule;
        return this;
    }

    @Override
    public CylafenCoreModule iCoreModule() {
        // Returns the locally set module when there is one, and otherwise the owner's module.
        if (mCoreModule != null)
            return mCoreModule;
        if (mCoreModule == null) {
            return ownerService.getServiceCoreModle();
        } else
            return mCoreModule;
    }

    @Override
    public void initModuleCore() {
        // Creates a new module and registers it with the owner only; this local variable shadows
        // the field, so iCoreModule keeps deferring to the owner.
        CylafenCoreModule mCoreModule = new CylafenCoreModule();
        ownerService.regeditCorModule(mCoreModule);
    }

    @Override
    public boolean isEmpty(Object obj) {
        // A value counts as empty when it is null, an empty String or the literal text "null", or
        // a zero-length array, Collection, Map or sparse array.
        if (obj == null)
            return true;
        if (obj instanceof String && obj.toString().length() == 0) {
            return true;
        }
        if (obj instanceof String && "null".equals(obj + "")) {
            return true;
        }
        if (obj.getClass().isArray() && Array.getLength(obj) == 0) {
            return true;
        }
        if (obj instanceof Collection && ((Collection) obj).isEmpty()) {
            return true;
        }
        if (obj instanceof Map && ((Map) obj).isEmpty()) {
            return true;
        }
        if (obj instanceof SparseArray && ((SparseArray) obj).size() == 0) {
            return true;
        }
        if (obj instanceof SparseBooleanArray && ((SparseBooleanArray) obj).size() == 0) {
            return true;
        }
        if (obj instanceof SparseIntArray && ((SparseIntArray) obj).size() == 0) {
            return true;
        }
        // SparseLongArray exists only from API 18, so the version check comes first and older
        // devices skip this test.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && obj instanceof SparseLongArray && ((SparseLongArray) obj).size() == 0) {
            return true;
        }
        return false;
    }

    @Override
    public String getShowTime(String dateString) {
        // Delegates with a null pattern, which selects the default "yyyy/MM/dd" format.
        return getShowTime(dateString, null);
    }

    @Override
    public Date getShowDate(Object date1) {
        Date showDate = null;
        String createDate = null;
        // Accepts a Date as-is or a String to parse; any other type leaves both null, and the
        // method returns null.
        if (date1 instanceof Date) {
            showDate = (Date) date1;
        } else if (date1 instanceof String) {
            createDate = (String) date1;
        }
        if (showDate == null) {
            try {
                if (TextUtils.isEmpty(createDate))
                    return null;
                // Strips a "/Date(ms)/" wrapper, e.g. "/Date(0)/" becomes "0", which gives the
                // Date at epoch millisecond 0.
                createDate = createDate.replace("/Date(", "");
                createDate = createDate.replace(")/", "");
                showDate = new Date(Long.parseLong(createDate));
            } catch (Exception e) {
                try {
                    // When the text is not a number, it retries as "yyyy-MM-dd'T'HH:mm:ss"; if
                    // that also fails, the error is printed and null is returned.
                    showDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(createDate);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        return showDate;
    }

    @Override
    public String getShowTime(Object date1, String patten) {
        // Mirrors getShowDate, but on any failure it returns the input text instead of null.
        Date dateTime = null;
        String createDate = null;
        if (date1 instanceof Date) {
            dateTime = (Date) date1;
        } else if (date1 instanceof String) {
            createDate = (String) date1;
        }
        if (dateTime == null) {
            String dateValue = null;
            try {
                // An empty or null string, or any input that is neither Date nor String, goes back
                // unchanged.
                if (TextUtils.isEmpty(createDate))
                    return createDate;
                dateValue = createDate.replace("/Date(", "");
                dateValue = dateValue.replace(")/", "");
                dateTime = new Date(Long.parseLong(dateValue));
            } catch (Exception e) {
                try {
                    // Parses the stripped dateValue; the wrapper text is not present in this
                    // format, so the stripping is harmless here.
                    dateTime = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(dateValue);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        if (dateTime != null) {
            // Formats with the caller's pattern if given, otherwise "yyyy/MM/dd", e.g. epoch 0
            // shows as "1970/01/01" in a UTC time zone.
            if (patten != null)
                return new SimpleDateFormat(patten).format(dateTime);
            else
                return new SimpleDateFormat("yyyy/MM/dd").format((dateTime));
        }
        // Reached only when both parses failed, so the caller sees the raw text it passed in.
        return createDate;
    }
}
