/*
 * Keeps one lazily built manager that hands out a CylafenCoreModuleService per tag and pushes
 * shared core objects (module, user, digital book, classify, action) into every service it has
 * made. Callers go through getCoreService, which reuses the setter cached for a tag after
 * re-applying the current module, user, book and action. For a tag with no cached setter it builds
 * a new one and records the tag in a JSON list saved in shared preferences under MODULE_GROUP. The
 * regedit methods store a value and, once the service map exists, copy it into each cached
 * service; these methods and the static entry points all lock on the class object. The clear
 * methods read the saved tag list back and wipe the storage of each module that is not excluded.
 */
package com.cylafen.kinsun.ui.core.service;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cylafen.kinsun.core.CylafenCoreDigitalBook;
import com.cylafen.kinsun.core.CylafenCoreDigitalClassify;
import com.cylafen.kinsun.core.CylafenCoreModule;
import com.cylafen.kinsun.core.CylafenCoreUser;
import com.cylafen.kinsun.core.storage.CylafenCoreStorage;
import com.cylafen.kinsun.ui.core.CylafenCoreApplication;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 繫結Service生成器
 */
public class CylafenCoreModuleManager {

    /**
     * Single shared instance, built lazily on first use and always read or created under the
     * CylafenCoreModuleManager class lock.
     */
    private static CylafenCoreModuleManager serviceManager;

    /**
     * Returns the cached setter for moduleTag, or creates, caches and returns a new one. The
     * lookup and insert happen under the class lock, so two callers asking for the same new tag
     * still end up with one cached entry. The returned object is the setter itself, typed as
     * CylafenCoreModuleService.
     */
    public static synchronized CylafenCoreModuleService getCoreService(String moduleTag) {
        synchronized (CylafenCoreModuleManager.class) {
            // Builds the singleton on first call; the constructor reads
            // CylafenCoreApplication.getInstance(), so the application instance must already be
            // available.
            createServiceManager();
            CylafenCoreModuleServiceSetter coreModuleServiceSetter
                    = serviceManager.findCoreModuleService(moduleTag);
            if (coreModuleServiceSetter == null) {
                // A new tag is also appended to moduleSets and persisted inside
                // createCoreModuleService.
                coreModuleServiceSetter = serviceManager.createCoreModuleService(moduleTag);
                serviceManager.getCoreServices().put(moduleTag, coreModuleServiceSetter);
            }
            return coreModuleServiceSetter;
        }
    }

    /**
     * Creating the singleton here builds no services, so values registered before the first
     * getCoreService call are only stored and get applied when services are later looked up or
     * created.
     */
    public static CylafenCoreModuleManager getModuleManager() {
        synchronized (CylafenCoreModuleManager.class) {
            createServiceManager();
            return serviceManager;
        }
    }

    /**
     * 存储module列表的key
     */
    private static final String MODULE_GROUP = "ModuleManager_Module_Group";
    /**
     * Tag-to-setter cache; it stays null until getCoreServices or findCoreModuleService first
     * runs, and every regedit method uses that null to skip its refresh loop.
     */
    private Map<String, CylafenCoreModuleServiceSetter> mCoreServices;
    private CylafenCoreModuleManager() {

        // Both storage constructor arguments are the app name, so the saved module list belongs to
        // this application.
        String appName = CylafenCoreApplication.getInstance().getAppName();
        mStorage = new CylafenCoreStorage(appName, appName);

        String moduleSetJson = mStorage.sharePreGet(CylafenCoreApplication.getInstance(), MODULE_GROUP);

        // Anything that is not a JSON array, including an absent or empty value, is discarded: the
        // key is removed and the list starts empty, so the next new tag writes a fresh list.
        if (moduleSetJson == null || "".equals(moduleSetJson) || !moduleSetJson.startsWith("[")) {

            mStorage.sharePreRemo(CylafenCoreApplication.getInstance(), MODULE_GROUP);
            moduleSets = new ArrayList<>();

        } else {

            Type type = new TypeToken<ArrayList<String>>() {}.getType();
            // Parses the saved array into a mutable ArrayList so createCoreModuleService can
            // append to it.
            moduleSets = new Gson().fromJson(moduleSetJson, type);

        }
    }

