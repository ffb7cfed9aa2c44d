/*
 * Constants for the home-list module: preference keys for free and access state, relative backend
 * paths, keys for stored download and catalogue state, and module ids as numeric strings. The ids
 * are grouped by whether a large module has second-level titles, and three arrays collect ids that
 * get shared handling: YOUXUE_MODULAR_IDS holds exactly the four ids whose names end in _RJYX. A
 * module can appear in several groups; for example, "42" is in both UNZIP_MODULAR_IDS and
 * LARGE_MODULAR_IDS.
 */
package com.king.sysclearning.platform.mainlist.net;

/**
 * 首页模块的常量信息
 */
public class MainlistConstant {

    //==========================免费=====================
    public final static String FREENUM = "freenum";//How many times is still possible to view some modules
    public final static String FREETYPE = "freetype";//Permanent free or temporary free.
    public final static String ACCESS = "access";//yes: has the access authority      no: no access authority
    /**
     * Key for the point-read flag, kept with the free and access keys.
     */
    public static final String POINTREADFLAG = "pointreadflag";

    //============================以下为后台地址==========================================

    public final static String DC_ACTIVE = "/dc/active";//基础地址
    /**
     * 获取53大模块的最新版本
     */
    public final static String GetLatestResource = "/NewAPI/Question/GetLatestResource";
    /**
     * 获取53大模块的跟新资源
     */
    public final static String GetUpdatedResource = "/NewAPI/Question/GetUpdatedResource";


    /**
     * A relative page path with no host, so a base address has to be put in front of it.
     */
    public static final String SUMMER_HOLIDAY_PLAN_HTML = "/summer/index.html";//暑期作业


//====================================================文件名===================================================

    /**
     * 下载好的文件名
     */
    public final static String VERSION_CODE = "vc";
    /**
     * These short strings are storage keys for a downloaded module's version code, download status
     * and unzip path.
     */
    public final static String DOWNLOAD_STATUS = "ds";
    public final static String UNZIP_PATH = "up";
    /**
     * Key for the network address a module's zip was fetched from.
     */
    public static final String ZipNetWorkPath = "zipNetWorkPath";

    //--------------------*   第一层目录的索引  *--------------------
    public static final String currStairID = "CurrStairID";
    public static final String currStairTitle = "CurrStairTitle";
    /**
     * The stored value under this key is an integer index, not a string.
     */
    public static final String currStairIndex = "currStairIndex";//整形
    //--------------------*   第二层目录的索引    *--------------------
    public static final String currSecondaryID = "CurrSecondaryID";
    public static final String currSecondaryTitle = "CurrSecondaryTitle";
    public static final String currSecondaryIndex = "currSecondaryIndex";//整形
    /**
     * Key for the book id of the current catalogue selection.
     */
    public static final String currBookID = "CurrBookID";
    public static final String MODULE_RESOURCE_URL = "module_resource_url";
    /**
     * The name says stair and the stored key says start; callers must use the constant, not retype
     * the string.
     */
    public static final String SELECT_STAIR_INDEX = "select_start_index";//上次打开的一级目录的索引
    public static final String SELECT_SECONDARY_INDEX = "select_secondary_index";
    //页码
    public static final String currEndPage = "currEndPage";

    /**
     * 首页模块的名称
     */
    public static final String MODULE_NAME = "mainlist";
    /**
     * 首页模块的基础地址
     */
    public static final String MODULE_IP_ADRESS = "...";
    /**
     * 游学大模块
     */
    public static final String[] YOUXUE_MODULAR_IDS = {"45", "44", "46", "47"};

    /**
     * The address ends at the pkgname= parameter, so a package name has to be appended for it to
     * be complete.
     */
    public static final String RECOMMEND_FRIEND_URL = "http://a.app.qq.com/o/simple.jsp?pkgname=";//推荐给好友

