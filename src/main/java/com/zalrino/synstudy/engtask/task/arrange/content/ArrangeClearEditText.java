/*
 * Edit text that shows a clear icon in its right compound-drawable slot and empties the text when
 * that icon is tapped. The icon appears only while the field has focus and holds text. init
 * registers the view as its own focus listener and text watcher so that this rule stays current.
 * setClearDrawableGone(true) makes setClearIconVisible do nothing, which leaves the icon as it
 * was. setShakeAnimation attaches a short horizontal shake.
 */
package com.zalrino.synstudy.engtask.task.arrange.content;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.zalrino.synstudy.engtask.R;

public class ArrangeClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {

    private Drawable mClearDrawable;    //一叉删除图标
    private boolean hasFocus;           //控件是否有焦点
    private boolean isClearDrawableGone = false; //是否隐藏取消图标

    public ArrangeClearEditText(Context context) {
        this(context, null);
    }

    public ArrangeClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ArrangeClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

        //获得DrawableRight图标
        mClearDrawable = getCompoundDrawables()[2];
        // If the XML layout supplies a right drawable, it becomes the clear icon; otherwise the
        // default icon is loaded.
        if (mClearDrawable == null) {
            mClearDrawable = getResources().getDrawable(R.drawable.arrange_confirm_icon_cleartext);
        }
        // setCompoundDrawables draws each drawable with its existing bounds, so the bounds are set
        // here to the intrinsic size.
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        //默认设置隐藏图标
        setClearIconVisible(false);
        //设置焦点改变的监听
        setOnFocusChangeListener(this);
        //设置输入框里面内容发生改变的监听
        addTextChangedListener(this);
    }

    /**
     * 当deleteIcon出现时,手指抬起时处理图标的点击事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Hit test on release, only while the icon is showing. The icon occupies x between
        // getWidth() - getTotalPaddingRight() and getWidth() - getPaddingRight(). For example,
        // width 300, total right padding 60 and padding 10 give 240 < x < 290. The event still
        // reaches super, so normal cursor handling continues.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            if (event.getX() > getWidth() - getTotalPaddingRight() && (event.getX() < getWidth() - getPaddingRight())) {
                setText("");
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection ic = super.onCreateInputConnection(outAttrs);
        if (null != ic) {
            // Clears IME_FLAG_NO_ENTER_ACTION so the keyboard can offer the configured action key
            // instead of a plain newline.
            outAttrs.imeOptions &= ~EditorInfo.IME_FLAG_NO_ENTER_ACTION;
        }
        return ic;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // hasFocus is the value saved by onFocusChange. Text set while the field is unfocused
        // therefore leaves the icon hidden.
        setClearIconVisible(hasFocus && s.length() > 0);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    //为了方便调用设置了一个左右晃动的动画
    public void setShakeAnimation() {
        this.setAnimation(setShakeAnimation(10));
    }

    /**
     * CycleTimes晃动次数
     */
    private Animation setShakeAnimation(int CycleTimes) {
        // Moves 10 px along x. CycleInterpolator(10) swings the value between -1 and 1 ten times
        // in 500 ms, so the view shakes between -10 and 10 px, 50 ms per cycle.
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(CycleTimes));
        translateAnimation.setDuration(500);
        return translateAnimation;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Saved for onTextChanged, which decides visibility from it.
        this.hasFocus = hasFocus;
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    protected void setClearIconVisible(boolean visible) {
        //是否是直接隐藏状态
        if(isClearDrawableGone){
            // While this flag is set, calls to show the icon and calls to hide it are both
            // ignored.
            return;
        }
        Drawable right = visible ? mClearDrawable : null;
        // Keeps the left, top and bottom drawables and replaces only the right slot.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    public void setClearDrawableGone(boolean isClearDrawableGone) {
        this.isClearDrawableGone = isClearDrawableGone;
    }
}