    /**
     * Not synchronized itself; both callers hold the class lock, which keeps the null check and
     * the assignment together.
     */
    private static void createServiceManager() {
        if (serviceManager == null) {
            serviceManager = new CylafenCoreModuleManager();
        }
    }

    private CylafenCoreStorage mStorage;
    /**
     * In-memory copy of the saved tag list; createCoreModuleService appends to it and rewrites the
     * whole JSON each time a new tag appears.
     */
    private List<String> moduleSets;

    private Map<String, CylafenCoreModuleServiceSetter> getCoreServices() {
        if (mCoreServices == null) {
            mCoreServices = Collections.synchronizedMap(
                    new HashMap<String, CylafenCoreModuleServiceSetter>());
        }
        return mCoreServices;
    }

    public CylafenCoreModuleServiceSetter findCoreModuleService(
            String moduleTag) {
        if (mCoreServices == null) {
            mCoreServices = getCoreServices();
        }
        // An existing setter is refreshed with the current module, user, book and action before
        // being returned; each setter call returns the setter, which lets them chain. An uncached
        // tag gives null, which tells getCoreService to create one.
        if (mCoreServices.get(moduleTag) != null) {
            return mCoreServices.get(moduleTag).serviceCoreModule(mCorModle)
                    .serviceUser(mCoreUser).serviceDigitalBook(mCoreDigitalBook)
                    .serviceAction(mCoreAction);
        }
        return null;
    }

    private CylafenCoreModuleServiceSetter createCoreModuleService(
            String moduleTag) {
        if (mCoreUser != null) {

            if (mCoreDigitalBook != null) {
            }

        }

        // Only unseen tags are saved, so repeated creation never duplicates entries; for example
        // saved ["a"] plus new tag "b" is written back as ["a","b"].
        if (!moduleSets.contains(moduleTag)) {
            moduleSets.add(moduleTag);
            String json = new Gson().toJson(moduleSets);
            mStorage.sharePreSave(CylafenCoreApplication.getInstance(), MODULE_GROUP, json);
        }

        // The new service gets a reference to this manager and the current shared values, any of
        // which may still be null if nothing has been registered yet.
        return CylafenCoreModuleServiceImpl.newInstance(this, moduleTag)
                .serviceCoreModule(mCorModle).serviceUser(mCoreUser)
                .serviceDigitalBook(mCoreDigitalBook).serviceAction(mCoreAction);
    }

    /**
     * 从Core获取用户
     */
    private CylafenCoreUser mCoreUser;

    public CylafenCoreUser getServiceUser() {
        return mCoreUser;
    }

    public CylafenCoreDigitalBook getServiceDigitalBook() {
        return mCoreDigitalBook;
    }
    public CylafenCoreDigitalClassify getServiceDigitalSubject() {
        return mCoreDigitalSubject;
    }


    /**
     * Returns null both when no appoint book was ever registered and when the tag has none.
     */
    public CylafenCoreDigitalBook getAppointDigitalBook(
            String commonLoanModuleTag) {
        if (mDigitalBookSet != null) {
            return mDigitalBookSet.get(commonLoanModuleTag);
        } else {
            return null;
        }
    }

    public CylafenCoreAction getServiceCoreAction() {
        return mCoreAction;
    }

    public CylafenCoreModule getServiceCoreModle() {
        return mCorModle;
    }

