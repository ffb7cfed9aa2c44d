/*
 * Holds the funnydub module's constants plus mutable static fields that act as shared state for
 * FunnydubActionDo. The InsertVideoInfo_TAG_* fields and SelfLearnStarState are read when building
 * the homework, upload and achievement requests. They must therefore be assigned before those
 * calls, and they are shared by every caller until reassigned. DC_ACTIVE is the path appended to
 * the module address for every request there.
 */
package com.zalrino.synstudy.english.function.funnydub.net;

public class FunnydubConstant {

    public static final String MODULE_IP_ADRESS = "...";
    public static final int DETAIL_REQUEST_CODE = 5001;
    public static final int DETAIL_RESULT_CODE = 5002;
    public static final String MODULE_NAME = "funnydub";
    public static final String FILE_NOT_COMPOSE_VIDEO_INFO = "file_not_compose_video_info.txt";
    public static final String FILE_NOT_PUBLISH_VIDEO_INFO = "file_not_publish_video_info.txt";
    public static final String FILE_VIDEO_LIST = "file_video_list.txt";
    public static final String RECOMMEND_FRIEND_URL = "http://a.app.qq.com/o/simple.jsp?pkgname=";
    public static final String chooseVideoIndex = "ChooseVideoIndex";
    public static final String currStairID = "CurrStairID";
    public static final String currSecondaryID = "CurrSecondaryID";
    public static final String comeInPath = "ComeInPath";
    public static final String img_share_default = "share.png";
    public static boolean isDohomework;
    public static String Viddeo_Score = "";

    public static String InsertVideoInfo_TAG_GID = "";
    public static String InsertVideoInfo_TAG_FirstTitleID = "";
    /**
     * Defaults to "", not null, so doInsertVideoInfo falls back to FirstTitleID only when
     * something assigns null here.
     */
    public static String InsertVideoInfo_TAG_SecondTitleID = "";
    /**
     * Replaces the caller's book ID in doVideoAchievementInfo whenever homework mode is on.
     */
    public static String InsertVideoInfo_TAG_BOOKID = "";
    public static long InsertVideoInfo_TAG_Seconds;
    public static String InsertVideoInfo_TAG_FirstModularID = "";
    public static String InsertVideoInfo_TAG_FirstModuleName;
    public static String InsertVideoInfo_TAG_SetParentModelID = "";
    public static String InsertVideoInfo_TAG_DigitalClassifyID = "";
    /**
     * SetHomeworkID, SetParentModuleID and SetParentCatalogID are sent by doGetHomeWorkDubbing and
     * copied into the upload entity when Type is 1. The catalog ID serves as both
     * MarketBookCatalogID and FirstTitleID.
     */
    public static String InsertVideoInfo_TAG_SetHomeworkID = "";
    public static String InsertVideoInfo_TAG_SetHomeworkItemID = "";
    public static String InsertVideoInfo_TAG_SetParentModuleID = "";
    public static String InsertVideoInfo_TAG_SetParentCatalogID = "";
    /**
     * The default of 0 means doInsertVideoInfo takes the completion-based branch unless 1 is
     * assigned first.
     */
    public static int InsertVideoInfo_TAG_Type;//1是自学测评 0 普通发布
    /**
     * Starts as null and is read only when all videos are completed: "1" is sent as "2", and any
     * other value, null included, is sent as "1".
     */
    public static String SelfLearnStarState;


    /**
     * 趣配音的统一http请求 地址
     */
    public static final String DC_ACTIVE = "/uc/active";
    /**
     * These action names repeat the literals that FunnydubActionDo passes directly, so editing a
     * constant here does not change what is sent.
     */
    public static final String GetVideoList = "GetVideoList";
    public static final String NewRankInfo = "NewRankInfo";
    public static final String SchoolRankInfo = "SchoolRankInfo";
    public static final String ClassRankInfo = "ClassRankInfo";
    public static final String ExcellentRankInfo = "ExcellentRankInfo";
    public static final String VideoAchievementInfo = "VideoAchievementInfo";
    public static final String GetDubbingByCataId = "GetDubbingByCataId";
    public static final String InsertVideoInfo = "InsertVideoInfo";
    public static final String IsEnableOss = "IsEnableOss";
    public static final String UpdateVedioInfo = "UpdateVedioInfo";
    public static final String UpdateNumberOfOraise = "UpdateNumberOfOraise";
    public static final String MODULE_RESOURCE_URL = "module_resource_url";
    /**
     * 获取视频信息列表
     **/
    public static final String GET_VIDEOINFO_LIST = "/api/VedioInfo/GetVideoInforList";
    /**
     * 插入视频信息
     **/
    public static final String INSERT_VIDEO_INFO = "/api/VedioInfo/InsertVideoInfo";
    /**
     * 获取已发布视频信息
     **/
    public static final String GET_PUBLISHED_VIDEO_INFO = "/api/VedioInfo/VideoAchievementInfo";
    /**
     * 删除接口
     **/
    public static final String DELETE_VIDEO_INFO = "/api/VedioInfo/UpdateVedioInfo";

}
