/*
 * Plain holder for one test list item: category, attempt count, score and status, with a nested
 * exercise giving its name and time strings.
 */
package com.zalrino.synstudy.english.function.oraltrain.entity;

public class OraltrainTestListEntity {

    public ExcerciseBean excercise;
    public int CatagoryID;
    public String CatagoryName;
    public int DoTimes;
    public int Score;
    public int Status;
    public String JsonUrl;
    public int ExerciseID;

    public static class ExcerciseBean {

        public String Endtime;
        public String ExerciseName;
        public String Starttime;
    }
}
