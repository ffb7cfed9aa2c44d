package com.zalrino.sunnytask.widgets;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.zalrino.sunnytask.bean.Question;

/**
 * The page of an M6/S6/Y6 question (listen, then choose the picture): the choice page of model 4, which plays the
 * question's sound and shows its words beside it and its options as pictures. QuesType15or4Holder draws that page
 * for the models ending in 4, so it is given a copy of the question under its model-4 name (S6 as S4, Y6 as Y4);
 * the answer is kept under the question's own id.
 */
public class QuesType6Holder extends QuesType15or4Holder {

    public QuesType6Holder(Context context, Question question, int position, int questionCount, String type, Activity activity) {
        super(context, asModel4(question), position, questionCount, type, activity);
    }

    private static Question asModel4(Question question) {
        Question model4 = new Gson().fromJson(new Gson().toJson(question), Question.class);
        model4.setQuestionModel(question.getQuestionModel().trim().replace('6', '4'));
        return model4;
    }
}