    /**
     * 从Core获取课本
     */
    private CylafenCoreDigitalBook mCoreDigitalBook;
    /**
     * Set only through regeditDigitalSubject and pushed to services by its refresh loop; the
     * chained setters in findCoreModuleService and createCoreModuleService do not apply it.
     */
    private CylafenCoreDigitalClassify mCoreDigitalSubject;
    private CylafenCoreAction mCoreAction;
    /**
     * App特有 LoanModuleName 与 CylafenCoreDigitalBook
     */
    private Map<String, CylafenCoreDigitalBook> mDigitalBookSet;
    /**
     * 获取当前Core
     */
    private CylafenCoreModule mCorModle;
    /**
     * Core注册模块
     */
    public void regeditCorModule(CylafenCoreModule corModule) {
        synchronized (CylafenCoreModuleManager.class) {
            // The module is stored even before any service exists so later lookups apply it; the
            // refresh runs only when the cache map exists because the loop dereferences it.
            mCorModle = corModule;
            if (mCoreServices != null) {
                refreshCorModule(mCorModle);
            }
        }
    }

    /**
     * Core注册用户
     */
    public void regeditCoreUser(CylafenCoreUser mUser) {

        synchronized (CylafenCoreModuleManager.class) {
            this.mCoreUser = mUser;
            if (mCoreServices != null) {
                refreshCoreServices(this.mCoreUser);
            }
        }
    }


    /**
     * Sets a user on one tag's service only, through serviceModuleUser; the shared mCoreUser is
     * untouched, and a tag with no cached service is ignored.
     */
    public void regeditCoreUser(String loanTag, CylafenCoreUser user) {
        synchronized (CylafenCoreModuleManager.class) {
            if (mCoreServices != null) {
                CylafenCoreModuleServiceSetter coreModuleServiceSetter
                        = mCoreServices.get(loanTag);
                if (coreModuleServiceSetter != null) {
                    coreModuleServiceSetter.serviceModuleUser(user);
                }
            }
        }

    }

    /**
     * Core注册学科
     */
    public void regeditDigitalSubject(CylafenCoreDigitalClassify mDigitalSubject) {
        synchronized (CylafenCoreModuleManager.class) {
            this.mCoreDigitalSubject = mDigitalSubject;
            if(mCoreServices!=null) {
                refreshCoreServices(mDigitalSubject);
            }
        }
    }

    /**
     * Core注册课本
     */
    public void regeditDigitalBook(CylafenCoreDigitalBook mDigitalBook) {
        synchronized (CylafenCoreModuleManager.class) {
            this.mCoreDigitalBook = mDigitalBook;
            if(mCoreServices!=null) {
                refreshCoreServices(this.mCoreDigitalBook);
            }
        }
    }
    /**
     * Core注册Action
     */
    public void regeditCoreAction(CylafenCoreAction coreAction) {
        synchronized (CylafenCoreModuleManager.class) {
            this.mCoreAction = coreAction;
            if(mCoreServices!=null) {
                refreshCoreServices(mCoreAction);
            }
        }
    }
    /**
     * Core注册特定课本
     */
    public void regeditAppointBook(String loanTag, CylafenCoreDigitalBook mDigitalBook) {
        synchronized (CylafenCoreModuleManager.class) {
            // Built on first use as a synchronized map because getAppointDigitalBook reads it
            // without taking the class lock.
            if (this.mDigitalBookSet == null) {
                this.mDigitalBookSet = Collections.synchronizedMap(
                        new HashMap<String, CylafenCoreDigitalBook>());
            }
            // Removing and then putting leaves one entry per tag holding the latest book, the same
            // result a plain put gives.
            if (this.mDigitalBookSet.containsKey(loanTag)) {
                this.mDigitalBookSet.remove(loanTag);
            }
            this.mDigitalBookSet.put(loanTag, mDigitalBook);
            // The latest appoint book also becomes the shared book, but existing services receive
            // the whole map through addAppointDigitalBook rather than serviceDigitalBook.
            this.mCoreDigitalBook = mDigitalBook;
            if (mCoreServices != null) {
                refreshCoreServices(mDigitalBookSet);
            }
        }
    }

