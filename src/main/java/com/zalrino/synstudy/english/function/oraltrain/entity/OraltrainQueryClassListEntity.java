/*
 * Plain holder for one class entry: ids, class name and number, and student count.
 */
package com.zalrino.synstudy.english.function.oraltrain.entity;

public class OraltrainQueryClassListEntity {

    public String Id;
    public int SchoolId;
    public int GradeId;
    public String ClassName;
    public String ClassNum;
    public int StudentNum;
}
