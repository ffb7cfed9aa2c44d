/*
 * Shows speaking sub-modules in a RecyclerView, one row per ArrangeSpeakSubModuleInfo, with the
 * item's second-level name and a toggle button. The button flips the item's select flag in the
 * shared list, relabels itself with the "arrange_remove" or "arrange_add" string from the
 * fragment's resources, and then calls fragment.onContentSelected(). Tapping the row itself calls
 * fragment.onContentClicked with the row position. The list is held by reference, so selection
 * changes are written straight into the objects the fragment passed in.
 */
package com.zalrino.synstudy.engtask.task.arrange.content;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.zalrino.synstudy.engtask.R;
import com.zalrino.synstudy.engtask.task.arrange.entity.ArrangeSpeakInfo;
import com.cylafen.kinsun.core.holder.ViewHolder;

import java.util.List;

public class ArrangeSpeakAdapter extends RecyclerView.Adapter {

    /**
     * Shared with the owning fragment: select flags changed by the row buttons land in these same
     * objects.
     */
    private List<ArrangeSpeakInfo.ArrangeSpeakSubModuleInfo> moduleInfos;
    private ArrangeSelectContentSpeakFragment fragment;

    public ArrangeSpeakAdapter(ArrangeSelectContentSpeakFragment fragment, List<ArrangeSpeakInfo.ArrangeSpeakSubModuleInfo> moduleInfos) {
        this.fragment = fragment;
        this.moduleInfos = moduleInfos;
    }

    /**
     * Replaces the whole list and calls notifyDataSetChanged, so every visible row rebinds from
     * the new data.
     */
    public void setModuleInfos(List<ArrangeSpeakInfo.ArrangeSpeakSubModuleInfo> moduleInfos) {
        this.moduleInfos = moduleInfos;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ArrangeSpeakHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ArrangeSpeakHolder)holder).setData(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty and gives zero rows instead of throwing.
        if (moduleInfos!=null&&moduleInfos.size()>0){
            return moduleInfos.size();
        } else {
            return 0;
        }
    }

    public class ArrangeSpeakHolder extends ViewHolder{

        private TextView tv_text;
        private Button btn_remove_and_add;


        public ArrangeSpeakHolder(ViewGroup parent) {
            super(parent, R.id.class, R.layout.arrange_speak_item);
        }

        /**
         * The button's selected state and its label both come from the item's select flag, so a
         * recycled row never shows the previous item's state.
         */
        public void setData(int position){
            tv_text.setText(moduleInfos.get(position).getSecondModuleName());
            btn_remove_and_add.setSelected(moduleInfos.get(position).isSelect());
            if (moduleInfos.get(position).isSelect()){
                btn_remove_and_add.setText(fragment.iResource().getString("arrange_remove"));
            } else {
                btn_remove_and_add.setText(fragment.iResource().getString("arrange_add"));
            }
            btn_remove_and_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The view's selected state decides which way the toggle goes; setData and
                    // this listener always set it together with the data flag, which keeps the two
                    // equal.
                    if (!v.isSelected()){
                        v.setSelected(true);
                        moduleInfos.get(position).setSelect(true);
                        btn_remove_and_add.setText(fragment.iResource().getString("arrange_remove"));
                    } else {
                        v.setSelected(false);
                        moduleInfos.get(position).setSelect(false);
                        btn_remove_and_add.setText(fragment.iResource().getString("arrange_add"));
                    }
                    fragment.onContentSelected();
                }
            });
            // Tapping elsewhere on the row reports the position bound in setData to the fragment.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fragment.onContentClicked(position);
                }
            });

        }
    }
}
