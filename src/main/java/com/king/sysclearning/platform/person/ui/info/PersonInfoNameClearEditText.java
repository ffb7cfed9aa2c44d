/*
 * Adds nothing to ArrangeClearEditText: its three constructors only pass their arguments up, so
 * the person module has its own class to name in layouts while all clear icon behaviour comes from
 * the parent.
 */
package com.king.sysclearning.platform.person.ui.info;

import android.content.Context;
import android.util.AttributeSet;

import com.zalrino.synstudy.engtask.task.arrange.content.ArrangeClearEditText;

/**
 * 修改昵称的输入框：有焦点且有文字时右侧显示清除图标，点击清空（同 ArrangeClearEditText）
 */
public class PersonInfoNameClearEditText extends ArrangeClearEditText {

    public PersonInfoNameClearEditText(Context context) {
        super(context);
    }

    public PersonInfoNameClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PersonInfoNameClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
