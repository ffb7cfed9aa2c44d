package com.cylafen.kinsun.ui.core.book;

/**
 * The teaching-material facts of a course book (grade, edition, volume and so on).
 */
public interface TbxDigitalExtraBook {

    String getID();

    String getTeachingNaterialName();

    String getEducationLevel();

    String getStageID();

    String getCourseCategory();

    String getSubjectID();

    String getTextbookVersion();

    String getEditionID();

    String getJuniorGrade();

    String getGradeID();

    String getTeachingBooks();

    String getBreelID();

    String getCourseCover();

    String getCreateDate();
}
