/*
 * Serves as the home-list module: a single shared instance that stores a set of server addresses
 * and a book version description under fixed keys, then passes them to the feature modules'
 * singleton services. The init setters are meant to run before initModuleService, because that
 * method reads back what they stored. initModuleService sets each feature module's address and
 * then initialises that module. It ends with initModuleServiceRelateBook, whose unit-test address
 * also depends on the current textbook's classification ID. The class also checks the current
 * user's role and subject against fixed codes, maps module IDs to feature-module storage, launches
 * a WeChat mini program and keeps one guide flag in its own storage.
 */
package com.king.sysclearning.platform.mainlist.logic;

import android.text.TextUtils;
import android.util.Log;

import com.king.sysclearning.english.sunnytask.assign53.logic.Assign53ModuleService;
import com.king.sysclearning.english.sunnytask.assignment.logic.AssignmentModuleService;
import com.king.sysclearning.platform.person.entity.PersonUserEntity;
import com.zalrino.english.youxue.xymainlist.logic.XymainlistModuleService;
import com.zalrino.synstudy.english.function.funnydub.logic.FunnydubModuleService;
import com.zalrino.synstudy.english.function.picturebook.logic.PicturebookModuleService;
import com.zalrino.synstudy.english.function.pointread.logic.PointreadModuleService;
import com.zalrino.synstudy.english.function.prereader.logic.PrereaderModuleService;
import com.zalrino.synstudy.english.function.studyfilm.logic.StudyfilmModuleService;
import com.zalrino.synstudy.english.function.support.FunctionBaseExtraService;
import com.zalrino.synstudy.english.function.workbook.logic.WorkbookModuleService;
import com.zalrino.synstudy.primary.chinese.pcfunc.bookread.logic.BookreadModuleService;
import com.zalrino.synstudy.primary.chinese.pcfunc.bookvideo.logic.BookvideoModuleService;
import com.zalrino.synstudy.primary.chinese.pcfunc.newwordcard.logic.NewwordcardModuleService;
import com.zalrino.synstudy.primary.chinese.pcfunc.readrecite.logic.ReadreciteModuleService;
import com.zalrino.synstudy.primary.chinese.pcfunc.worddictate.logic.WorddictateModuleService;
import com.zalrino.synstudy.primary.math.pmfunction.exercise.logic.ExerciseModuleService;
import com.zalrino.synstudy.primary.math.pmfunction.microclass.logic.MicroclassModuleService;
import com.zalrino.synstudy.primary.math.pmfunction.mistakes.logic.MistakesModuleService;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.cylafen.kinsun.core.CylafenCoreStorageSpace;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

/**
 * 首页模块服务类
 */
public class MainlistModuleService extends FunctionBaseExtraService {
    private static final String TAG = "Mainlist";
    /**
     * Shared instance: created on the first getInstance call and returned unchanged on every later
     * call; the private constructor leaves getInstance as the only way to obtain it.
     */
    private static MainlistModuleService mainlistModuleService;
    /**
     * WeChat API handle, created by the first openApplet call and reused afterwards, with the
     * activity and app ID current at that first call.
     */
    private IWXAPI wxApi = null;

    public static MainlistModuleService getInstance() {
        if (mainlistModuleService == null) {
            mainlistModuleService = new MainlistModuleService();
        }
        return mainlistModuleService;
    }

    private MainlistModuleService() {
        super("mainlist");
    }

    /**
     * Keys for the values below: each init method stores its value through iResource() under one
     * key, and the matching getter reads the same key back, so a getter returns whatever the last
     * init call stored.
     */
    public final static String H5_IP_ADDRESS = "mainlistmoduleservice_h5_ip_address";
    public final static String TTL53_IP_ADDRESS = "mainlistmoduleservice_ttl53_ip_address";
    public final static String READERS_IP_ADDRESS = "mainlistmoduleservice_readers_ip_address";

    public final static String STUDYFILM_IP_ADDRESS = "mainlistmoduleservice_studyfilm_ip_address";
    public final static String ACTIVE_IP_ADDRESS = "mainlistmoduleservice_active_ip_address";
    /**
     * Holds a book version description rather than an address, but it goes through the same
     * address registry as the keys above.
     */
    public final static String BOOK_VERSION_DESC = "mainlistmoduleservice_book_vision_desc";
    // 单元测试
    public final static String UNITTEST_IP_ADDRESS = "mainlistmoduleservice_unittest_ip_address";


