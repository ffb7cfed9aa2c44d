package com.zalrino.sunnytask.widgets;

import android.app.Activity;
import android.content.Context;

import com.zalrino.sunnytask.bean.Question;

/**
 * The page of an M6/S6/Y6 question (listen and choose one option per small question): the choice page of
 * models 4 and 15.
 */
public class QuesType6Holder extends QuesType15or4Holder {

    public QuesType6Holder(Context context, Question question, int position, int questionCount, String type, Activity activity) {
        super(context, question, position, questionCount, type, activity);
    }
}
