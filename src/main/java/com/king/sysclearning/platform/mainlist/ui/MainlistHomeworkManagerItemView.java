/*
 * Compound view that inflates its own layout and exposes setters for the icon and the title. Each
 * constructor runs init, so both child views exist before any setter is called.
 */
package com.king.sysclearning.platform.mainlist.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.king.sysclearning.R;

/**
 * 任务管理页的一个入口：左边图标，右边标题
 */
public class MainlistHomeworkManagerItemView extends LinearLayout {
    private ImageView icon;
    private TextView title;

    public MainlistHomeworkManagerItemView(Context context) {
        super(context);
        init(context);
    }

    public MainlistHomeworkManagerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MainlistHomeworkManagerItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context mContext) {
        // attachToRoot true puts the layout's children under this LinearLayout, which is why the
        // findViewById calls below can find them.
        LayoutInflater.from(mContext).inflate(R.layout.mainlist_homework_manager_item, this, true);
        icon = (ImageView) findViewById(R.id.mainlist_homework_manager_item_icon);
        title = (TextView) findViewById(R.id.mainlist_homework_manager_item_title);
    }

    /**
     * resid is a drawable resource id, shown at once.
     */
    public void setIcon(int resid) {
        icon.setImageResource(resid);
    }

    public void setTitle(String txt) {
        title.setText(txt);
    }
}