    public void initDefaultIpAddress(String ipAddress) {
        // Stored through the base class, not under one of the keys above; initModuleService later
        // hands iResource().getModuleIpAddress() with no key to many feature modules.
        super.initModuleIpAddress(ipAddress);
    }

    public void initH5IpInfo(String ipAddress) {
        iResource().regeditModuleIpAddress(H5_IP_ADDRESS, ipAddress);
    }

    public String getH5IpAddress() {
        return iResource().getModuleIpAddress(H5_IP_ADDRESS);
    }

    public void initTTL53IpInfo(String ipAddress) {
        iResource().regeditModuleIpAddress(TTL53_IP_ADDRESS, ipAddress);
    }

    public String getTTL53IpInfo() {
        return iResource().getModuleIpAddress(TTL53_IP_ADDRESS);
    }

    /**
     * 读读看
     */
    public void initReadersIpInfo(String ipAddress) {
        iResource().regeditModuleIpAddress(READERS_IP_ADDRESS, ipAddress);
    }

    /**
     * 智能巩固
     */
    public void initUnitTestIpInfo(String ipAddress) {
        iResource().regeditModuleIpAddress(UNITTEST_IP_ADDRESS, ipAddress);
    }

    public String getUnitTestIpInfo() {
        // Starts from the registered unit-test address, which is returned as is when the
        // classification ID is null or empty.
        String unittestIpAddress = iResource().getModuleIpAddress(UNITTEST_IP_ADDRESS);
        String digitalBookID = iDigitalBooks().getDigitalMODClassifyID();
        if (null != digitalBookID && !"".equals(digitalBookID)) {
            // 发布渠道判断（测试环境 / 正式环境）
            if ("toTest".equals("toMarket")) {
                // In this branch IDs "1" and "3" keep the registered address; any other ID has
                // ":3005" replaced by ":13001", so an address ending in :3005 comes back ending in
                // :13001.
                switch (digitalBookID) {
                    case "1":
                    case "3":
                        break;

                    default:
                        unittestIpAddress = unittestIpAddress.replace(":3005", ":13001");
                        break;
                }
            } else {
                // Here the registered address is dropped and a fixed host is chosen by
                // classification ID: "1", "21" and "3" each have their own, and any other ID gets
                // a fourth; all go through regionHost, so a set property gives every ID that one
                // value.
                switch (digitalBookID) {
                    case "1":
                        unittestIpAddress = regionHost("http://region1.textbook.example");
                        break;

                    case "21":
                        unittestIpAddress = regionHost("http://region2.textbook.example");

                        break;

                    case "3":
                        unittestIpAddress = regionHost("http://region3.textbook.example");
                        break;

                    default:
                        unittestIpAddress = regionHost("http://region4.textbook.example");
                        break;
                }
            }
        }

        return unittestIpAddress;
    }

    /**
     * The fixed region hosts give way to the system property "mainlist.region.host" when it is set,
     * so runs here can point them at another server (e.g. http://127.0.0.1:18080).
     */
    private static String regionHost(String host) {
        // The default is used only when the property is absent; a property set to any string, even
        // an empty one, is returned instead.
        return System.getProperty("mainlist.region.host", host);
    }

    public String getYouXueIpInfo() {
        // Returns a fixed address instead of one registered through an init method; the second
        // branch goes through regionHost, so the system property can replace it.
        String youXueIpAddress = "";
        if ("toMarket".equals("toTest")) {
            youXueIpAddress = "http://203.0.113.10:3005";
        } else {
            youXueIpAddress = regionHost("http://region1.textbook.example");
        }

        return youXueIpAddress;
    }

    public String getReadersIpInfo() {
        return iResource().getModuleIpAddress(READERS_IP_ADDRESS);
    }

    /**
     * 在线微课
     */
    public void initStudyfilmIpInfo(String ipAddress) {
        iResource().regeditModuleIpAddress(STUDYFILM_IP_ADDRESS, ipAddress);
    }

    private String getStudyfilmIpInfo() {
        // Private because only initModuleService reads this value, to configure
        // StudyfilmModuleService.
        return iResource().getModuleIpAddress(STUDYFILM_IP_ADDRESS);
    }

    public void initActiveIpAdress(String ipAddress) {
        iResource().regeditModuleIpAddress(ACTIVE_IP_ADDRESS, ipAddress);
    }

    public String getActiveIpAdress() {

        return iResource().getModuleIpAddress(ACTIVE_IP_ADDRESS);
    }

    public void initBookVersionDesc(String bookVersionDesc) {
        iResource().regeditModuleIpAddress(BOOK_VERSION_DESC, bookVersionDesc);
    }

