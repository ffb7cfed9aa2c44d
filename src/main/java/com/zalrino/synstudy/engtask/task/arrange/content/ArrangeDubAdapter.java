/*
 * Lists dub module entries in a RecyclerView, one row for each ArrangeDubSecondModuleInfo, and
 * labels each row from its second-module id. setSecondModuleInfos swaps in a new list and redraws
 * every row. A null list or an empty list produces no rows.
 */
package com.zalrino.synstudy.engtask.task.arrange.content;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrino.synstudy.engtask.R;
import com.zalrino.synstudy.engtask.task.arrange.entity.ArrangeDubSecondModuleInfo;
import com.cylafen.kinsun.core.holder.ViewHolder;

import java.util.List;

public class ArrangeDubAdapter extends RecyclerView.Adapter {
    private ArrangeSelectContentDubFragment fragment;
    private List<ArrangeDubSecondModuleInfo> secondModuleInfos;

    public ArrangeDubAdapter(ArrangeSelectContentDubFragment fragment, List<ArrangeDubSecondModuleInfo> secondModuleInfos){
        this.fragment = fragment;
        this.secondModuleInfos = secondModuleInfos;
    }

    public void setSecondModuleInfos(List<ArrangeDubSecondModuleInfo> secondModuleInfos){
        this.secondModuleInfos = secondModuleInfos;
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same holder type, so viewType is not consulted.
        RecyclerView.ViewHolder holder = new ArrangeDubHolder(parent);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ArrangeDubHolder)holder).setData(position);
    }

    @Override
    public int getItemCount() {
        if(secondModuleInfos != null && secondModuleInfos.size() > 0){
            return secondModuleInfos.size();
        }
        return 0;
    }

    public class ArrangeDubHolder extends ViewHolder {
        // Bound by the base ViewHolder from R.id field names
        private TextView tv_text;
        private RecyclerView rv_content;
        private ArrangeDubChildAdapter adapter;

        public ArrangeDubHolder(ViewGroup parent){
            super(parent, R.id.class,R.layout.arrange_dub_father_item);
        }

        public void setData(int position) {
            // Id "1" labels the row as in-class dubbing and id "2" as out-of-class dubbing. Any
            // other id leaves the text unchanged, so a recycled row keeps the label from its
            // previous bind.
            if("1".equals(secondModuleInfos.get(position).getSecondModularID())){
                tv_text.setText("课内配音");
            }else if("2".equals(secondModuleInfos.get(position).getSecondModularID())){
                tv_text.setText("课外配音");
            }
        }
    }
}
