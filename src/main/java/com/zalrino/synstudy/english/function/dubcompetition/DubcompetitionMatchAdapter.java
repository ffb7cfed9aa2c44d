/*
 * Lays out the match's videos as a vertical list of groups. Each row takes its title from the
 * first video of its group and shows the group in a nested two-column grid driven by
 * DubcompetitionMatchChildAdapter. The activity creates this adapter once and afterwards replaces
 * its data through setUserVideos.
 */
package com.zalrino.synstudy.english.function.dubcompetition;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.dubcompetition.entity.DubcompetitionResourceInfo;
import com.cylafen.kinsun.core.holder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DubcompetitionMatchAdapter extends RecyclerView.Adapter {

    private DubcompetitionMatchActivity activity;
    /**
     * The outer index is the row position, and each inner list is one group of videos. An inner
     * list may be null.
     */
    private List<List<DubcompetitionResourceInfo.UserVideosBean>> userVideos;

    /**
     * Replaces every group and redraws all rows. Passing null leaves the list with zero rows.
     */
    public void setUserVideos(List<List<DubcompetitionResourceInfo.UserVideosBean>> userVideos) {
        this.userVideos = userVideos;
        notifyDataSetChanged();
    }

    public DubcompetitionMatchAdapter(DubcompetitionMatchActivity activity, List<List<DubcompetitionResourceInfo.UserVideosBean>> userVideos) {
        this.activity = activity;
        this.userVideos = userVideos;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The view type is ignored, so every row is built from the same first-item layout.
        return new MatchViewHolder(viewGroup);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ((MatchViewHolder) viewHolder).setData(i);
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list, so onBindViewHolder is never asked to index a
        // missing list.
        if (userVideos != null && userVideos.size() > 0) {
            return userVideos.size();
        }
        return 0;
    }

    public class MatchViewHolder extends ViewHolder {

        private TextView tv_title;
        private DubcompetitionRecycleView rv_content;
        private DubcompetitionMatchChildAdapter adapter;

        public MatchViewHolder(ViewGroup parent) {
            super(parent, R.id.class, R.layout.dubcompetition_match_video_first_item);
        }

        /**
         * Each holder creates its child adapter once and reuses it when rebound, so the grid setup
         * and the spacing decoration (10) happen once per holder. A null or empty group clears
         * the title and the videos, so a recycled holder shows nothing from its previous group.
         */
        public void setData(int i) {
            List<DubcompetitionResourceInfo.UserVideosBean> videosBeans = userVideos.get(i);
            if (videosBeans != null && videosBeans.size() > 0) {
                // Only the first video's second title is used as the group heading. The other
                // videos in the group are not checked for it.
                tv_title.setText(videosBeans.get(0).getSecondTitle());
                if (adapter == null) {
                    adapter = new DubcompetitionMatchChildAdapter(activity, videosBeans);
                    rv_content.setAdapter(adapter);
                    rv_content.addItemDecoration(new DubcompetitionSpaceItemDecoration(10));
                    rv_content.setLayoutManager(new GridLayoutManager(activity, 2));
                } else {
                    adapter.setVideosBeans(videosBeans);
                }

            } else {
                tv_title.setText("");
                if (adapter != null) {
                    adapter.setVideosBeans(new ArrayList<DubcompetitionResourceInfo.UserVideosBean>());
                }
            }
        }
    }
}
