/*
 * Holds the module's fixed values: its name and configured address, the endpoint paths that
 * XyFunnydubActionDo appends to its module address, the IsEnableOss body key, and various key and
 * file names.
 */
package com.zalrino.english.youxue.xyfunnydub.net;

/**
 * 常量配置
 */
public class XyFunnydubConstant {
	public static final String MODULE_NAME = "xyfunnydub";// 模块名称
	public static final String MODULE_IP_ADRESS = "...";// 模块ip地址
	public static final String MODULE_ID_TAG = "xyfunnydubModuleId";// 模块ID

	public static final String MODULE_RESOURCE_URL = "module_resource_url";

	/**
	 * These paths are non-final statics, so any code can reassign them at runtime; each request
	 * reads the current value when it builds its URL.
	 */
	public static String GET_VIDEOINFO_LIST = "/api/YxVedioInfo/GetVideoInforList";//获取视频信息列表
	public static String NEW_RANK_INFO = "/api/YxVedioInfo/NewRankInfo";//排行榜
	public static String SCHOOL_RANK_INFO = "/api/YxVedioInfo/SchoolRankInfo";//校园排行榜
	public static String CLASS_RANK_INFO = "/api/YxVedioInfo/ClassRankInfo";//班级排行榜
	public static String INSERT_VIDEO_INFO = "/api/YxVedioInfo/InsertVideoInfo";//上传后插入视频信息
	public static String GET_VIDEO_LIST = "/api/YxVedioInfo/GetVideoList";//我的已发布视频列表
	public static String GET_PUBLISHED_VIDEO_INFO = "/api/YxVedioInfo/VideoAchievementInfo";//我的已发布视频信息
	public static String ADD_NUMBER_OF_ORAISE = "/api/YxVedioInfo/AddNumberOfOraise";//添加赞
	public static String DELETE_NUMBER_OF_ORAISE = "/api/YxVedioInfo/DeleteNumberOfOraise";//取消赞
	/**
	 * DeletePublishedVideoInfo uses this update endpoint and marks the video by sending State 0.
	 */
	public static String DELETE_VIDEO_INFO = "/api/YxVedioInfo/UpdateVedioInfo";//删除已发布视频

	/**
	 * Used as a JSON body key by both GetVideoList and GetPublishedVideoInfo.
	 */
	public static final String IsEnableOss = "IsEnableOss";
	/**
	 * Ends with an empty pkgname parameter, so a package name is expected to be appended.
	 */
	public static final String RECOMMEND_FRIEND_URL = "http://a.app.qq.com/o/simple.jsp?pkgname=";

	public static final String currStairID ="CurrStairID";
	public static final String currSecondaryID ="CurrSecondaryID";
	public static final String chooseVideoIndex ="YxChooseVideoIndex";
	public static final String img_share_default = "share.png";
	public static final String comeInPath ="YxComeInPath";
	/**
	 * Plain file names with no directory part.
	 */
	public static final String FILE_VIDEO_LIST = "yx_file_video_list.txt";
	public static final String FILE_NOT_COMPOSE_VIDEO_INFO = "yx_file_not_compose_video_info.txt";
	public static final String FILE_NOT_PUBLISH_VIDEO_INFO = "yx_file_not_publish_video_info.txt";

}
