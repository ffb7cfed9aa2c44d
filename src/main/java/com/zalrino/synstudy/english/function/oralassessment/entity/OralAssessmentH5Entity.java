/*
 * Plain data holder with a text content field and two integer fields, date and time.
 */
package com.zalrino.synstudy.english.function.oralassessment.entity;

public class OralAssessmentH5Entity {

    public String content;
    public int date;
    public int time;
}
