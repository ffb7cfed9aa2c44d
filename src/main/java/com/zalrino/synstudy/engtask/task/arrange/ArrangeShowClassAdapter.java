/*
 * Read-only list that shows one text row per class name; setClassNames replaces the list and
 * redraws, and a null list shows no rows.
 */
package com.zalrino.synstudy.engtask.task.arrange;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrino.synstudy.engtask.R;
import com.cylafen.kinsun.core.holder.ViewHolder;

import java.util.List;

public class ArrangeShowClassAdapter extends RecyclerView.Adapter {

    private List<String> classNames;

    public ArrangeShowClassAdapter(List<String> classNames){
        this.classNames = classNames;
    }

    public void setClassNames(List<String> classNames){
        this.classNames = classNames;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ArrangeShowClassHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ArrangeShowClassHolder myHolder = (ArrangeShowClassHolder) holder;
        myHolder.setData(position);
    }

    @Override
    public int getItemCount() {
        if (classNames != null) return classNames.size();
        return 0;
    }

    public class ArrangeShowClassHolder extends ViewHolder{

        private TextView tv_title;

        public ArrangeShowClassHolder(ViewGroup viewGroup) {
            super(viewGroup, R.id.class,R.layout.arrange_show_class_item);
        }

        /**
         * Only called for positions below getItemCount, so classNames is non-null here.
         */
        public void setData(int position){
            tv_title.setText(classNames.get(position));
        }
    }
}
