/*
 * Header item that carries only its letter, placed in the same PersonBase list as the school rows
 * it groups.
 */
package com.king.sysclearning.platform.person.entity;

/**
 * 学校列表中按首字母分组的字母标题行
 */

public class PersonInfoRoleSchoolPinyinEntity extends PersonBase {

    private String pinyin;

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }
}