    /**
     * 需要解压的大模块
     */
    public static final String[] UNZIP_MODULAR_IDS = {"23", "21", "41", "19", "46", "22", "26", "51", "42", "13", "20",
            "33", "34", "35", "36", "37", "38", "39", "40", "58", "63", "67", "68", "69", "24", "71", "72", "73", "74",
            "75", "76"};

//===============================大模块 底下包含多个二级标题的=============================================
    /**
     * 点读 对应moduleId
     */
    public static final String DianDu = "12";
    /**
     * Also listed in UNZIP_MODULAR_IDS and LARGE_MODULAR_IDS.
     */
    public static final String LiuZhouDubMatch = "42";
    /**
     * 点读软件应用
     */
    public static final String Diandu_RJYX = "45";
    /**
     * 53天天练
     */
    public static final String _53TianTianLian = "23";
    /**
     * Id "21"; it is both an unzip module and a large module.
     */
    public static final String TestBookNum = "21";
    /**
     * 听力 对应moduleId
     */
    public static final String SuiShenTin = "19";
    /**
     * 随身听软件应用
     */
    public static final String SuiShenTing_RJYX = "46";
    /**
     * 练习册 对应moduleId
     */
    public static final String LianXiCe = "24";
    /**
     * 人教软件应用
     */
    public static final String LianXiCe_RJYX = "47";
    /**
     *  快乐阅读
     */
    public static final String Readers = "51";
    /**
     * 外教直播室 对应moduleId
     */
    public static final String WaiJiaoZhiBo = "26";
    /**
     * Id "22" appears in UNZIP_MODULAR_IDS but not in LARGE_MODULAR_IDS.
     */
    public static final String XiWanZhongGuo = "22";
//=============================大模块 底下无二级标题的=============================================
    /**
     * 英语横版动画 对应moduleId
     */
    public static final String KeWenDongHua = "33";
    /**
     * 字母卡
     */
    public static final String ShengZiKa = "34";
    /**
     * 拼音卡片
     */
    public static final String PinYinKa = "35";
    /**
     * 单词听写
     */
    public static final String ZiCiTingXie = "36";
    /**
     * 电子课本
     */
    public static final String DianZiKeBen = "37";
    /**
     * Id "38"; it sits in the run 33–40 of UNZIP_MODULAR_IDS.
     */
    public static final String ZhiShiWeiKe = "38";
    /**
     * 同步练习
     */
    public static final String TongBuLianXi = "39";
    /**
     * 错题本
     */
    public static final String CuoTiBen = "40";
    /**
     * 去配音报名
     */
    public static final String QuPeiYinBaoMing = "41";
    /**
     * 人教版-去配音
     */
    public static final String QuPeiYin_RJYX = "44";
    /**
     * Id "25" is a large module but not in UNZIP_MODULAR_IDS.
     */
    public static final String QiMoCePing = "25";
    /**
     * Id "13"; also in UNZIP_MODULAR_IDS.
     */
    public static final String QuPeiYin = "13";
    /**
     * 说说看
     */
    public static final String ShuoShuoKan = "20";
    /**
     * 爬虫 预览地址
     */
    public static final String Preview = "58";
    /**
     * 爬虫 预习模块
     */
    public static final String PreReader = "59";
    /**
     * 微信小程序
     */
    public static final String ZalriNoVip_WxSmallRoutine = "63";//国韵小程序
    /**
     * A program identifier string, not a numeric module id like the constant above it.
     */
    public static final String ZalriNoVip_WxSmallRoutine_Id = "WX_MINI_PROGRAM_ID_PLACEHOLDER";
    /**
     * Id "67", in UNZIP_MODULAR_IDS.
     */
    public static final String ORAL_ASSESSMENT = "67";
    /**
     * 口语评测
     */
    public static final String Evaluation_Manual = "68";
    /**
     * 口语训练
     */
    public static final String Oraltrain = "69";
    /**
     * Id "71", in UNZIP_MODULAR_IDS.
     */
    public static final String Oral_Test = "71";
    /**
     * 自然拼读
     */
    public static final String Phonics = "72";

    /**
     * 开心考考
     */
    public static final String TestPager = "73";

    /**
     * 阳光操作-小学软件设计出题标准
     */
    public static final String SunshineOperation = "74";

    /**
     * 百校配音大赛
     */
    public static final String Dubcompetition = "75";

    /**
     * 看课本读课文
     */
    public static final String Readrecite = "76";

    /**
     * 模块下载完成的提示音
     */
    public static final String SOUND_MODULAR_DOWNLOADED = "soundEffect/mainlist_downloaded.mp3";

    /**
     * Built from the named constants, this holds ten ids: 12, 45, 23, 21, 24, 47, 25, 42, 59 and
     * 63. Of these, 12, 45, 47, 25 and 59 are not in UNZIP_MODULAR_IDS.
     */
    public static final String[] LARGE_MODULAR_IDS = {DianDu, Diandu_RJYX, _53TianTianLian,
            TestBookNum, LianXiCe, LianXiCe_RJYX, QiMoCePing, LiuZhouDubMatch, PreReader,
            ZalriNoVip_WxSmallRoutine};

}
