/*
 * Binds one message row, showing a push's title and content, and hands taps back to the owning
 * list fragment. The adapter calls onBindViewHolder for each row, which stores the entity so that
 * a later onClick forwards that same row's entity to the fragment's itemClick.
 */
package com.zalrino.synstudy.english.function.activitymessage;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.activitymessage.entity.ActivityMessageMessageEntity;
import com.cylafen.kinsun.core.holder.HelperUtil;
import com.cylafen.kinsun.core.holder.Onclick;
import com.cylafen.kinsun.core.holder.ViewHolder;

public class ActivitymessageMItemHolder extends ViewHolder implements View.OnClickListener {

    TextView tv_title;
    TextView tv_content;

    @Onclick
    RelativeLayout rl_detail_message;

    ActivitymessageMainFragment mFragment;
    ActivityMessageMessageEntity entity;

    public ActivitymessageMItemHolder(ViewGroup parent, ActivitymessageMainFragment fragment) {
        super(parent, R.id.class, R.layout.activitymessage_message_item);
        mFragment = fragment;
    }


    /**
     * Reassigned on every bind, so a recycled holder always reports the message it currently
     * shows.
     */
    public void onBindViewHolder(ActivityMessageMessageEntity mEntity, int position) {
        entity = mEntity;
        HelperUtil.initSetText(tv_title, mEntity.getPushTitle());
        HelperUtil.initSetText(tv_content, mEntity.getPushContent());

    }

    @Override
    public void onClick(View v) {
        mFragment.itemClick(entity);
    }
}
