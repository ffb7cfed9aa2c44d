/*
 * Pairs one question type code with the score earned for it; the result bean keeps a list of
 * these, one entry per type in its sample.
 */
package com.zalrino.synstudy.english.function.oraltrain.entity.result;

public class TypeScoreList {

    /**
     * QuestionType : 3
     * Score : 90.0
     */

    private int QuestionType;
    private double Score;

    public void setQuestionType(int QuestionType) {
        this.QuestionType = QuestionType;
    }

    public int getQuestionType() {
        return QuestionType;
    }

    public void setScore(double Score) {
        this.Score = Score;
    }

    public double getScore() {
        return Score;
    }
}
