/*
 * Compound list-row view that inflates its own layout holding an icon, a title and a
 * selected-count badge. The badge starts hidden and is shown only for a positive count.
 */
package com.zalrino.synstudy.engtask.task.arrange.content;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.engtask.R;

public class ArrangeSelectContentMainItemView extends PercentRelativeLayout {
    private ImageView icon;
    private TextView title;
    private TextView selectNum;

    public ArrangeSelectContentMainItemView(Context context) {
        super(context);
        // Every constructor routes to init, so the child views exist however the view is created.
        init(context);
    }


    public ArrangeSelectContentMainItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ArrangeSelectContentMainItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context mContext) {
        // Inflates into this view itself, which is why findViewById works right after.
        LayoutInflater.from(mContext).inflate(R.layout.arrange_select_content_main_item, this, true);
        icon = (ImageView) findViewById(R.id.iv_icon);
        title = (TextView) findViewById(R.id.tv_text);
        selectNum = (TextView) findViewById(R.id.tv_already_select_num);
        selectNum.setVisibility(INVISIBLE);
    }

    public void setIcon(int resid) {
        icon.setBackgroundResource(resid);
    }

    public void setTitle(String txt) {
        title.setText(txt);
    }

    public void setSelectNum(int num) {
        // Zero or negative counts reset the text to "0" and hide the badge. For example, 3 shows
        // "3".
        if (num <= 0) {
            selectNum.setText(0 + "");
            selectNum.setVisibility(INVISIBLE);
        } else {
            selectNum.setText(num + "");
            selectNum.setVisibility(VISIBLE);
        }
    }

    public void setSelectNumVisiable(int visiable) {
        // Sets visibility directly, leaving the text as it is, and can override what setSelectNum
        // decided.
        selectNum.setVisibility(visiable);
    }

}
