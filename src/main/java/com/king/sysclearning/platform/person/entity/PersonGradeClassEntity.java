/*
 * One class list item: the number and name come from the constructor, and both flags start false.
 */
package com.king.sysclearning.platform.person.entity;

//班级的实体类
public class PersonGradeClassEntity {
    //班级的编号
    public int num;
    //班级的名称
    public String ClassName;
    //条目的状态
    public boolean isSelect = false;
    //条目是否存在班级列表当中
    public boolean isExist = false;

    public PersonGradeClassEntity(int num, String classname){
        this.num=num;
        this.ClassName=classname;
    }
}
