/*
 * Plain holder for two answer strings and two float scores, stuScore and allSorce.
 */
package com.zalrino.synstudy.english.function.oraltrain.entity;

public class OralTrainAnswerBean {
    public String Answer;
    public float stuScore;
    public String strAnswer;
    public float allSorce;
}