    /**
     * Core去除特定课本组
     */
    public void clearAppointBooks() {
        synchronized (CylafenCoreModuleManager.class) {
            if (this.mDigitalBookSet != null) {
                // Only the map's entries are dropped; mCoreDigitalBook keeps the last book set by
                // regeditAppointBook.
                this.mDigitalBookSet.clear();
            }
            if (mCoreServices != null) {
                clearCoreServicesAppointBooks();
            }
        }
    }

    /**
     * Sets a book on one tag's service only, through serviceMoudleDigitalBook; the shared book is
     * left unchanged and an uncached tag is ignored.
     */
    public void regeditDigitalBook(String loanTag,
            CylafenCoreDigitalBook coreDigitalBook) {
        synchronized (CylafenCoreModuleManager.class) {
            if (mCoreServices != null) {
                CylafenCoreModuleServiceSetter coreModuleServiceSetter
                        = mCoreServices.get(loanTag);
                if (coreModuleServiceSetter != null) {
                    coreModuleServiceSetter.serviceMoudleDigitalBook(coreDigitalBook);
                }
            }
        }
    }

    /**
     * 刷新所有Service中的Action
     */
    private void refreshCoreServices(CylafenCoreAction coreAction) {
        // Called only while the class lock is held and after the caller has checked that
        // mCoreServices is not null; each refresh loop below follows the same pattern and skips
        // null entries.
        Set<String> keys = mCoreServices.keySet();
        Iterator<String> iterator = keys.iterator();

        while (iterator.hasNext()) {
            String key = iterator.next();
            CylafenCoreModuleServiceSetter setter = mCoreServices.get(key);
            if(setter!=null) {
                setter.serviceAction(coreAction);
            }
        }
    }
    /**
     * 刷新所有Service中的用户信息
     */
    private void refreshCoreServices(CylafenCoreUser mUser) {
        Set<String> keys = mCoreServices.keySet();
        Iterator<String> iterator = keys.iterator();

        while (iterator.hasNext()) {
            String key = iterator.next();
            CylafenCoreModuleServiceSetter setter = mCoreServices.get(key);
            if(setter!=null) {
                setter.serviceUser(mUser);
            }
        }
    }

    /**
     * 刷新所有Service中的学科
     */
    private void refreshCoreServices(CylafenCoreDigitalClassify mDigitalSubject) {
        Set<String> keys = mCoreServices.keySet();
        Iterator<String> iterator = keys.iterator();

        while (iterator.hasNext()) {
            String key = iterator.next();
            CylafenCoreModuleServiceSetter setter = mCoreServices.get(key);
            if(setter!=null){
                setter.serviceDigitalSubject(mDigitalSubject);
            }
        }
    }

    /**
     * 刷新所有Service中的课本
     */
    private void refreshCoreServices(CylafenCoreDigitalBook mDigitalBook) {
        Set<String> keys = mCoreServices.keySet();
        Iterator<String> iterator = keys.iterator();

        while (iterator.hasNext()) {
            String key = iterator.next();
            CylafenCoreModuleServiceSetter setter = mCoreServices.get(key);
            if(setter!=null){
                setter.serviceDigitalBook(mDigitalBook);
            }
        }
    }

    /**
     * 刷新所有Service中的特定课本组
     */
    private void refreshCoreServices(Map<String, CylafenCoreDigitalBook> integralDigitalLoan) {
        Set<String> keys = mCoreServices.keySet();
        Iterator<String> iterator = keys.iterator();

        while (iterator.hasNext()) {
            CylafenCoreModuleServiceSetter setter = mCoreServices
                    .get(iterator.next());

            if (setter != null) {
                // Every service is given the whole appoint map, not just the entry that changed.
                setter.addAppointDigitalBook(integralDigitalLoan);
            }
        }
    }

