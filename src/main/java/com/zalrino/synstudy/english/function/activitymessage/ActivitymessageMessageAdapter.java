/*
 * Turns a list of days, each a list of messages, into one flat list for a RecyclerView, with a
 * header entry before each non-empty day. Header entries are new entities built from the day's
 * first clock and flagged as group, and the view type and holder class follow that flag.
 */
package com.zalrino.synstudy.english.function.activitymessage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.zalrino.synstudy.english.function.activitymessage.entity.ActivityMessageMessageEntity;

import java.util.ArrayList;

public class ActivitymessageMessageAdapter extends RecyclerView.Adapter {

    private static final int NORMAL_ITEM = 0;
    private static final int GROUP_ITEM = 1;
    Context mContext;
    ArrayList<ArrayList<ActivityMessageMessageEntity>> mMessageMParents;
    /**
     * Flat rows derived from mMessageMParents; dealData rebuilds them, and every adapter callback
     * reads them by position.
     */
    ArrayList<ActivityMessageMessageEntity> mMessageEntities;

    ActivitymessageMainFragment mFragment;


    public ActivitymessageMessageAdapter(Context context, ArrayList<ArrayList<ActivityMessageMessageEntity>> entities, ActivitymessageMainFragment fragment) {
        mContext = context;
        mMessageMParents = entities;
        mFragment = fragment;

        dealData();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == NORMAL_ITEM) {
            return new ActivitymessageMItemHolder(parent, mFragment);
        } else {
            return new ActivitymessageMTimeItemHolder(parent, mFragment);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The holder's class, chosen in onCreateViewHolder from getItemViewType, decides which
        // bind runs.
        if (holder instanceof ActivitymessageMItemHolder) {
            ActivitymessageMItemHolder mHolder = (ActivitymessageMItemHolder) holder;
            mHolder.onBindViewHolder(mMessageEntities.get(position), position);
        } else {
            ActivitymessageMTimeItemHolder mHolder = (ActivitymessageMTimeItemHolder) holder;
            mHolder.onBindViewHolder(mMessageEntities.get(position), position);
        }

    }

    @Override
    public int getItemCount() {
        return mMessageEntities == null ? 0 : mMessageEntities.size();
    }


    @Override
    public int getItemViewType(int position) {
        if (mMessageEntities.get(position).isGroup())
            return GROUP_ITEM;
        return NORMAL_ITEM;
    }

    public void setData(ArrayList<ArrayList<ActivityMessageMessageEntity>> entities) {

        mMessageMParents = entities;
        mMessageEntities.clear();
        dealData();

    }

    /**
     * Appends into the list object last passed in, so the caller's list grows too.
     */
    public void addData(ArrayList<ArrayList<ActivityMessageMessageEntity>> entities) {

        mMessageMParents.addAll(entities);
        // dealData rebuilds the flat list from all groups
        mMessageEntities.clear();
        dealData();

    }

    /**
     * Appends to mMessageEntities without clearing it, so callers clear it first. Example: days
     * [[a, b], [], [c]] give [header(a's clock), a, b, header(c's clock), c], five rows; an empty
     * day adds nothing.
     */
    public void dealData() {

        if (mMessageEntities == null) {
            mMessageEntities = new ArrayList<>();
        }

        for (int i = 0; i < mMessageMParents.size(); i++) {

            if (mMessageMParents.get(i).size() > 0) {
                String clock = mMessageMParents.get(i).get(0).getPushClock();
                mMessageEntities.add(new ActivityMessageMessageEntity(clock, true));
            }

            mMessageEntities.addAll(mMessageMParents.get(i));

        }


        notifyDataSetChanged();

    }

}
