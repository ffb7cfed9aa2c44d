package com.king.sysclearning.platform.mainlist.entity;

/**
 * 多响应的辅导页面的需要的footer的实体
 */

public class MainlistPersonExtraSettingFooterEntity
        extends MainlistPersonBase
{
}
