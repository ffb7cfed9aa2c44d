/*
 * Feeds the main list from a list of data entities, where each entity's view type chooses among
 * empty, subject and end holders. Subject holders get the row position on bind and are collected
 * in a public list. They also receive window attach and detach calls, so their animations run only
 * while visible.
 */
package com.king.sysclearning.platform.app.ui.main;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.king.sysclearning.platform.app.R;
import com.king.sysclearning.platform.app.entity.AppMainDataEntity;

import java.util.ArrayList;
import java.util.List;

public class AppMainListAdapter extends RecyclerView.Adapter{

    /**
     * The caller's list is read directly, so item count and view types follow its current
     * contents.
     */
    private List<AppMainDataEntity> datas;
    AppMainActivity appMainActivity;
    /**
     * Each holder created for view type 1 is appended here. The adapter itself never removes one,
     * so the list grows with every new subject holder the RecyclerView creates.
     */
    public List<AppMainHolderSubject> subjects = new ArrayList<AppMainHolderSubject>();


    public AppMainListAdapter(AppMainActivity appMainActivity, List<AppMainDataEntity> datas) {
        this.datas = datas;
        this.appMainActivity = appMainActivity;
    }

    @Override
    public int getItemViewType(int position) {
        return datas.get(position).getViewType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 0 and 2 share one holder class with different layouts; a type outside 0 to 3
        // yields null.
        if(viewType == 0)
            return new AppMainHolderEmpty(parent, R.layout.app_activity_main_item_0);
        else if(viewType == 1) {
            AppMainHolderSubject holderSubject = new AppMainHolderSubject(appMainActivity, parent);
            subjects.add(holderSubject);
            return holderSubject;
        } else if(viewType == 2)
            return new AppMainHolderEmpty(parent, R.layout.app_activity_main_item_2);
        else if(viewType == 3)
            return new AppMainHolderEnd(parent);
        else
            return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders that are neither of these two classes get no bind call.
        if(holder instanceof AppMainHolderEmpty)
            ((AppMainHolderEmpty)holder).onBindViewHolder(datas.get(position));
        else if(holder instanceof AppMainHolderSubject)
            ((AppMainHolderSubject)holder).onBindViewHolder(datas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        return super.onFailedToRecycleView(holder);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Calls the base first, then lets the subject holder start its animation.
        if(holder instanceof AppMainHolderSubject) {
            ((AppMainHolderSubject) holder).onViewAttachedToWindow();
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops the subject holder's animation once its row leaves the window.
        if(holder instanceof AppMainHolderSubject) {
            ((AppMainHolderSubject) holder).onViewDetachedFromWindow();
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }
}
