/*
 * Serializable school entry on PersonBase: an area ID, a school name and an int SchD.
 */
package com.king.sysclearning.platform.person.entity;

import java.io.Serializable;

public class PersonInfoRoleSchoolEntity extends PersonBase implements Serializable {
    public String AreaID;
    public String SchName;
    public int SchD;
}