    /**
     * 清除所有Service中的特定课本组
     */
    private void clearCoreServicesAppointBooks() {
        Set<String> keys = mCoreServices.keySet();
        Iterator<String> iterator = keys.iterator();

        while (iterator.hasNext()) {
            CylafenCoreModuleServiceSetter setter = mCoreServices
                    .get(iterator.next());
            if (setter != null) {
                setter.clearAppointDigitalBooks();
            }
        }
    }


    /**
     * 刷新所有Service中的模塊
     */
    private void refreshCorModule(CylafenCoreModule corModule) {
        Set<String> keys = mCoreServices.keySet();
        Iterator<String> iterator = keys.iterator();

        while (iterator.hasNext()) {
            CylafenCoreModuleServiceSetter setter = mCoreServices
                    .get(iterator.next());

            if(setter!=null) {
                setter.serviceCoreModule(corModule);
            }
        }
    }

    /**
     * 清楚所有模塊的數據，並排除存於module列表內的module
     * @param moduleClear module列表
     */
    public void clearAllModuleData(List<String> moduleClear) {
        // Tags come from the saved JSON rather than the in-memory list; a tag with no cached
        // service gets one created by getCoreService before its storage is cleared.
        List<String> allModule = getAllModuleName();
        for (int i = 0; i < allModule.size(); i++) {
            String module = allModule.get(i);
            if (needCleanModuleData(module, moduleClear)) {
                CylafenCoreModuleService moduleService = CylafenCoreModuleManager.getCoreService(module);
                moduleService.iStorage().clearModuleData();
            }
        }
    }


    /**
     * 清楚所有模塊的文件夾，並排除存於module列表內的module
     * @param moduleClear module列表
     */
    public void clearAllModuleDir(File mFile,List<String> moduleClear) {
        // Same walk as clearAllModuleData, but each module's directory is removed through
        // clearModuleDir.
        List<String> allModule = getAllModuleName();
        for (int i = 0; i < allModule.size(); i++) {
            String module = allModule.get(i);
            if (needCleanModuleData(module, moduleClear)) {
                CylafenCoreModuleService moduleService = CylafenCoreModuleManager.getCoreService(module);
                moduleService.iStorage().clearModuleDir();
            }
        }
    }

    /**
     * 是否需要清楚module數據
     * @param module moduleTag
     * @param moduleClear 不需要清除module數據的list
     * @return true清除 false不清除
     */
    private boolean needCleanModuleData(String module, List<String> moduleClear) {
        // A null exclusion list means every module is cleaned.
        if (moduleClear == null) {
            return true;
        }

        for (int i = 0; i < moduleClear.size(); i++) {
            String current = moduleClear.get(i);
            // Appending an empty string turns a null entry into "null" so equals never throws; for
            // example exclusions ["a", null] with module "b" compare against "a" and "null", find
            // no match and return true.
            String currentText = current + "";
            if (currentText.equals(module)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 獲取本地存儲的所有module的id
     * @return 本地存儲的所有的module
     */
    private List<String> getAllModuleName() {
        String moduleSetJson = mStorage.sharePreGet(CylafenCoreApplication.getInstance(), MODULE_GROUP);
        // Same validity test as the constructor, but an invalid value just yields an empty list
        // and the key is not removed.
        if (moduleSetJson == null || "".equals(moduleSetJson) || !moduleSetJson.startsWith("[")) {
            return new ArrayList<>();
        } else {
            // Read as a HashSet, so duplicate tags collapse and the result follows the set's
            // iteration order, not the saved order.
            Type type = new TypeToken<HashSet<String>>() {}.getType();
            HashSet<String> moduleNames = new Gson().fromJson(moduleSetJson, type);

            List<String> toClean = new ArrayList<>();
            Iterator iterator = moduleNames.iterator();
            while (iterator.hasNext()) {
                Object key = iterator.next();
                toClean.add(key + "");
            }
            return toClean;
        }
    }

}
