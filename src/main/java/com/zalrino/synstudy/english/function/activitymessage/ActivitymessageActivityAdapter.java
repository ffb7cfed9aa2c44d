/*
 * RecyclerView adapter for the activity list that uses a single row type and holds the list it is
 * given, not a copy. Every row is an ActivitymessageACTItemHolder tied to the fragment. setData
 * replaces the list for page one, and addData appends later pages to the same list; each is
 * followed by a full notifyDataSetChanged.
 */
package com.zalrino.synstudy.english.function.activitymessage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.cylafen.kinsun.net.core.OwnPushInfoEntity;

import java.util.ArrayList;

public class ActivitymessageActivityAdapter extends RecyclerView.Adapter {

    Context mContext;

    ActivitymessageActivityFragment mFragment;

    ArrayList<OwnPushInfoEntity> ownPushInfoEntities;


    public ActivitymessageActivityAdapter(Context mContext, ArrayList<OwnPushInfoEntity> examInfoEntities, ActivitymessageActivityFragment fragment) {
        this.mContext = mContext;
        this.ownPushInfoEntities = examInfoEntities;
        this.mFragment = fragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ActivitymessageACTItemHolder(parent, mFragment);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only holders of the one row type are bound, using the adapter position as the list
        // index.
        if (holder instanceof ActivitymessageACTItemHolder) {
            ((ActivitymessageACTItemHolder) holder).onBindViewHolder(ownPushInfoEntities.get(position), position);
        }

    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return ownPushInfoEntities == null ? 0 : ownPushInfoEntities.size();
    }

    public void setData(ArrayList<OwnPushInfoEntity> mActInfoEntities) {
        ownPushInfoEntities = mActInfoEntities;
        notifyDataSetChanged();
    }

    public void addData(ArrayList<OwnPushInfoEntity> mActInfoEntities) {
        // Appends into the list held now, which is the list object passed to the constructor or to
        // setData, so that list has to exist here.
        ownPushInfoEntities.addAll(mActInfoEntities);
        notifyDataSetChanged();
    }
}
