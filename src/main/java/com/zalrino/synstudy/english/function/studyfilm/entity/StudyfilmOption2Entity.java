/*
 * Payload of the page's enterStudio call. Field names match its JSON keys for Gson.
 */
package com.zalrino.synstudy.english.function.studyfilm.entity;

public class StudyfilmOption2Entity {
    public String UserID;
    public String CoursePeriodTimeID;
    public String CourseID;
    public String StudioUrl;
    public String StudioCommand;
}
