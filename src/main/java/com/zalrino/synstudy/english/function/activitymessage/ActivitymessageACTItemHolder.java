/*
 * Row holder for the activity list, built from R.id.class and the activitymessage_activity_item
 * layout. onBindViewHolder fills the title, content and image from a push entity and keeps that
 * entity, and onClick passes the kept entity to the owning fragment's itemClick.
 */
package com.zalrino.synstudy.english.function.activitymessage;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalrino.synstudy.english.R;
import com.cylafen.kinsun.core.holder.HelperUtil;
import com.cylafen.kinsun.core.holder.Onclick;
import com.cylafen.kinsun.core.holder.ViewHolder;
import com.cylafen.kinsun.net.core.OwnPushInfoEntity;

public class ActivitymessageACTItemHolder extends ViewHolder implements View.OnClickListener {


    ActivitymessageActivityFragment mFragment;

    TextView tv_title;
    TextView tv_content;
    SimpleDraweeView sdv_item;
    /**
     * onClick does not check which view was clicked, so any click it receives reports the current
     * entity.
     */
    @Onclick
    RelativeLayout rl_detail_act;

    OwnPushInfoEntity entity;

    public ActivitymessageACTItemHolder(ViewGroup parent, ActivitymessageActivityFragment fragment) {
        super(parent, R.id.class, R.layout.activitymessage_activity_item);
        this.mFragment = fragment;
    }

    public void onBindViewHolder(OwnPushInfoEntity data, int position) {
        entity = data;
        // A row whose entity or whose activity is null is blanked instead, so a recycled holder
        // does not keep the previous row's text and image. entity is still set, possibly to null,
        // and itemClick ignores null.
        if (entity != null && entity.getActivity() != null) {
            HelperUtil.initSetText(tv_title, data.getPushTitle());
            HelperUtil.initSetText(tv_content, data.getPushContent());
            sdv_item.setImageURI(data.getLocationImg());
        } else {
            tv_title.setText(null);
            tv_content.setText(null);
            sdv_item.setImageURI((Uri) null);
        }
    }


    @Override
    public void onClick(View view) {
        mFragment.itemClick(entity);
    }
}
