// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout), which no registry serves.
// A header that tells in words whether to pull, release, or that it is refreshing or done.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class ClassicsHeader extends LinearLayout implements RefreshHeader {

    public static String TEXT_PULLING = "下拉可以刷新";
    public static String TEXT_RELEASE = "释放立即刷新";
    public static String TEXT_BUSY = "正在刷新...";
    public static String TEXT_FINISH = "刷新完成";
    public static String TEXT_FAILED = "刷新失败";

    private final TextView titleText;
    private int finishDuration = 500;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassicsHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                getResources().getDisplayMetrics()));
        // Only a single line of text is built here, whereas the library's ClassicsHeader also
        // shows an arrow, a progress spinner and a last-update time beside its title.
        titleText = new TextView(context);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleText.setTextColor(Color.DKGRAY);
        titleText.setText(TEXT_PULLING);
        addView(titleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** The background colour. */
    public ClassicsHeader setPrimaryColor(int primaryColor) {
        setBackgroundColor(primaryColor);
        return this;
    }

    /** The text colour. */
    public ClassicsHeader setAccentColor(int accentColor) {
        titleText.setTextColor(accentColor);
        return this;
    }

    /** How long (ms) the outcome stays shown after finishing; zero or less closes at once. */
    public ClassicsHeader setFinishDuration(int delay) {
        finishDuration = delay;
        return this;
    }

    /** The text shown now. */
    public CharSequence getTitleText() {
        return titleText.getText();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            case None:
            case PullDownToRefresh:
            case RefreshFinish:
                titleText.setText(TEXT_PULLING);
                break;
            case ReleaseToRefresh:
                titleText.setText(TEXT_RELEASE);
                break;
            case Refreshing:
                titleText.setText(TEXT_BUSY);
                break;
            default:
                break;
        }
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        titleText.setText(success ? TEXT_FINISH : TEXT_FAILED);
        return finishDuration;
    }
}
