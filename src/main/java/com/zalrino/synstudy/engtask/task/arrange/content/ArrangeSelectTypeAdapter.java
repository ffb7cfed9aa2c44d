/*
 * RecyclerView adapter for the list of content types held by ArrangeSelectContentMainFragment, one
 * row per ArrangeContentProperty, inflated from arrange_type_item. The row count follows the
 * properties list, and a holder's setData sets its icon from the model type and its label from the
 * type name. A click listener can be registered through setOnItemClickListener; its callback
 * receives a row position.
 */
package com.zalrino.synstudy.engtask.task.arrange.content;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrino.synstudy.engtask.R;
import com.zalrino.synstudy.engtask.task.arrange.entity.ArrangeContentProperty;
import com.cylafen.kinsun.core.holder.ViewHolder;

import java.util.List;

/**
 * 内容栏中的首页菜单类型列表
 */

public class ArrangeSelectTypeAdapter extends RecyclerView.Adapter {

    private ArrangeSelectContentMainFragment fragment;

    private List<ArrangeContentProperty> properties;

    /**
     * Callback for a tapped type row, given that row's position.
     */
    public interface OnItemClickListener {
        void OnItemClick(int position);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public ArrangeSelectTypeAdapter(ArrangeSelectContentMainFragment fragment, List<ArrangeContentProperty> properties) {
        this.fragment = fragment;
        this.properties = properties;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ArrangeSelectTypeHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // properties must be non-null when the list asks for its size.
        return properties.size();
    }

    public class ArrangeSelectTypeHolder extends ViewHolder {

        public ImageView iv_icon;
        public TextView tv_text;

        public ArrangeSelectTypeHolder(ViewGroup parent) {
            super(parent, R.id.class, R.layout.arrange_type_item);
        }

        /**
         * Model types other than "1" and "2" leave the icon's background unchanged, so a recycled
         * holder keeps the icon it had before.
         */
        public void setData(ArrangeContentProperty property) {
            if ("1".equals(property.getModelType())) {//同步点读类型
                iv_icon.setBackgroundResource(R.drawable.arrange_select_content_type_tongbu_icon);
            } else if ("2".equals(property.getModelType())) {//交付栏目类型
                iv_icon.setBackgroundResource(R.drawable.arrange_select_content_type_jiaofu_icon);
            }
            tv_text.setText(property.getModelTypeName());
        }
    }
}
