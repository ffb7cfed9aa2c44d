/*
 * Holds the views of one row in the own-dub list; the base class is given the row layout and the
 * R.id class. The fields are package-private, and FunnydubPublishedAdapter reads them directly
 * when binding a published video.
 */
package com.zalrino.synstudy.english.function.funnydub.ui.box;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.english.R;
import com.cylafen.kinsun.core.holder.ViewHolder;

public class FunnydubOwnDubViewHolder extends ViewHolder {
    TextView tv_day;
    TextView tv_month;
    SimpleDraweeView sdv_video_img;
    TextView tv_title;
    TextView tv_share;
    ImageButton ib_check;
    ImageView iv_score;
    View line_left,line_right;
    View space;
    PercentRelativeLayout prl_down;
    public FunnydubOwnDubViewHolder(ViewGroup viewGroup) {
        super(viewGroup, R.id.class, R.layout.funnydub_item_owndub_list);
    }
}
