/*
 * Pages through video cards for FunnydubMainActivity. Each page gets one of three rotating
 * backgrounds, a one-decimal score or a red point, and a cover image loaded through the activity's
 * iResource. notifyData swaps the list, and because getItemPosition returns POSITION_NONE every
 * page is then rebuilt. Tapping a card's background reports its position back to
 * activity.selectVideoItem.
 */
package com.zalrino.synstudy.english.function.funnydub.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.funnydub.FunnydubMainActivity;
import com.zalrino.synstudy.english.function.funnydub.entity.FunnydubVideoInfo;
import com.zalrino.synstudy.english.function.funnydub.net.FunnydubConstant;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class FunnydubVideoListAdapter extends PagerAdapter {

    private List<FunnydubVideoInfo> datas;
    private String resourcePath;
    private LayoutInflater inflater;
    private FunnydubMainActivity activity;

    /**
     * The inflater comes from the activity, so views are built in its context.
     */
    public FunnydubVideoListAdapter(FunnydubMainActivity activity, List<FunnydubVideoInfo> datas, String resourcePath) {
        this.activity = activity;
        this.datas = datas;
        this.resourcePath = resourcePath;
        inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void notifyData(List<FunnydubVideoInfo> datas, String resourcePath) {
        this.datas = datas;
        this.resourcePath = resourcePath;
        notifyDataSetChanged();
    }

    /**
     * POSITION_NONE makes the pager discard and re-instantiate every page after
     * notifyDataSetChanged, so new data always shows.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    /**
     * The object is the view returned by instantiateItem, so it can be removed directly.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        VideoListViewHolder videoListViewHolder = new VideoListViewHolder();
        View view = inflater.inflate(R.layout.funnydub_main_item_videos, null);
        videoListViewHolder.bg = view.findViewById(R.id.sdv_bg);
        videoListViewHolder.img = view.findViewById(R.id.sdv_video_img);
        videoListViewHolder.tv_score = view.findViewById(R.id.tv_score);
        videoListViewHolder.funnydub_item_videos_red_point = view.findViewById(R.id.funnydub_item_videos_red_point);

        int res = R.drawable.funnydub_main_bg_video_item1;
        // Backgrounds cycle every three pages: positions 0, 3 and 6 use item1, 1 and 4 use item2,
        // and 2 and 5 use item3.
        int index = position % 3;
        switch (index) {
            case 1:
                res = R.drawable.funnydub_main_bg_video_item2;
                break;
            case 2:
                res = R.drawable.funnydub_main_bg_video_item3;
                break;
            default:
        }
        videoListViewHolder.bg.setImageResource(res);

        FunnydubVideoInfo funnydubVideoInfo = datas.get(position);

        String Covervideo = funnydubVideoInfo.getVideoCover();
        double score = funnydubVideoInfo.getScore();
        // BestScore replaces getScore only when it parses to a value above 0; for example, "0" or
        // "abc" leaves getScore in place.
        String str = funnydubVideoInfo.BestScore;
        if (!TextUtils.isEmpty(str)) {
            try {
                double d = Double.parseDouble(str);
                if (d > 0.0) {
                    score = d;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // Any positive score shows the score and hides the red point; zero or negative hides the
        // score.
        if (score > 0) {
            videoListViewHolder.tv_score.setVisibility(View.VISIBLE);

            double displayScore = 0.0;
            try {
                String display_str = String.valueOf(score);
                // Locale.US keeps '.' as the separator so the formatted text can be parsed back,
                // and FLOOR truncates; for example, 87.46 becomes 87.4.
                DecimalFormat df = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.US));
                df.setRoundingMode(RoundingMode.FLOOR);
                displayScore = Double.parseDouble(df.format(Double.valueOf(display_str)));
                // A small positive score such as 0.04 floors to 0.0, so it is shown as 0.1
                // instead.
                if (0.0 == displayScore) {
                    displayScore = 0.1;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            videoListViewHolder.tv_score.setText(String.valueOf(displayScore));
            videoListViewHolder.funnydub_item_videos_red_point.setVisibility(View.GONE);
        } else {
            videoListViewHolder.tv_score.setVisibility(View.INVISIBLE);
            // The red point is shown only when SelfLearnStarState is non-empty and isDohomework is
            // false; otherwise its visibility is not set here.
            if (!TextUtils.isEmpty(FunnydubConstant.SelfLearnStarState) && !FunnydubConstant.isDohomework) {
                videoListViewHolder.funnydub_item_videos_red_point.setVisibility(View.VISIBLE);
            }
        }
        // The cover loads asynchronously; the image URI is set when iResource returns the resolved
        // path for the cover key.
        activity.iResource().getResourceUri(Covervideo, (resourcePathMap) -> videoListViewHolder.img.setImageURI(resourcePathMap.get(Covervideo)));
        View.OnClickListener videoItemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured from instantiateItem, which is fine because every page is
                // rebuilt when the data changes.
                activity.selectVideoItem(position);
            }
        };
        videoListViewHolder.bg.setOnClickListener(videoItemClickListener);

        container.addView(view);
        return view;
    }

    @Override
    public int getCount() {
        // Returns 0 while no list has been supplied, so the pager shows no pages.
        return datas != null ? datas.size() : 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Pages are keyed by the view itself, matching what instantiateItem returns.
        return view == object;
    }

    /**
     * Holds the four views of one page; a new holder is created for every page instead of being
     * reused.
     */
    public class VideoListViewHolder {
        ImageView bg;
        SimpleDraweeView img;
        TextView tv_score;
        View funnydub_item_videos_red_point;
    }
}
