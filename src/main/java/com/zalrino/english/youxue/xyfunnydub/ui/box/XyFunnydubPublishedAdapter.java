/*
 * Shows published dubs as rows with a date, cover, title and a star image for the score. It
 * switches between a browse mode, where tapping a row opens the detail screen, and a delete mode,
 * where rows toggle a selection flag kept on each video bean. Every change to the selection is
 * reported back to the owning view as selected and total counts. The fragment then reads the
 * ticked IDs and removes the ticked rows through this adapter.
 */
package com.zalrino.english.youxue.xyfunnydub.ui.box;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.zalrino.english.R;
import com.zalrino.english.youxue.xyfunnydub.entity.XyFunnydubPublishedVideo;

import java.util.List;

public class XyFunnydubPublishedAdapter extends RecyclerView.Adapter implements XyFunnydubOwnDubInterface {

    private Context context;
    private List<XyFunnydubPublishedVideo> datas;
    private XyFunnydubOwnDubSubView xyFunnydubOwnDubSubView;
    private boolean isDelete = false;

    public XyFunnydubPublishedAdapter(XyFunnydubOwnDubSubView xyFunnydubOwnDubSubView,
                                      List<XyFunnydubPublishedVideo> datas) {

        this.xyFunnydubOwnDubSubView = xyFunnydubOwnDubSubView;
        // Works only when the view is XyFunnydubOwnDubSubFragment, because the view is cast to it
        // to get its context.
        context = ((XyFunnydubOwnDubSubFragment) xyFunnydubOwnDubSubView).getContext();

        // The list is kept as given, not copied, so addDatas and deleteDatas change the caller's
        // list as well.
        this.datas = datas;
    }

    public void setDatas(List<XyFunnydubPublishedVideo> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public String getSelectIdArray() {
        String selectIds = "";
        // Walks from the end, so the IDs come out in reverse list order, each one followed by a
        // comma.
        for (int index = datas.size() - 1; index >= 0; index--) {
            if (datas.get(index).isSelect()) {
                selectIds = selectIds + datas.get(index).getID() + ",";
            }
        }
        return selectIds;
    }

    public void deleteDatas() {

        // Removing from the end keeps the indices still to be visited valid. Walking forward would
        // skip the row that follows each removed one.
        for (int index = datas.size() - 1; index >= 0; index--) {
            if (datas.get(index).isSelect()) {
                datas.remove(index);
            }
        }
        notifyDataSetChanged();
    }

    public void addDatas(List<XyFunnydubPublishedVideo> addDatas) {
        // Needs a list to be set already. It appends in place and then redraws every row.
        datas.addAll(addDatas);
        notifyDataSetChanged();
    }

    public void setDelete(boolean delete) {

        // With no list yet, the call is ignored and the mode flag stays as it was.
        if (datas ==null)
            return;

        this.isDelete = delete;
        // Leaving delete mode clears every tick, so the next delete mode starts with none.
        // Entering it reports the current counts, for example 0 of 5.
        if (!delete) {
            for (XyFunnydubPublishedVideo item : datas) {
                item.setSelect(false);
            }
        } else {
            xyFunnydubOwnDubSubView.setDeleteNum(getSelectNum(), getItemCount());
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        return new XyFunnydubOwnDubViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final XyFunnydubOwnDubViewHolder viewHolder = (XyFunnydubOwnDubViewHolder) holder;
        final XyFunnydubPublishedVideo bean = datas.get(position);

        // Only the first row shows the top spacer.
        if (position == 0)
            viewHolder.space.setVisibility(View.VISIBLE);
        else
            viewHolder.space.setVisibility(View.GONE);

        // Any exception while binding is printed, and the rest of this row's setup is skipped, so
        // its views keep whatever the recycled holder last showed.
        try {
            viewHolder.tv_day.setText(bean.getDay());
            viewHolder.tv_month.setText(bean.getMonth() + "月");

            viewHolder.sdv_video_img.setImageURI(Uri.parse(bean.getVideoImageAddress()));
            viewHolder.tv_title.setText(bean.getVideoTitle());
            viewHolder.ib_check.setSelected(bean.isSelect());

            int starResId = R.drawable.xyfunnydub_item_owndub_onestar;
            // Score bands are 90 and above for four stars, from 80 to below 90 for three, from 60
            // to below 80 for two, and below 60 for one. For example, 85 gives three stars.
            if (bean.getTotalScore() >= 90) {
                starResId = R.drawable.xyfunnydub_item_owndub_fourstar;
            } else if (bean.getTotalScore() >= 80) {
                starResId = R.drawable.xyfunnydub_item_owndub_threestar;
            } else if (bean.getTotalScore() >= 60) {
                starResId = R.drawable.xyfunnydub_item_owndub_twostar;
            } else {
                starResId = R.drawable.xyfunnydub_item_owndub_onestar;
            }
            viewHolder.iv_score.setBackgroundResource(starResId);

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In delete mode, tapping the row acts as a tap on its check button, so the
                    // whole row toggles the selection.
                    if (isDelete) {
                        viewHolder.ib_check.performClick();
                    } else {
                        xyFunnydubOwnDubSubView.toPublishedVideoDetail(bean);
                    }
                }
            });

            if (isDelete) {
                viewHolder.line_left.setVisibility(View.GONE);
                viewHolder.line_right.setVisibility(View.GONE);
                viewHolder.tv_share.setVisibility(View.GONE);
                viewHolder.ib_check.setVisibility(View.VISIBLE);

                viewHolder.prl_down.setBackgroundResource(R.drawable.xyfunnydub_item_owndub_down_bg_secleted);

                viewHolder.ib_check.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tick is flipped on both the button and the bean, and the counts are
                        // reported after every flip. For example, ticking a second row out of 5
                        // reports 2 of 5.
                        if (!bean.isSelect()) {
                            v.setSelected(true);
                            bean.setSelect(true);
                        } else {
                            v.setSelected(false);
                            bean.setSelect(false);
                        }

                        xyFunnydubOwnDubSubView.setDeleteNum(getSelectNum(), getItemCount());
                    }
                });
            } else {
                viewHolder.line_left.setVisibility(View.VISIBLE);
                viewHolder.line_right.setVisibility(View.VISIBLE);
                viewHolder.tv_share.setVisibility(View.VISIBLE);
                viewHolder.ib_check.setVisibility(View.GONE);

                viewHolder.prl_down.setBackgroundResource(R.drawable.xyfunnydub_item_owndub_down_bg);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 while no list is set.
        if (datas != null)
            return datas.size();
        return 0;
    }

    /**
     * Counts the ticked beans, and returns 0 when there is no list.
     */
    private int getSelectNum() {

        if (datas == null)
            return 0;

        int selectNum = 0;
        for (XyFunnydubPublishedVideo item : datas) {
            if (item.isSelect())
                selectNum++;
        }
        return selectNum;
    }
}
