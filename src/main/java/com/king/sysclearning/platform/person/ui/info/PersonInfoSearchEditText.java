/*
 * Single-line search field that acts as its own TextWatcher and editor action listener. It
 * forwards each finished edit and each search key press to one OnSearchClickListener; with no
 * listener set, both are dropped.
 */
package com.king.sysclearning.platform.person.ui.info;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * 学校搜索框：每次文字变化回调 afterTextChanged，点键盘的搜索键回调 onSearchClick
 */
public class PersonInfoSearchEditText extends AppCompatEditText implements TextWatcher, TextView.OnEditorActionListener {

    private OnSearchClickListener listener;

    public PersonInfoSearchEditText(Context context) {
        this(context, null);
    }

    public PersonInfoSearchEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PersonInfoSearchEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine(true);
        // Shows a search key on the keyboard, whose press arrives in onEditorAction as
        // IME_ACTION_SEARCH.
        setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        addTextChangedListener(this);
        setOnEditorActionListener(this);
    }

    public void setOnSearchClickListener(OnSearchClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // A hardware Enter counts too, but only on key down, so one press searches once instead of
        // twice.
        boolean search = actionId == EditorInfo.IME_ACTION_SEARCH
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                && event.getAction() == KeyEvent.ACTION_DOWN);
        if (search && listener != null) {
            listener.onSearchClick(v);
            // Returning true consumes the action; false leaves it to the default handling.
            return true;
        }
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs on every change, including setText calls made in code.
        if (listener != null) {
            listener.afterTextChanged(s);
        }
    }

    public interface OnSearchClickListener {
        void onSearchClick(android.view.View view);

        void afterTextChanged(Editable s);
    }
}
