/*
 * RecyclerView adapter for the module list. It binds each XymainlistModuleInfo to a
 * XymainlistModuleViewHolder and, as a download observer, updates progress on holders that are
 * currently showing the changed item. displayHolders tracks bound holders: each is added on bind
 * and removed on recycle.
 */
package com.zalrino.english.youxue.xymainlist;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.zalrino.english.youxue.xymainlist.entity.XymainlistModuleInfo;
import com.zalrino.english.youxue.xymainlist.logic.XymainlistDownloadManager;

import java.util.ArrayList;
import java.util.List;

public class XymainlistModuleAdapter extends RecyclerView.Adapter implements XymainlistDownloadManager.ModularDownloadObserver {

    private Context context;
    private XymainlistModuleListView moduleListView;
    /**
     * Never null, because both the constructor and setDatas replace null with an empty list.
     */
    private List<XymainlistModuleInfo> datas;

    /**
     * Replacing the data triggers a full notifyDataSetChanged.
     */
    public void setDatas(List<XymainlistModuleInfo> datas){
        if (datas != null)
            this.datas = datas;
        else
            this.datas = new ArrayList<>();
        notifyDataSetChanged();
    }

    private List<XymainlistModuleViewHolder> displayHolders = new ArrayList<>();

    public XymainlistModuleAdapter(XymainlistModuleListView moduleListView, List<XymainlistModuleInfo> datas) {
        this.moduleListView = moduleListView;
        // The view must be a XymainlistModuleListFragment, or this cast throws. Its activity
        // serves as the context.
        this.context = ((XymainlistModuleListFragment) moduleListView).getActivity();

        if (datas != null)
            this.datas = datas;
        else
            this.datas = new ArrayList<>();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new XymainlistModuleViewHolder(moduleListView, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        XymainlistModuleViewHolder viewHolder = (XymainlistModuleViewHolder) holder;
        viewHolder.setData(datas.get(position));
        displayHolders.add(viewHolder);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        displayHolders.remove((XymainlistModuleViewHolder) holder);
    }

    @Override
    public void onDownloadStateChanged(final XymainlistModuleInfo modularInfo) {
        // Holders are matched by object identity, so only the same info instance that was bound
        // receives the update. Posting to the main looper runs setProgress on the UI thread
        // whichever thread reports the change.
        for (int i = 0; i < displayHolders.size(); i++) {
            final XymainlistModuleViewHolder holder = displayHolders.get(i);
            if (modularInfo != holder.getData()) {
                continue;
            }
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    holder.setProgress();
                }
            });
        }
    }

}
