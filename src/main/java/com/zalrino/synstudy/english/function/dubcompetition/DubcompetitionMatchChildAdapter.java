/*
 * Fills the grid of videos inside one group. Each cell shows a cover, a score, a title and an
 * in-class or out-of-class tag. How a cell looks and what a click does depend on
 * activity.getState() and on whether the video's score value is above zero. A click passes the
 * video to activity.goDubPage, with type 0 for a video that has not been dubbed yet and type 1 for
 * one that has.
 */
package com.zalrino.synstudy.english.function.dubcompetition;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.support.v4.view.ViewCompat;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.dubcompetition.entity.DubcompetitionResourceInfo;
import com.zalrino.synstudy.english.function.dubcompetition.logic.DubcompetitionUtils;
import com.cylafen.kinsun.core.holder.ViewHolder;

import java.util.List;

public class DubcompetitionMatchChildAdapter extends RecyclerView.Adapter {

    private DubcompetitionMatchActivity activity;
    /**
     * Replaced through setVideosBeans. The parent adapter passes an empty list to clear a recycled
     * grid.
     */
    private List<DubcompetitionResourceInfo.UserVideosBean> videosBeans;


    public void setVideosBeans(List<DubcompetitionResourceInfo.UserVideosBean> videosBeans) {
        this.videosBeans = videosBeans;
        notifyDataSetChanged();
    }

    public DubcompetitionMatchChildAdapter(DubcompetitionMatchActivity activity, List<DubcompetitionResourceInfo.UserVideosBean> videosBeans1) {
        this.activity = activity;
        this.videosBeans = videosBeans1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new VideoViewHolder(viewGroup);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ((VideoViewHolder) viewHolder).setData(i);
    }

    @Override
    public int getItemCount() {
        if (videosBeans != null && videosBeans.size() > 0) {
            return videosBeans.size();
        }
        return 0;
    }

    public class VideoViewHolder extends ViewHolder {

        private SimpleDraweeView sdv_img;
        private TextView tv_score, tv_title, tv_type;
        private Drawable typeBackground;

        public VideoViewHolder(ViewGroup parent) {
            super(parent, R.id.class, R.layout.dubcompetition_match_video_second_item);
            // The tag's starting background is kept once per holder, so setData can put it back
            // after the disabled background replaced it on an earlier bind.
            typeBackground = tv_type.getBackground();
        }

        /**
         * Position i indexes the current list. getItemCount returns 0 for a null list, so this
         * method is not reached in that case.
         */
        public void setData(int i) {
            DubcompetitionResourceInfo.UserVideosBean videosBean = videosBeans.get(i);
            sdv_img.setImageURI(videosBean.getVideoCover());
            // Alpha, score enablement, score visibility and type background are reset first,
            // because holders are recycled and the state 6/8 branch below changes them.
            itemView.setAlpha(1);
            ViewCompat.setBackground(tv_type, typeBackground);
            tv_score.setEnabled(true);
            tv_score.setVisibility(View.VISIBLE);
            // secondModularID 1 means the "课内" tag, unselected. Any other value, including 0,
            // gives the selected "课外" tag.
            if (1 == videosBean.getSecondModularID()) {
                tv_type.setSelected(false);
                tv_type.setText("课内");
            } else {
                tv_type.setSelected(true);
                tv_type.setText("课外");
            }
            // This text can be overwritten with "0" by the state 6/8 branch further down.
            tv_score.setText(DubcompetitionUtils.getScoreText(videosBean.getScore()));
            tv_title.setText(videosBean.getVideoTitle());
            // A new listener is set on each bind. It reads the state when the click happens, not
            // when the cell is bound.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // states 5 and 7: dubbing open; 6 and 8: only already dubbed videos can be opened
                    if (activity.getState() == 5
                            || activity.getState() == 7) {
                        // For example, a score value of 0 opens the dub page with type 0 and a
                        // score of 92 opens it with type 1. In states 6 and 8 a click on an
                        // unscored video does nothing, and any other state ignores clicks
                        // completely.
                        if (DubcompetitionUtils.getScoreValue(videosBean.getScore()) <= 0) {
                            activity.goDubPage(videosBean, 0);
                        } else {
                            activity.goDubPage(videosBean, 1);
                        }
                    } else if (activity.getState() == 6
                            || activity.getState() == 8) {
                        if (DubcompetitionUtils.getScoreValue(videosBean.getScore()) > 0) {
                            activity.goDubPage(videosBean, 1);
                        }
                    }
                }
            });
            // In states 5 and 7 an unscored video hides its score. In states 6 and 8 it is dimmed
            // to 0.3 alpha, shows a disabled "0" and gets the disabled tag background. Every other
            // case keeps the look set by the reset at the top of this method.
            if (activity.getState() == 5
                    || activity.getState() == 7) {
                if (DubcompetitionUtils.getScoreValue(videosBean.getScore()) <= 0) {
                    tv_score.setVisibility(View.GONE);
                }
            } else if (activity.getState() == 6
                    || activity.getState() == 8) {
                if (DubcompetitionUtils.getScoreValue(videosBean.getScore()) <= 0) {
                    itemView.setAlpha(0.3f);
                    tv_score.setEnabled(false);
                    tv_score.setText("0");
                    tv_type.setBackgroundResource(R.drawable.dubcompetition_bg_icon_match_video_type_disable);
                }
            }


        }
    }
}
