/*
 * One grade list item: the name comes from the constructor, the class count starts at 0 and both
 * flags start false.
 */
package com.king.sysclearning.platform.person.entity;

//年级的实体类
public class PersonGradeEntity {
    //年级的名称
    public String GradeName;
    //每个年级下面有数量不同的班级
    public int ClassCount = 0;
    //条目的状态
    public boolean isSelect = false;
    //条目是够存在年级列表当中
    public boolean isExist = false;

    public PersonGradeEntity(String gradename) {
        this.GradeName = gradename;
    }
}
