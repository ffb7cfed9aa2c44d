/*
 * Holds the exercise module's name, request path and shared flags, plus the numeric code and
 * display name for each question kind.
 */
package com.zalrino.synstudy.primary.math.pmfunction.exercise.net;

public class ExerciseConstant {

    
    public static final String MODULE_NAME = "exercise";
    public static final String MODULE_IP_ADRESS = "...";
    public static final String MODULE_METHOD_PATH = "dc/active";


    public static boolean KEYBORAD_SHOW=false;


    /**
     * These codes are 1, 2, 3, 5 and 6. The name constants below pair with them by kind, not by
     * order.
     */
    public static final int QUESTION_TYPE_SINGLE=1;//选一选:类型[1]
    public static final int QUESTION_TYPE_JUDGE=5;//判断题:类型[5]
    public static final int QUESTION_TYPE_COMPLATION=2;//填一填：类型[2]
    public static final int QUESTION_TYPE_SORT=3;//排一排：类型[3]
    public static final int QUESTION_TYPE_LINE=6;//连一连：类型[6]

    /**
     * These names are not final, so any code can reassign them at run time.
     */
    public static String QUESTION_NAME_SINGLE="选一选";//选一选:类型[1]
    public static String QUESTION_NAME_JUDGE="判一判";//判断题:类型[5]
    public static String QUESTION_NAME_COMPLATION="填一填";//填一填：类型[2]
    public static String QUESTION_NAME_SORT="排一排";//排一排：类型[3]
    public static String QUESTION_NAME_LINE="连一连";//连一连：类型[6]

}
