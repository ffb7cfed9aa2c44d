package com.king.sysclearning.platform.app;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.rj.cloudslearning";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "officialRjpepMulti";
  public static final int VERSION_CODE = 2;
  public static final String VERSION_NAME = "1.0.1";
  /**
   * 根地址
   */
  public static final String ipAddress = "https://api.vendor.example";
  public static final boolean IsRequestEncrypt = true;
  /**
   * 活动系统Address
   */
  public static final String ActSysIpAddress = "https://activity.vendor.example";
  /**
   * 活动后台Address
   */
  public static final String ActIpAddress = "https://activity-admin.vendor.example";
  /**
   * H5 智能先导案
   */
  public static final String H5IpAddress = "https://h5.vendor.example";
  /**
   * 冲冲冲
   */
  public static final String TtlAddress = "https://practice.vendor.example";
  /**
   * 分级阅读
   */
  public static final String ReadersAddress = "https://books.vendor.example/";
  /**
   * 单元测试
   */
  public static final String UnitAddress = "https://unittest.vendor.example";
  /**
   * 视频分享地址
   */
  public static final String FilmUrlAddress = "https://film.vendor.example";
  /**
   * AppID
   */
  public static final String AppID = "YOUR_APP_ID";
  /**
   * 分类
   */
  public static final String ClassifyID = "4";
  /**
   * PEP版本描述 : 英语(PEP)\n(三年级起点)
   */
  public static final String BookVersionDesc = "英语(PEP)\n(三年级起点)";
  public static final String AppEngName = "SyscLearning";
  public static final String WxAppId = "YOUR_WX_APP_ID";
  public static final String FLAVOR_channel = "official";
  public static final String FLAVOR_category = "rjpepMulti";
  public static final String channel = "Umeng";
  public static final String UMENG_CHANNEL_VALUE = "official";
  public static final String fileSercice = "https://storage.vendor.example";
}
