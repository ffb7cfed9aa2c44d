/*
 * Groups homework entries by their property into preview entities and shows each group as a row
 * with a title and a nested list of that group's homework. The constructor and setData both
 * rebuild the groups from the given homework list, and setData also redraws every row. A row keeps
 * its normal size only when at least one module in its group has selected children. Otherwise it
 * is collapsed to zero size. Each holder reads the shared previewEntities list by position and
 * keeps one nested adapter, which later binds reuse.
 */
package com.zalrino.synstudy.engtask.task.arrange.content;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrino.synstudy.engtask.R;
import com.zalrino.synstudy.engtask.task.arrange.entity.ArrangeHomeWorkInfo;
import com.zalrino.synstudy.engtask.task.arrange.entity.ArrangeModuleInfo;
import com.zalrino.synstudy.engtask.task.arrange.entity.ArrangePreviewEntity;
import com.cylafen.kinsun.core.holder.ViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ArrangePreviewPropertyAdapter extends RecyclerView.Adapter {

    private List<ArrangeHomeWorkInfo> homeWorkInfos;
    private List<ArrangePreviewEntity> previewEntities;
    private ArrangeSelectContentPreviewFragment fragment;

    public ArrangePreviewPropertyAdapter(ArrangeSelectContentPreviewFragment fragment,
                                         List<ArrangeHomeWorkInfo> homeWorkInfos) {
        this.fragment = fragment;
        this.homeWorkInfos = homeWorkInfos;

        neatenData();
    }

    public void setData(List<ArrangeHomeWorkInfo> homeWorkInfos) {
        this.homeWorkInfos = homeWorkInfos;

        neatenData();
        notifyDataSetChanged();
    }

    /**
     * Rebuilds previewEntities in place. For each homework a probe entity is made from its
     * property; if contains/indexOf (which use equals) find a matching group, the homework joins
     * it, otherwise the probe becomes a new group. Example: properties A, B, A give two groups, A
     * holding the first and third homework and B the second. A null input returns early and leaves
     * the previous groups untouched.
     */
    private void neatenData() {
        if(homeWorkInfos == null){
            return;
        }

        // The list is created once and then cleared and refilled, not replaced.
        if (previewEntities == null) {
            previewEntities = new ArrayList<>();
        }
        previewEntities.clear();

        for (ArrangeHomeWorkInfo homeWorkInfo : homeWorkInfos) {
            ArrangePreviewEntity entity = new ArrangePreviewEntity(homeWorkInfo.getProperty());
            if (previewEntities.size() == 0) {
                entity.getHomeWorkInfos().add(homeWorkInfo);
                previewEntities.add(entity);
            } else {
                if (previewEntities.contains(entity)) {
                    int index = previewEntities.indexOf(entity);
                    previewEntities.get(index).getHomeWorkInfos().add(homeWorkInfo);
                } else {
                    entity.getHomeWorkInfos().add(homeWorkInfo);
                    previewEntities.add(entity);
                }
            }
        }

        if (previewEntities != null) {
            // Groups, each group's homework and each homework's modules are sorted in place, in
            // the order their compareTo defines.
            Collections.sort(previewEntities);
            for (ArrangePreviewEntity entity : previewEntities) {
                if (entity.getHomeWorkInfos() != null) {
                    Collections.sort(entity.getHomeWorkInfos());
                    for (ArrangeHomeWorkInfo homeWorkInfo : entity.getHomeWorkInfos()) {
                        if (homeWorkInfo.getModuleInfos() != null) {
                            Collections.sort(homeWorkInfo.getModuleInfos());
                        }
                    }

                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ArrangPreviewPropertyHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ArrangPreviewPropertyHolder h = (ArrangPreviewPropertyHolder) holder;
        h.setData(position);
        // Visibility is set on every bind because recycled holders can carry the previous
        // position's collapsed state.
        if(isContentSelected(previewEntities.get(position))){
            h.setVisibility(true);
        }else{
            h.setVisibility(false);
        }
    }

    /**
     * Returns true when any homework in the group has at least one module whose
     * getSeletedChildNum() is above zero. Example: one homework whose modules report 0 and 2 gives
     * true, while all zeros give false. A null homework list, or homework with null modules,
     * counts as nothing selected.
     */
    private boolean isContentSelected(ArrangePreviewEntity previewEntity){
        if(previewEntity.getHomeWorkInfos() != null){
            int selectedHomeworkNum = 0;
            for(ArrangeHomeWorkInfo homeWorkInfo: previewEntity.getHomeWorkInfos()){
                if(homeWorkInfo.getModuleInfos() != null){
                    int selectedModuleNum = 0;
                    for(ArrangeModuleInfo moduleInfo: homeWorkInfo.getModuleInfos()){
                        if(moduleInfo.getSeletedChildNum() > 0){
                            selectedModuleNum++;
                        }
                    }
                    if(selectedModuleNum > 0){
                        selectedHomeworkNum++;
                    }
                }
            }

            if(selectedHomeworkNum > 0){
                return true;
            }
        }

        return false;
    }

    @Override
    public int getItemCount() {
        if (previewEntities != null) {
            return previewEntities.size();
        }
        return 0;
    }

    public class ArrangPreviewPropertyHolder extends ViewHolder {

        TextView tv_title;
        RecyclerView rv_content;

        private ArrangePreviewAdapter adapter;

        ArrangPreviewPropertyHolder(ViewGroup itemView) {
            super(itemView, R.id.class, R.layout.arrange_preview_property_item);
        }

        public void setData(int position) {
            ArrangePreviewEntity previewEntity = previewEntities.get(position);
            tv_title.setText(previewEntity.getProperty().getModelTypeName());

            // The nested adapter and its vertical LinearLayoutManager are set up on the first bind
            // only. Later binds swap in the new group's homework list, so a recycled holder shows
            // the right content.
            if (adapter == null) {
                adapter = new ArrangePreviewAdapter(fragment, previewEntity.getHomeWorkInfos());
                rv_content.setAdapter(adapter);
                rv_content.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
            } else {
                adapter.setHomeWorkInfos(previewEntity.getHomeWorkInfos());
            }
        }

        /**
         * Hiding sets GONE and also shrinks the layout params to 0×0, because a RecyclerView child
         * keeps its layout size when only its visibility changes. Showing restores wrap-content
         * height and full width. setLayoutParams applies the change.
         */
        public void setVisibility(boolean showItem) {
            //重置布局参数
            RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) this.itemView.getLayoutParams();
            if (showItem) {
                param.height = RecyclerView.LayoutParams.WRAP_CONTENT;
                param.width = RecyclerView.LayoutParams.MATCH_PARENT;
                this.itemView.setVisibility(View.VISIBLE);
            } else {
                this.itemView.setVisibility(View.GONE);
                param.height = 0;
                param.width = 0;
            }
            this.itemView.setLayoutParams(param);
        }
    }
}
