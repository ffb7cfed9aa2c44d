/*
 * A labelled row for the registration page. It inflates a layout with a title, a value text and an
 * arrow into itself. It exposes setters for the two texts, their enabled state and the arrow's
 * visibility, plus a getter for the value text.
 */
package com.zalrino.synstudy.english.function.dubcompetition;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.english.R;

/**
 * item 布局
 */
public class DubcompetitionApplyItemView extends PercentRelativeLayout {
    /**
     * All three are looked up once in init, which every constructor calls, so the setters can use
     * them directly.
     */
    private TextView title, text;
    private ImageView arrow;
    public DubcompetitionApplyItemView(Context context) {
    super(context);
    init(context);
    }
    public DubcompetitionApplyItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
    }
    public DubcompetitionApplyItemView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
    }
    private void init(Context context) {
    LayoutInflater.from(context).inflate(R.layout.dubcompetition_apply_item, this, true);
    title = findViewById(R.id.tv_title);
    text = findViewById(R.id.et_text);
    arrow = findViewById(R.id.iv_arrow);
    }
    /**
     * The one-argument overloads always enable the view; the two-argument ones take the flag.
     */
    public void setTitle(String content) {
    title.setText(content);
    title.setEnabled(true);
    }
    public void setTitle(String content, boolean enable) {
    title.setText(content);
    title.setEnabled(enable);
    }
    public void setText(String content) {
    text.setText(content);
    text.setEnabled(true);
    }
    /**
     * Returns an empty string rather than null, so callers can concatenate the result directly.
     */
    public String getText() {
    return text.getText() != null ? text.getText().toString() : "";
    }
    public void setText(String content, boolean enable) {
    text.setText(content);
    text.setEnabled(enable);
    }
    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE.
     */
    public void setArrowVisiable(int visiable) {
    arrow.setVisibility(visiable);
    }
}
