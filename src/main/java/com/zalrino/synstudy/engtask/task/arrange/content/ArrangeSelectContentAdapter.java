/*
 * Shows a list of arbitrary objects for the main content fragment, creating each row from the main
 * item layout with its selection count hidden. onBindViewHolder writes nothing into the rows, so
 * they keep their inflated content, and the row count follows the size of datas.
 */
package com.zalrino.synstudy.engtask.task.arrange.content;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrino.synstudy.engtask.R;
import com.cylafen.kinsun.core.holder.ViewHolder;

import java.util.List;

public class ArrangeSelectContentAdapter extends RecyclerView.Adapter {

    /**
     * setDatas replaces this list as a whole and redraws every row.
     */
    private List<Object> datas;
    private ArrangeSelectContentMainFragment fragment;
    private boolean propertyVisiable = true;

    public ArrangeSelectContentAdapter(ArrangeSelectContentMainFragment fragment,List<Object> datas) {
        this.fragment = fragment;
        this.datas = datas;
    }

    public void setDatas(List<Object> datas){
        this.datas = datas;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ArrangeSelectContentHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public class ArrangeSelectContentHolder extends ViewHolder{
        public ImageView iv_icon;
        public TextView tv_text;
        public ImageView iv_arrow;
        public TextView  tv_already_select_num;

        public ArrangeSelectContentHolder(ViewGroup itemView) {
            super(itemView, R.id.class,R.layout.arrange_select_content_main_item);
            // The per-row count label starts hidden for every created row.
            tv_already_select_num.setVisibility(View.GONE);
        }

        /**
         * Hiding sets GONE and also shrinks the layout params to 0×0, so the row takes no space in
         * the RecyclerView. Showing restores wrap-content height and full width.
         */
        public void setVisibility(boolean showItem){
            //重置布局参数
            RecyclerView.LayoutParams param = (RecyclerView.LayoutParams)this.itemView.getLayoutParams();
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
