package com.king.sysclearning.platform.person.entity;

/**
 * 个人页列表实体的基类
 */

public class PersonBase {
}
