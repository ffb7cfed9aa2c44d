package com.zalrino.sunnytask.widgets;

import android.app.Activity;
import android.content.Context;

import com.zalrino.sunnytask.bean.Question;

/**
 * The page of an M14 question (choose the picture): QuesType12Holder's choice grid, which draws M14's options
 * with their own grid cell.
 */
public class QuesType14Holder extends QuesType12Holder {

    public QuesType14Holder(Context context, Question question, int position, int questionCount, String type, Activity activity) {
        super(context, question, position, questionCount, type, false, activity);
    }
}
