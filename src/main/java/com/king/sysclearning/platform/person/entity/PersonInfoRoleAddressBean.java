/*
 * Address entry on PersonBase with an ID, a ParentID link and an int type.
 */
package com.king.sysclearning.platform.person.entity;

public class PersonInfoRoleAddressBean extends PersonBase {
    public String ParentID;
    public String CodeName;
    public String ID;
    public int type;//分类
}
