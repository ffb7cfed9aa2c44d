/*
 * Serializable record on PersonBase holding three ID and name pairs: p, c and a.
 */
package com.king.sysclearning.platform.person.entity;

import java.io.Serializable;

public class PersonInfoRoleAddressBackBean extends PersonBase implements Serializable {
    public String aId;
    public String aName;
    public String cId;
    public String cName;
    public String pId;
    public String pName;
}
