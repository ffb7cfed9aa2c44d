/*
 * Holds the module's shared constants: its name, module type IDs paired with display labels, short
 * storage keys, endpoint paths, and selection key names. A few mutable static fields hold the
 * currently chosen global module state. Endpoint paths begin with "/" and are appended to the base
 * address from getDefaultModuleAddress or getDefaultActivateAddress.
 */
package com.zalrino.english.youxue.xymainlist.net;

public class XymainlistConstant {

    /**
     * 模块标识
     */
    public final static String MODULE_NAME = "xymainlist";

    /**
     * Unlike the final constants, these statics can be reassigned from anywhere in the process and
     * are shared by all readers.
     */
    public static String currGlobalModuleName="currGlobalModuleName";
    public static String currGlobalModuleID="currGlobalModuleID";
    public static String currGlobalModelID="currGlobalModelID";
    public static boolean currGlobalAccess = false;
    public static boolean currGlobalPayisHasPay = false;
    public static boolean currGlobalPayOhters = false;
    public static String SelfLearnStarState = "";

    /**
     * Type IDs are strings; each _CH label belongs to the ID just above it, and the PEP and RJYX
     * variants share the same label text.
     */
    public final static String Diandu_PEP = "18";
    public final static String Diandu_PEP_CH = "听读";
    public final static String Diandu_RJYX = "51";
    public final static String Diandu_RJYX_CH = "听读";
    public final static String QuPeiYin_RJYX = "52";
    public final static String QuPeiYin_RJYX_CH="课本剧";
    //同步听
    public final static String SuiShenTing_PEP = "19";
    public final static String SuiShenTing_PEP_CH = "同步听";
    public final static String SuiShenTing_JT = "66";
    public final static String SuiShenTing_JT_CH = "同步听";
    public final static String SuiShenTing_RJYX = "58";
    public final static String SuiShenTing_RJYX_CH = "同步听";
    public final static String LianXiCe_PEP = "20";
    public final static String LianXiCe_PEP_CH = "活动手册";
    public final static String LianXiCe_RJYX = "63";
    public final static String LianXiCe_RJYX_CH = "活动手册";
    public final static String QuPeiYin_PEP = "17";
    public final static String QuPeiYin_PEP_CH="课本剧";



    public final static String UNZIP_PATH = "up";                         //zip文件解压后存放文件夹
    public final static String VERSION_CODE = "vc";           //版本号
    public final static String DOWNLOAD_STATUS = "ds";        //下载状态


    /**
     * Module-server paths; the two "/api/YxCourse" paths are used by the large-module requests.
     */
    public final static String GetCatalogueLists="/Api/YxDataHand/GetCatalogueLists";               //获取目录列表
    public final static String GetModularList="/Api/YxDataHand/GetModuleConfigurationByFirstIDSecondID";    //获取该课程每一节的模块
    public final static String GetModularLatestVersion="/Api/YxDataHand/GetModularLatestVersion";   //获取每一个模块的最新版本信息
    public final static String GetModularUpdate="/Api/YxDataHand/GetModularUpdate";      //获取模块更新信息
    public final static String GetExerciseBookInfo="/api/YxCourse/GetExerciseBookInfo";   //获取整包所需信息
    public final static String GetExerciseBookUpdate="/api/YxCourse/GetExerciseBookUpdate"; //获取整包更新信息
    /************************根据课程激活状态*************************/
    public static final String UseVerifyCourseActivateKey = "/CourseActivateAPI/API/CourseActivate/UseVerifyCourseActivateKey";  //获取有关激活后的秘钥


    /**
     * Key names for the section, course and book currently selected by a tap.
     */
    public final static String currSecondaryID = "CurrSecondaryID";              //点击时的节
    public final static String currSecondaryIndex = "currSecondaryIndex";        //点击时分类
    public final static String currSecondaryTitle = "CurrSecondaryTitle";        //点击时节标题

    public final static String currStairID = "CurrStairID";                      //点击时的课程
    public final static String currStairIndex = "currStairIndex";                //点击时年级分类
    public final static String currStairTitle = "CurrStairTitle";                //点击时课程标题
    public final static String currBookID = "CurrBookID";                        //点击时的Book,无分级

    public final static String MODULE_IP_ADRESS = "...";

    /**
     * Same rule for the activation base address in getDefaultActivateAddress.
     */
    public static final String Activate_IP_ADRESS = "...";
}
