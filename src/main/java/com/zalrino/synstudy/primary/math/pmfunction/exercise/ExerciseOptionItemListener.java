/*
 * Callback through which exercise option views report a finished answer: a question or result
 * object, a type code, whether the answer is right, and a result text.
 */
package com.zalrino.synstudy.primary.math.pmfunction.exercise;

public interface ExerciseOptionItemListener {
    //（questionInfo,选中的那个,答案是否正确,答案解析）
    void itemClick(Object questionInfo,int type,boolean answeIsRight,String mResultStr);
}
