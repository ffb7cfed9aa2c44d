package com.king.sysclearning.platform.person.entity;

/**
 * 个人页列表需要的footer的实体
 */

public class PersonExtraSettingFooterEntity
        extends PersonBase
{
}