    public String getBookVersionDesc() {

        return iResource().getModuleIpAddress(BOOK_VERSION_DESC);
    }


    /**
     * 识别模块id返回对应的存储空间对象
     */
    public CylafenCoreStorageSpace getModuleStorageById(String moduleId) {
        // Defaults to this module's own storage, so an unknown or null ID (equals on a literal
        // returns false for null) gets the home-list storage; only IDs 12, 13, 24, 23, 26 and 59
        // switch to a feature module's storage.
        CylafenCoreStorageSpace iStorage = this.iStorage();
        if ("12".equals(moduleId)) {
            iStorage = PointreadModuleService.getInstance().iStorage();
        } else if ("13".equals(moduleId)) {
            iStorage = FunnydubModuleService.getInstance().iStorage();
        } else if ("24".equals(moduleId)) {
            //课堂学习
            iStorage = WorkbookModuleService.getInstance().iStorage();
        } else if ("23".equals(moduleId)) {
            //TTL53
            iStorage = Assign53ModuleService.getInstance().iStorage();
        } else if ("26".equals(moduleId)) {
            iStorage = StudyfilmModuleService.getInstance().iStorage();
        } else if ("59".equals(moduleId)) {
            iStorage = PrereaderModuleService.getInstance().iStorage();
        }

        return iStorage;
    }

    /**
     * 初始化模块信息 ，需要重载这个方法 处理 具体的模块信息
     */
    @Override
    public void initModuleService() {
        //初始化点读
        PointreadModuleService.getInstance().initModuleIpAddress(this.iResource().getModuleIpAddress());
        // Every module below follows the same order: its address is set on the line above, and
        // only then is its own initModuleService called.
        PointreadModuleService.getInstance().initModuleService();
        //初始化TTl53
        Assign53ModuleService.getInstance().initModuleIpAddress(getTTL53IpInfo());
        Assign53ModuleService.getInstance().initModuleService();
        //初始化在线微课
        StudyfilmModuleService.getInstance().initModuleIpAddress(getStudyfilmIpInfo());
        StudyfilmModuleService.getInstance().initModuleService();
        //初始化幼学
        XymainlistModuleService.getInstance().initModuleIpAddress(getYouXueIpInfo());
        // Xymainlist takes four values: the fixed address from getYouXueIpInfo, the registered
        // active address, the book version description, and the default address as its self-study
        // address.
        XymainlistModuleService.getInstance().initActivateIpInfo(getActiveIpAdress());
        XymainlistModuleService.getInstance().initXymainlistBookVisionDesc(getBookVersionDesc());
        XymainlistModuleService.getInstance().initSelfStudyIpInfo(iResource().getModuleIpAddress());
        XymainlistModuleService.getInstance().initModuleService();
        //初始化绘本朗读
        PicturebookModuleService.getInstance().initModuleIpAddress(this.iResource().getModuleIpAddress());
        PicturebookModuleService.getInstance().initModuleService();
        //初始化课前预读模块
        PrereaderModuleService.getInstance().initModuleIpAddress(this.iResource().getModuleIpAddress());
        PrereaderModuleService.getInstance().initModuleService();


        // The modules from here on get the default address with a trailing slash, so an address
        // ending in :3005 becomes one ending in :3005/; the modules above receive it without the
        // slash.
        String ipAddressTemp = iResource().getModuleIpAddress() + "/";
        //视频课
        BookvideoModuleService.getInstance().initModuleIpAddress(ipAddressTemp);
        BookvideoModuleService.getInstance().initModuleService();
        //生字卡片
        NewwordcardModuleService.getInstance().initModuleIpAddress(ipAddressTemp);
        NewwordcardModuleService.getInstance().initModuleService();
        //生字听写
        WorddictateModuleService.getInstance().initModuleIpAddress(ipAddressTemp);
        WorddictateModuleService.getInstance().initModuleService();
        //通读课文
        BookreadModuleService.getInstance().initModuleIpAddress(ipAddressTemp);
        BookreadModuleService.getInstance().initModuleService();
        //微课
        MicroclassModuleService.getInstance().initModuleIpAddress(ipAddressTemp);
        MicroclassModuleService.getInstance().initModuleService();
        //课堂练习
        ExerciseModuleService.getInstance().initModuleIpAddress(ipAddressTemp);
        ExerciseModuleService.getInstance().initModuleService();
        //错题
        MistakesModuleService.getInstance().initModuleIpAddress(ipAddressTemp);
        MistakesModuleService.getInstance().initModuleService();
        //课堂朗读
        ReadreciteModuleService.getInstance().initModuleIpAddress(ipAddressTemp);
        // Readrecite also receives the H5 address; within this class it is the only module handed
        // that value.
        ReadreciteModuleService.getInstance().initH5IpInfo(getH5IpAddress());
        ReadreciteModuleService.getInstance().initModuleService();
        // 智能巩固模块初始化
        initModuleServiceRelateBook();
    }

