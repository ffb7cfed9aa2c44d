package com.zalrino.sunnytask.widgets;

import android.app.Activity;
import android.content.Context;

import com.zalrino.sunnytask.bean.Question;

/**
 * The page of an M14 question (look at the question's picture, choose the words that fit it): QuesType12Holder's
 * choice page, which draws M14's options with their own grid cell (the letter and the words). An M14 question
 * always carries its picture (ImgUrl): the page keeps no room for a question without one, as M12's does.
 */
public class QuesType14Holder extends QuesType12Holder {

    public QuesType14Holder(Context context, Question question, int position, int questionCount, String type, Activity activity) {
        super(context, question, position, questionCount, type, false, activity);
    }
}
