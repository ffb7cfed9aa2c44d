// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout), which no registry serves.
// A footer that tells in words whether to pull, release, or that it is loading or done.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class ClassicsFooter extends LinearLayout implements RefreshFooter {

    public static String TEXT_PULLING = "上拉加载更多";
    public static String TEXT_RELEASE = "释放立即加载";
    public static String TEXT_BUSY = "正在加载...";
    public static String TEXT_FINISH = "加载完成";
    public static String TEXT_FAILED = "加载失败";

    private final TextView titleText;
    private int finishDuration = 500;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassicsFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                getResources().getDisplayMetrics()));
        // Only a single line of text is built here, whereas the library's ClassicsFooter also
        // shows an arrow and a progress spinner beside its text.
        titleText = new TextView(context);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleText.setTextColor(Color.DKGRAY);
        titleText.setText(TEXT_PULLING);
        addView(titleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** The background colour. */
    public ClassicsFooter setPrimaryColor(int primaryColor) {
        setBackgroundColor(primaryColor);
        return this;
    }

    /** The text colour. */
    public ClassicsFooter setAccentColor(int accentColor) {
        titleText.setTextColor(accentColor);
        return this;
    }

    /** How long (ms) the outcome stays shown after finishing; zero or less closes at once. */
    public ClassicsFooter setFinishDuration(int delay) {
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
            case PullToUpLoad:
            case LoadFinish:
                titleText.setText(TEXT_PULLING);
                break;
            case ReleaseToLoad:
                titleText.setText(TEXT_RELEASE);
                break;
            case Loading:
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
