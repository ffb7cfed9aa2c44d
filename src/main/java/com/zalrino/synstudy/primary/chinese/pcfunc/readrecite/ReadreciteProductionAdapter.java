/*
 * Binds a list of works to rows. Each row shows an image chosen by video type, the title with the
 * "[古诗]" tag removed, the creation time, and a star image chosen by score. A tap on a row passes
 * its bind-time position to the listener that was set. setDatas swaps in a new list, while
 * addDatas appends into the list object already held, which is the caller's own list.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.readrecite;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.primary.chinese.R;
import com.zalrino.synstudy.primary.chinese.pcfunc.readrecite.entity.ReadreciteProductionInfo;
import com.cylafen.kinsun.core.holder.ViewHolder;

import java.util.List;

public class ReadreciteProductionAdapter extends RecyclerView.Adapter {
    /**
     * May be null, in which case getItemCount reports 0. addDatas calls addAll on it, so it must
     * be non-null and mutable before any append.
     */
    private List<ReadreciteProductionInfo> datas;
    private Context context;

    public ReadreciteProductionAdapter(Context context, List<ReadreciteProductionInfo> data) {
        this.datas = data;
        this.context = context;
    }

    private OnItemClickListener mOnItemClickListener = null;

    public interface OnItemClickListener{
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setDatas(List<ReadreciteProductionInfo> matadatas) {
        this.datas = matadatas;
        notifyDataSetChanged();
    }

    public void addDatas(List<ReadreciteProductionInfo> matadatas) {
        // Appends into the same list instance the caller passed in, so a caller holding that list
        // also sees the new rows. The whole list is redrawn, not only the added range.
        this.datas.addAll(matadatas);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The view type is ignored, so every row uses the same item layout.
        return new ProductionViewHolder(viewGroup);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ((ProductionViewHolder) viewHolder).setData(i);
    }

    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }

    private class ProductionViewHolder extends ViewHolder {

        PercentRelativeLayout prantLayout;
        ImageView iv_img;
        TextView tv_title;
        TextView tv_time;
        ImageView iv_rank;

        public ProductionViewHolder(ViewGroup parent) {
            super(parent, R.id.class, R.layout.readrecite_production_item);
        }

        /**
         * The click handler captures the position at bind time. This matches the list because
         * every data change calls notifyDataSetChanged, which rebinds all rows.
         */
        public void setData(final int position) {
            final ReadreciteProductionInfo info = datas.get(position);

            prantLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null){
                        mOnItemClickListener.onItemClick(position);
                    }
                }
            });
            // Recycled rows may have had the rank hidden by a type-3 item, so it is made visible
            // again on every bind before type 3 hides it.
            iv_rank.setVisibility(View.VISIBLE);
            // 1 古诗跟读 2 古诗朗读 3 背诵
            if (1 == info.getVideoType()) {
                iv_img.setBackgroundResource(R.drawable.readrecite_production_follow_img);
            } else if (2 == info.getVideoType()) {
                iv_img.setBackgroundResource(R.drawable.readrecite_production_read_img);
            } else if (3 == info.getVideoType()) {
                iv_img.setBackgroundResource(R.drawable.readrecite_production_recite_img);
                iv_rank.setVisibility(View.INVISIBLE);
            }

            // getVideoTitle must not return null here, because replace is called on it directly.
            tv_title.setText(info.getVideoTitle().replace("[古诗]", ""));
            tv_time.setText(info.getCreateTime());
            // Thresholds are checked from highest to lowest. For example, 85 fails the 90 check
            // and passes the 80 check, so it gets three stars, and 59.5 falls through to one star.
            if (info.getTotalScore() >= 90) {
                iv_rank.setBackgroundResource(R.drawable.readrecite_production_four_star);
            } else if (info.getTotalScore() >= 80) {
                iv_rank.setBackgroundResource(R.drawable.readrecite_production_three_star);
            } else if (info.getTotalScore() >= 60) {
                iv_rank.setBackgroundResource(R.drawable.readrecite_production_two_star);
            } else {
                iv_rank.setBackgroundResource(R.drawable.readrecite_production_one_star);
            }
        }
    }
}
