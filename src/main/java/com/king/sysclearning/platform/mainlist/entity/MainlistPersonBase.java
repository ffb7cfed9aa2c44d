package com.king.sysclearning.platform.mainlist.entity;

/**
 * 个人页列表实体的基类
 */

public class MainlistPersonBase {
}
