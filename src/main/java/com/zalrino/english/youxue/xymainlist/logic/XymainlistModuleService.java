/*
 * Main-list module service built on the "xymainlist" base service; getInstance lazily creates one
 * instance and then reuses it. It keeps self-study and activation IP addresses under fixed keys in
 * the resource layer and stores a textbook edition label in global storage. It also forwards a
 * download key to the digital-book layer and resolves which module's storage a cover module uses.
 * It initializes four feature services and passes an SDK flag to two of them.
 */
package com.zalrino.english.youxue.xymainlist.logic;

import com.zalrino.english.youxue.support.YouxueBaseExtraService;
import com.zalrino.english.youxue.support.activation.PayDownloadKeyInfo;
import com.zalrino.english.youxue.xyfunnydub.logic.XyFunnydubModuleService;
import com.zalrino.english.youxue.xylisten.logic.XyListenModuleService;
import com.zalrino.english.youxue.xymainlist.entity.XymainlistModuleInfo;
import com.zalrino.english.youxue.xypointread.logic.XypointreadModuleService;
import com.zalrino.english.youxue.xyworkbook.logic.XyworkbookModuleService;
import com.cylafen.kinsun.core.CylafenCoreStorageSpace;
import com.cylafen.kinsun.ui.core.CylafenCoreApplication;
import com.cylafen.kinsun.ui.core.service.CylafenCoreModuleService;

/**
 * 目录模块服务类
 */

public class XymainlistModuleService extends YouxueBaseExtraService {

    private static final String TAG = "Xymainlist";

    /**
     * 当前模块是否是SDK
     */
    private boolean mCurrentModuleIsSDK;

    /**
     * Filled on the first getInstance call and returned by every later one.
     */
    static XymainlistModuleService mXymainModuleService;

    //记录IP的常量
    public String SELFLEARN_IP_ADDRESS = "xy_mainlist_self_learn_ip_address";

    //记录IP的常量
    public static final String ACTIVATE_IP_ADDRESS = "mainlistmoduleservice_activate_ip_address";

    private PayDownloadKeyInfo info;

    public XymainlistModuleService() {
        super("xymainlist");
    }

    public static XymainlistModuleService getInstance() {
        if (mXymainModuleService == null) {
            mXymainModuleService = new XymainlistModuleService();
        }
        return mXymainModuleService;
    }

    public void initXymainlistBookVisionDesc(String bookVisionDesc){
        // The edition gets a fixed textbook prefix and one space, so an input "A" is stored under
        // the global key bookVisionDesc as "义务教育教科书 A".
        iStorage().setGlobalParam("bookVisionDesc", "义务教育教科书 " + bookVisionDesc);
    }

    /**
     * 获取自学IP地址
     */
    public String getSelfStudyIpInfo() {
        // Reads the address that initSelfStudyIpInfo registered under the same key.
        String selfStudyIPAddress = iResource().getModuleIpAddress(SELFLEARN_IP_ADDRESS);
        return selfStudyIPAddress;
    }

    /**
     * 注册自学IP地址
     */
    public void initSelfStudyIpInfo(String ipInfo) {
        iResource().regeditModuleIpAddress(SELFLEARN_IP_ADDRESS, ipInfo);
    }

    /**
     * 获取激活IP地址
     */
    public String getActivateIpInfo() {
        // Pairs with initActivateIpInfo through the shared ACTIVATE_IP_ADDRESS key.
        String activateIPAddress = iResource().getModuleIpAddress(ACTIVATE_IP_ADDRESS);
        return activateIPAddress;
    }

    /**
     * 注册激活IP地址
     */
    public void initActivateIpInfo(String ipInfo) {
        iResource().regeditModuleIpAddress(ACTIVATE_IP_ADDRESS, ipInfo);
    }



    /**
     * 写入下载密钥到数字书模块
     */
    public void  writeDownloadKey( PayDownloadKeyInfo payDownloadKeyInfo){
        // The whole info object is kept on this service, while only its PchKey field goes to the
        // digital-book layer; a null argument throws on that field access.
        info = payDownloadKeyInfo;
        iDigitalBooks().setDigitalBookSecretKey(payDownloadKeyInfo.PchKey);
    }

    /**
     * 按模块代号查找对应模块的存储空间，找不到时使用本模块的存储空间
     */
    public CylafenCoreStorageSpace getModuleStorageById(XymainlistModuleInfo moduleInfo) {
        // Starts from this module's own storage as the fallback. The null check is on the module
        // name, but the lookup uses the code name that processModuleDatas sets, so that method
        // must run first for the lookup to reach the feature's service, e.g. "xylisten" for ID 58.
        CylafenCoreStorageSpace coreStorage = iStorage();
        String showname = moduleInfo.getModuleName();
        if (null == showname) {
            return coreStorage;
        } else {
            CylafenCoreApplication coreApplication = CylafenCoreApplication.getInstance();
            CylafenCoreModuleService top = coreApplication.getCoreModuleManager()
                    .findCoreModuleService(moduleInfo.getModularCodeName());
            // A code name with no registered service leaves the fallback storage in place.
            if (null != top) {
                coreStorage = top.iStorage();
            }
        }
        return coreStorage;
    }

    @Override
    public void initModuleService() {
        //点读
        XypointreadModuleService.getInstance().initModuleIpAddress(iResource().getModuleIpAddress());
        XypointreadModuleService.getInstance().initModuleService();

        //趣配音
        XyFunnydubModuleService.getInstance().initModuleIpAddress(iResource().getModuleIpAddress());
        XyFunnydubModuleService.getInstance().initModuleService();

        //随身听
        XyListenModuleService.getInstance().initModuleIpAddress(iResource().getModuleIpAddress());
        XyListenModuleService.getInstance().initModuleService();
        //练习册
        XyworkbookModuleService.getInstance().initModuleIpAddress(iResource().getModuleIpAddress());
        XyworkbookModuleService.getInstance().initModuleService();
    }

    @Override
    public void destroyModuleService() {
        super.destroyModuleService();
    }

    /**
     * 设置当前模块是否是SDK
     */
    public void setCurrentModuleIsSDK(boolean currentModuleIsSDK) {
        // Only the listen and workbook services receive the flag; the point-read and dubbing
        // services are not told.
        mCurrentModuleIsSDK = currentModuleIsSDK;

        XyListenModuleService.getInstance().setCurrentModuleIsSDK(mCurrentModuleIsSDK);
        XyworkbookModuleService.getInstance().setCurrentModuleIsSDK(mCurrentModuleIsSDK);
    }
}