    /**
     * 模块初始化新增分类而新增的初始化服务，与教材ID相关联的模块
     */
    public void initModuleServiceRelateBook() {
        // The unit-test module is left uninitialised here because getUnitTestIpInfo needs
        // iDigitalBooks() to read the classification ID.
        if (null == this.iDigitalBooks()) {
            Log.e(TAG, "initModuleService ,not find IDigitalBook");
            return;
        }
        //单元测验
        AssignmentModuleService.getInstance().initModuleIpAddress(getUnitTestIpInfo());
        AssignmentModuleService.getInstance().initModuleService();
    }

    /**
     * 判断是否为英语老师
     */
    public boolean isEnglishTeacher() {
        // A teacher is user type "12" and English is subject "3"; a null user gives false.
        if (null != iUser() && "12".equals(iUser().getUserType()) && "3".equals(iUser().getSubjectID())) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否为非英语老师
     */
    public boolean isNOEnglishTeacher() {
        // Same teacher test with the subject check negated, so a teacher whose subject is null
        // counts here, because "3".equals(null) is false.
        if (null != iUser() && "12".equals(iUser().getUserType()) && !"3".equals(iUser().getSubjectID())) {
            return true;
        }
        return false;
    }

    /**
     * 判断用户角色是否为学生
     */
    public boolean isStudent() {
        // A student is user type "26"; the explicit null check on the type adds nothing to the
        // equals test, which already returns false for null.
        if (null != iUser() && null != iUser().getUserType() && "26".equals(iUser().getUserType()))
            return true;
        return false;
    }

    public boolean isTeacher() {
        if (null != iUser() && null != iUser().getUserType() && "12".equals(iUser().getUserType())) {
            return true;
        }
        return false;
    }

    public boolean isEnglish() {
        if (null != iUser() && null != iUser().getSubjectID() && "3".equals(iUser().getSubjectID())) {
            return true;
        }
        return false;
    }

    public boolean isUNknowRole() {
        // No logged-in user, or a null or empty user ID, counts as unknown.
        if (null == iUser() || TextUtils.isEmpty(iUser().getUserID())) {
            return true;
        }

        return false;
    }

    @Override
    public PersonUserEntity iUser() {
        // The cast assumes the base service's user object is a PersonUserEntity; any other type
        // would throw ClassCastException.
        return (PersonUserEntity) moduleService().iUser();
    }

    @Override
    public void destroyModuleService() {
        super.destroyModuleService();

    }


    /**
     * 打开微信小程序
     *
     * @param userName ：作为小程序的唯一id，也是识别appid归属的标志
     * @param path     ：即webview下的url，可以是绝对路径，也可以是相对路径（与当前页面相对）。如果pagePath=path，若是“/”开头，则本次可以不填，若是直接“path”文件名形式，本次必须要携带path
     */
    public void openApplet(String userName, String path) {

        // The app ID and activity come from the base module service.
        String wxAppID = moduleService().getWxAppId();//填应用AppId
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(moduleService().currentActivity(), wxAppID);
        }
        // If the installed WeChat reports a supported-API level below this fixed threshold, a
        // toast is shown and no request is sent.
        if (wxApi.getWXAppSupportAPI() < 620757000) {

            ToastUtil.ToastString(moduleService().currentActivity(), "请确保已安装支持小程序的微信版本");

            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName; // 填小程序原始id
        // A null or empty path becomes "", so req.path is never null.
        if (TextUtils.isEmpty(path)) {
            path = "";//也可以直接使用文件名，与当前页面相对形式。本次直接/也可。
        }
        req.path = path;
        // Always opens the release build of the mini program.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        wxApi.sendReq(req);

    }
    /**
     * 家长是否点过引导
     */
    public void setIsShowProtectGuideFlag(String isShowProtectGuideFlag) {
        // Saved under the key IsShowProtectGuide in this singleton's storage; getInstance()
        // returns this same instance, so the getter below reads the same entry.
        this.getInstance().iStorage().sharePreSave("IsShowProtectGuide", isShowProtectGuideFlag);
    }

    public String getIsShowProtectGuideFlag() {
        return this.getInstance().iStorage().sharePreGet("IsShowProtectGuide");
    }
}
