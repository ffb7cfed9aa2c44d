/*
 * One class record in public fields: Id and ClassNum are strings, while SchoolId, GradeId and
 * StudentNum are ints.
 */
package com.king.sysclearning.platform.person.entity;

public class PersonGradeListEntity {

    /**
     * Id : 8
     * SchoolId : 77791
     * GradeId : 11
     * ClassName : 23
     * ClassNum : EJES1yks26fKohxIEk
     * StudentNum : 0
     */

    public String Id;
    public int SchoolId;
    public int GradeId;
    public String ClassName;
    public String ClassNum;
    public int StudentNum;

}
