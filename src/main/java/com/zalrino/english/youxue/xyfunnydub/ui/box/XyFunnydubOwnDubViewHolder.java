/*
 * Holds the views of one row in the own-dub list, and the constructor hands the parent, the
 * generated R.id class and the row layout to the base holder. Adapters in this package read and
 * set its package-private fields directly.
 */
package com.zalrino.english.youxue.xyfunnydub.ui.box;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.english.R;
import com.cylafen.kinsun.core.holder.ViewHolder;

public class XyFunnydubOwnDubViewHolder extends ViewHolder {

    View space;
    TextView tv_month, tv_day;
    SimpleDraweeView sdv_video_img;
    TextView tv_title;

    PercentRelativeLayout prl_down;
    View line_left, line_right;
    TextView tv_share;
    ImageButton ib_check;

    ImageView iv_score;

    public XyFunnydubOwnDubViewHolder(ViewGroup parent){
        super(parent, R.id.class, R.layout.xyfunnydub_item_owndub_list);
    }
}
