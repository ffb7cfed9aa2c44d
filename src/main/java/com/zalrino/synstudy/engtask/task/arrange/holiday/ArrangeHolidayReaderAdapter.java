/*
 * Shows a list of reader entries, each row with a cover image loaded from the entry's picture URL,
 * a title and a description. Row taps are passed out as the bound position through the
 * ItemClickListener given to the constructor. The caller then looks up the entry itself.
 */
package com.zalrino.synstudy.engtask.task.arrange.holiday;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalrino.synstudy.engtask.R;
import com.zalrino.synstudy.engtask.task.arrange.entity.ArrangeHolidayReaderEntity;
import com.cylafen.kinsun.core.holder.ViewHolder;

import java.util.List;

/*
 * @explain 假期安排阅读列表适配器
 */
public class ArrangeHolidayReaderAdapter extends RecyclerView.Adapter {

    private List<ArrangeHolidayReaderEntity> datas;
    private ItemClickListener itemClickListener;

    public ArrangeHolidayReaderAdapter(List<ArrangeHolidayReaderEntity> datas, ItemClickListener itemClickListener) {
        this.datas = datas;
        this.itemClickListener = itemClickListener;
    }

    /**
     * Replaces the list reference and redraws every row, which also refreshes the positions the
     * click listeners report.
     */
    public void setDatas(List<ArrangeHolidayReaderEntity> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    // onCreateViewHolder(), onBindViewHolder(), getItemCount()
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ArangeHolidayReaderHolder(viewGroup);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ((ArangeHolidayReaderHolder)viewHolder).setData(position);
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty.
        return datas != null ? datas.size() : 0;
    }

    /**
     * 阅读列表 ViewHolder
     */
    public class ArangeHolidayReaderHolder extends ViewHolder {

        private SimpleDraweeView sdv_cover;
        private TextView tv_title, tv_describe;

        public ArangeHolidayReaderHolder(ViewGroup parent) {
            super(parent, R.id.class, R.layout.arrange_holiday_content_reader_item);
        }

        public void setData(final int position){
            // The click listener below captures position, so the index it reports is the one from
            // the last bind of this row.
            final ArrangeHolidayReaderEntity entity = datas.get(position);

            sdv_cover.setImageURI(entity.getReaderPicUrl());
            tv_title.setText(entity.getReaderName());
            tv_describe.setText(entity.getDescribe());

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null listener is allowed and makes row taps do nothing.
                    if(itemClickListener != null) {
                        itemClickListener.onItemClick(position);
                    }
                }
            });

        }

    }

    //自定义接口
    public interface ItemClickListener{
        /**
         * Receives the adapter position of the tapped row, not the entry itself.
         */
        void onItemClick(int position);
    }

}
