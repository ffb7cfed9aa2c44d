/*
 * Lists a lesson's text fragments one per row and highlights the fragment at playIndex: that row
 * at full opacity, its direct neighbours at 0.5 and the rest at 0.3. Bound holders are kept in a
 * list so setPlayIndex can restyle visible rows at once, and setData applies the same rule to any
 * row bound later.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.readrecite;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrino.synstudy.primary.chinese.R;
import com.zalrino.synstudy.primary.chinese.pcfunc.readrecite.entity.ReadreciteResourceInfo;
import com.cylafen.kinsun.core.holder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ReadreciteLessonAdapter extends RecyclerView.Adapter {
    private ReadreciteMainActivity activity;
    private List<ReadreciteResourceInfo.DataBean.ReadBookChineseListBean.FragmentListBean> datas;

    public ReadreciteLessonAdapter(ReadreciteMainActivity activity, List<ReadreciteResourceInfo.DataBean.ReadBookChineseListBean.FragmentListBean> datas) {
        this.activity = activity;
        this.datas = datas;
    }

    public void setDatas(List<ReadreciteResourceInfo.DataBean.ReadBookChineseListBean.FragmentListBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * Starts at -1, so before any call row 0 is one step away and gets 0.5 while every other row
     * gets 0.3.
     */
    private int playIndex = -1;

    /**
     * Holders are added on each bind and removed when recycled. setPlayIndex restyles only the
     * holders held here.
     */
    private List<ReadreciteLessonHolder> holders = new ArrayList<>();
    public void setPlayIndex(RecyclerView rv_content, int playIndex) {
        // Repeating the current index does nothing, not even a scroll.
        if (this.playIndex == playIndex) {
            return;
        }
        this.playIndex = playIndex;
        rv_content.scrollToPosition(playIndex);
        // Example: with playIndex 4, row 4 gets alpha 1, rows 3 and 5 get 0.5, and all others get
        // 0.3.
        for (ReadreciteLessonHolder holder : holders) {
            if (holder.position == playIndex) {
                holder.tv_text.setAlpha(1);
            } else if (Math.abs(holder.position - playIndex) == 1) {
                holder.tv_text.setAlpha(0.5f);
            } else {
                holder.tv_text.setAlpha(0.3f);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ReadreciteLessonHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ReadreciteLessonHolder viewHolder = (ReadreciteLessonHolder) holder;
        viewHolder.setData(position);
        holders.add(viewHolder);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        holders.remove((ReadreciteLessonHolder) holder);
    }

    @Override
    public int getItemCount() {
        if (datas != null && datas.size() > 0) {
            return datas.size();
        }
        return 0;
    }

    public class ReadreciteLessonHolder extends ViewHolder {
        TextView tv_text;
        /**
         * Position stored at bind time and read by setPlayIndex to measure distance from the
         * playing row.
         */
        int position;

        public ReadreciteLessonHolder(ViewGroup parent) {
            super(parent, R.id.class, R.layout.readrecite_lesson_sentence_item);
        }

        public void setData(int position) {
            this.position = position;
            ReadreciteResourceInfo.DataBean.ReadBookChineseListBean.FragmentListBean data = datas.get(position);
            if (position == playIndex) {
                tv_text.setAlpha(1);
            } else if (Math.abs(position - playIndex) == 1) {
                tv_text.setAlpha(0.5f);
            } else {
                tv_text.setAlpha(0.3f);
            }
            tv_text.setText(data.getContent());
        }
    }
}
