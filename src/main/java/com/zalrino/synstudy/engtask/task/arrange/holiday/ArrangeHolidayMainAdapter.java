/*
 * Lists the weeks of a holiday homework entity, one row per entry of its HolidayHomeworkItemList,
 * showing the week's name, an optional expected completion time and an icon chosen by the item's
 * sort value. setData swaps in a new entity and redraws all rows. Tapping a row hands its position
 * to ArrangeHolidayContentMainFragment.goToWeekDetail.
 */
package com.zalrino.synstudy.engtask.task.arrange.holiday;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrino.synstudy.engtask.R;
import com.zalrino.synstudy.engtask.task.arrange.entity.ArrangeHolidayTaskEntity;
import com.cylafen.kinsun.core.holder.ViewHolder;

/**
 * 假期作业 总列表  adapter
 */
public class ArrangeHolidayMainAdapter extends RecyclerView.Adapter {
    private ArrangeHolidayContentMainFragment fragment;
    private ArrangeHolidayTaskEntity entity;

    public ArrangeHolidayMainAdapter(ArrangeHolidayContentMainFragment fragment, ArrangeHolidayTaskEntity entity) {
        this.fragment = fragment;
        this.entity = entity;
    }

    /**
     * The entity may be null; getItemCount then gives zero rows.
     */
    public void setData(ArrangeHolidayTaskEntity entity) {
        this.entity = entity;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ArrangeHolidayMainHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ArrangeHolidayMainHolder) holder).setData(position);
    }

    @Override
    public int getItemCount() {
        // Zero rows are reported when the entity or its item list is null, so the holder's setData
        // can index the list without checks of its own.
        if (entity != null && entity.getHolidayHomeworkItemList() != null) {
            return entity.getHolidayHomeworkItemList().size();
        }
        return 0;
    }

    public class ArrangeHolidayMainHolder extends ViewHolder {

        private ImageView iv_icon;//当前周的图标
        private View v_space;
        private TextView tv_title;//当前周名称
        private TextView tv_predict_time;//预计完成时间

        public ArrangeHolidayMainHolder(ViewGroup parent) {
            super(parent, R.id.class, R.layout.arrange_holiday_content_main_task_item);
        }

        public void setData(final int position) {
            // The spacer shows only under the last row: with four items, only position 3 shows it.
            // Setting GONE in the other branch keeps a recycled row from carrying the spacer over.
            if (position == entity.getHolidayHomeworkItemList().size() - 1) {
                v_space.setVisibility(View.VISIBLE);
            } else {
                v_space.setVisibility(View.GONE);
            }

            ArrangeHolidayTaskEntity.Item item = entity.getHolidayHomeworkItemList().get(position);
            tv_title.setText(item.getSingleHomeworkName());

            // The completion time line shows only for a positive ExpectCompleteTime; its text
            // comes from getExpectCompleteTimeText.
            if (item.getExpectCompleteTime() > 0) {
                tv_predict_time.setText("预计任务完成时间：" + item.getExpectCompleteTimeText());
                tv_predict_time.setVisibility(View.VISIBLE);
            } else {
                tv_predict_time.setVisibility(View.GONE);
            }

            // Sort values 1 to 6 pick the matching week icon; for example, sort 3 shows
            // week3_icon.
            switch (item.getSort()) {
                case 1:
                    iv_icon.setBackgroundResource(R.drawable.arrange_holiday_content_week1_icon);
                    break;
                case 2:
                    iv_icon.setBackgroundResource(R.drawable.arrange_holiday_content_week2_icon);
                    break;
                case 3:
                    iv_icon.setBackgroundResource(R.drawable.arrange_holiday_content_week3_icon);
                    break;
                case 4:
                    iv_icon.setBackgroundResource(R.drawable.arrange_holiday_content_week4_icon);
                    break;
                case 5:
                    iv_icon.setBackgroundResource(R.drawable.arrange_holiday_content_week5_icon);

                    break;
                case 6:
                    iv_icon.setBackgroundResource(R.drawable.arrange_holiday_content_week6_icon);
                    break;
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the position captured when this row was last bound.
                    fragment.goToWeekDetail(position);
                }
            });

        }
    }
}
