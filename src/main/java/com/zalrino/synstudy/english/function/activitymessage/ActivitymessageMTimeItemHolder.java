/*
 * Binds a day header row by turning a push's clock string into a short month, day and weekday
 * label for the list's group headers.
 */
package com.zalrino.synstudy.english.function.activitymessage;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.activitymessage.entity.ActivityMessageMessageEntity;
import com.cylafen.kinsun.core.holder.HelperUtil;
import com.cylafen.kinsun.core.holder.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ActivitymessageMTimeItemHolder extends ViewHolder {

    TextView tv_time;

    ActivitymessageMainFragment mFragment;
    ActivityMessageMessageEntity entity;

    public ActivitymessageMTimeItemHolder(ViewGroup parent, ActivitymessageMainFragment fragment) {
        super(parent, R.id.class, R.layout.activitymessage_message_time_item);
        mFragment = fragment;
    }


    public void onBindViewHolder(ActivityMessageMessageEntity mEntity, int position) {
        entity = mEntity;
        // An empty clock leaves tv_time unchanged, so a recycled holder can still show the label
        // of the row it held before.
        if (TextUtils.isEmpty(mEntity.getPushClock()))
            return;

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {
            Date date = simpleDateFormat.parse(mEntity.getPushClock());
            // The output is month and day followed by the weekday name in the device's default
            // locale. A clock that can't be parsed throws, and the exception is only printed,
            // which again leaves the old text.
            SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 E");
            String dateStr = sdf.format(date);
            HelperUtil.initSetText(tv_time, dateStr);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
