/*
 * Backs the workbook grid. Each row gets a MainlistWorkbookViewHolder built with the parent
 * module's ID and star state. Bound holders are kept in displayHolders until they are recycled. As
 * a download observer, the adapter gets changed module entries and, on the main thread, refreshes
 * the progress of each tracked holder showing that same entry.
 */
package com.king.sysclearning.platform.mainlist.ui;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.king.sysclearning.platform.mainlist.entity.MainlistModuleMODInfo;
import com.king.sysclearning.platform.mainlist.logic.MainlistDownloadManager;

import java.util.ArrayList;
import java.util.List;

public class MainlistWorkbookAdapter extends RecyclerView.Adapter implements MainlistDownloadManager.ModularDownloadObserver {

    List<MainlistModuleMODInfo> datas;
    MainlistModuleListView moduleListView;
    /**
     * Filled on bind and reduced on recycle, so it tracks holders that may be on screen; remove
     * drops only one occurrence.
     */
    ArrayList<MainlistModuleViewHolder> displayHolders = new ArrayList<>();
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Set by the presenter after construction and before the adapter is attached;
     * onCreateViewHolder copies them into each new holder.
     */
    String parentModuleID, parentSelfLearnStarState;

    MainlistWorkbookAdapter(List<MainlistModuleMODInfo> datas, MainlistModuleListView moduleListView) {
        this.datas = datas;
        this.moduleListView = moduleListView;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MainlistWorkbookViewHolder(moduleListView,parent,parentModuleID,parentSelfLearnStarState);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only MainlistModuleViewHolder instances are bound and tracked, which includes the
        // MainlistWorkbookViewHolder created above.
        if (holder instanceof MainlistModuleViewHolder) {
            MainlistModuleViewHolder gridViewHolderimage = ((MainlistModuleViewHolder) holder);
            gridViewHolderimage.setData(datas.get(position));
            displayHolders.add(gridViewHolderimage);
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        displayHolders.remove(holder);
    }

    @Override
    public void onDownloadStateChanged(MainlistModuleMODInfo data) {
        mainHandler.post(() -> {
            for (MainlistModuleViewHolder viewHolder : displayHolders) {
                // Matches by reference, not equals. The update runs on the main looper because
                // the callback may arrive on another thread.
                if (data == viewHolder.data) viewHolder.setProgress();
            }
        });
    }
}
