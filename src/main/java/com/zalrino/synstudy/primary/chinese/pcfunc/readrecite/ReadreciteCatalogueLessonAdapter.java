/*
 * Lists the lessons of one catalogue entry in a RecyclerView, one row per LessonBean. Each bound
 * row shows the play effect when the lesson is playing and shows the lesson name without the
 * "[古诗]" tag. Taps go to one ItemClickListener with the row's position. ReadreciteCatalogueAdapter
 * creates one of these per child row, swaps its data through setDatas and replaces its listener on
 * every bind.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.readrecite;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrino.synstudy.primary.chinese.R;
import com.zalrino.synstudy.primary.chinese.pcfunc.readrecite.entity.ReadreciteCatalogueInfo;
import com.cylafen.kinsun.core.fresco.ExtDraweeView;
import com.cylafen.kinsun.core.holder.ViewHolder;

import java.util.List;

public class ReadreciteCatalogueLessonAdapter extends RecyclerView.Adapter {
    private ReadreciteMainActivity activity;
    private List<ReadreciteCatalogueInfo.LessonBean> datas;
    private ItemClickListener itemClickListener;

    public ReadreciteCatalogueLessonAdapter(ReadreciteMainActivity activity, List<ReadreciteCatalogueInfo.LessonBean> datas) {
        this.activity = activity;
        this.datas = datas;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Swaps in the given list reference and redraws every row.
     */
    public void setDatas(List<ReadreciteCatalogueInfo.LessonBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (datas != null) {
            return datas.size();
        }
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int itemViewType) {
        // There is a single row type, so itemViewType is ignored.
        return new LessonViewHolder(viewGroup);
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates a LessonViewHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((LessonViewHolder) holder).setData(position);
    }

    private class LessonViewHolder extends ViewHolder {
        TextView tv_text;
        ExtDraweeView edv_play;

        public LessonViewHolder(ViewGroup root) {
            super(root, R.id.class, R.layout.readrecite_main_catalogue_lesson_item);
        }

        public void setData(int position) {
            ReadreciteCatalogueInfo.LessonBean lessonBean = datas.get(position);
            int playVisibility = View.GONE;
            if (lessonBean.isPlay()) {
                playVisibility = View.VISIBLE;
            }
            edv_play.setVisibility(playVisibility);
            edv_play.setImageRes(Uri.parse("res:///" + R.drawable.readrecite_main_list_play_effect), true);
            // Removes every occurrence of the literal tag, so "[古诗]Lesson A" shows as "Lesson A".
            // The name must not be null.
            tv_text.setText(lessonBean.getLessonName().replace("[古诗]", ""));
            // A new listener is attached on each bind and reports the position from that bind. It
            // reads itemClickListener at click time, so a listener replaced after binding still
            // receives the tap.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position);
                    }
                }
            });
        }
    }

    /**
     * Called with the lesson's index in the adapter's current list.
     */
    public interface ItemClickListener {
        void onItemClick(int position);
    }
}
