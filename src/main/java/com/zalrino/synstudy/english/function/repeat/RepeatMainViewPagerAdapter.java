/*
 * Builds one page per sub-module of a repeat module config and serves them to a ViewPager. The
 * constructor inflates every page up front and fills in its title, a remaining-count badge and a
 * module icon. Depending on the presenter's displayGenre, it then adds either a homework score or
 * a star rating. Each page is tagged with its index and given the presenter as its click listener.
 * The pager callbacks only attach and detach these stored views, so pages are never re-inflated
 * after construction.
 */
package com.zalrino.synstudy.english.function.repeat;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.repeat.entity.RepeatModuleConfigEntity;
import com.zalrino.synstudy.english.function.repeat.entity.RepeatModuleItemDataEntity;
import com.zalrino.synstudy.english.function.repeat.logic.RepeatModuleService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public  class RepeatMainViewPagerAdapter extends PagerAdapter {

    /**
     * Holds the inflated pages in sub-module order; a page's index here equals its pager position
     * and its view tag.
     */
    private ArrayList<View> views = new ArrayList<>(5);

    public ArrayList<View> getViews(){
        return views;
    }

    RepeatMainViewPagerAdapter(RepeatMainPresenter presenter, RepeatModuleConfigEntity moduleConfig, Context context) {
        List<RepeatModuleItemDataEntity> items = moduleConfig.SubModules;
        for (int position = 0; position < items.size(); position++) {
            // The page is inflated without a parent; it is attached to the pager only in
            // instantiateItem.
            View view = LayoutInflater.from(context).inflate(R.layout.repeat_main_viewpager_item, null);
            TextView txt_title = view.findViewById(R.id.item_txt_title);
            ImageView image_center = view.findViewById(R.id.item_image_center);
            TextView txt_no = view.findViewById(R.id.item_txt_num);
            ImageView image_bottom_stars = view.findViewById(R.id.item_image_bottom_stars);
            TextView item_tv_bottom_homework_score = view.findViewById(R.id.item_tv_bottom_homework_score);

            RepeatModuleItemDataEntity item = items.get(position);
            // displayGenre 1 shows a numeric score text and no stars, displayGenre 0 shows stars
            // further down, and any other value shows neither.
            switch (presenter.moduleParams.displayGenre) {
                // 没有星星
                case 1: {
                    Float averScore = RepeatModuleService.getInstance().getAverageScore(item.AverageScore);
                    // When the service's parsed average is positive, the raw AverageScore string
                    // is shown only from 1 upward, so a value between 0 and 1 hides it; otherwise
                    // the string itself decides, and it is shown unless it is empty or exactly
                    // "0".
                    if (item != null && averScore > 0) {
                        if (averScore >= 1) {
                            item_tv_bottom_homework_score.setVisibility(View.VISIBLE);
                            item_tv_bottom_homework_score.setText(String.format("%s", item.AverageScore));
                        } else
                            item_tv_bottom_homework_score.setVisibility(View.GONE);
                    } else {
                        if (!TextUtils.isEmpty(item.AverageScore)) {
                            if (!"0".equals(item.AverageScore)) {
                                item_tv_bottom_homework_score.setVisibility(View.VISIBLE);
                                item_tv_bottom_homework_score.setText(String.format("%s", item.AverageScore));
                            } else
                                item_tv_bottom_homework_score.setVisibility(View.GONE);
                        } else {
                            item_tv_bottom_homework_score.setVisibility(View.GONE);
                        }
                    }
                    break;
                }
                default: {
                    item_tv_bottom_homework_score.setVisibility(View.GONE);
                    break;
                }
            }

            txt_title.setText(item.EnglishName);

            // Remaining repetitions: for example, 3 required and 1 finished shows 2, while 0 or a
            // negative result hides the badge.
            int no = item.RequiredTimes - item.FinishedTimes;
            if (no > 0) {
                txt_no.setText(String.format("%d", no));
                txt_no.setVisibility(View.VISIBLE);
            } else
                txt_no.setVisibility(View.GONE);

            // Maps the second-level module id to its icon; an unrecognised id leaves msgID at 0,
            // so the layout's own image stays.
            int msgID = 0;
            switch (item.SecondModuleID) {
                case "1001":
                    msgID = R.drawable.repeat_main_word;
                    break;
                case "1002":
                    msgID = R.drawable.repeat_main_sentence;
                    break;
                case "1003":
                    msgID = R.drawable.repeat_main_text;
                    break;
                case "1004":
                    msgID = R.drawable.repeat_main_voice;
                    break;
            }
            if (msgID != 0)
                image_center.setImageResource(msgID);

            // INVISIBLE rather than GONE keeps the star row's space in the page layout.
            if (presenter.moduleParams.displayGenre == 0) {
                image_bottom_stars.setVisibility(View.VISIBLE);
                List<RepeatModuleItemDataEntity.HistoryBean> historyList = item.History;
                // star0 is kept only when there is no history; any history record yields at least
                // star1.
                int imageID = R.drawable.repeat_main_star0;
                // 按排序后的第一条记录设置星级
                if (historyList != null && historyList.size() > 0) {
                    // Sorting reorders the item's own History list in place, by the bean's natural
                    // order.
                    Collections.sort(historyList);
                    double score = historyList.get(0).AverageScore;
                    // Score bands: 0 or below and under 60 give one star, 60 to below 80 two, 80
                    // to below 90 three, and 90 to 100 four; anything above 100 falls back to one.
                    // For example, 85 gives star3.
                    if (score < 0 || score == 0)
                        imageID = R.drawable.repeat_main_star1;
                    else if (score > 0 && score < 60)
                        imageID = R.drawable.repeat_main_star1;
                    else if (score >= 60 && score < 80)
                        imageID = R.drawable.repeat_main_star2;
                    else if (score >= 80 && score < 90)
                        imageID = R.drawable.repeat_main_star3;
                    else if (score >= 90 && score <= 100)
                        imageID = R.drawable.repeat_main_star4;
                    else
                        imageID = R.drawable.repeat_main_star1;
                }
                image_bottom_stars.setImageResource(imageID);
            } else
                image_bottom_stars.setVisibility(View.INVISIBLE);

            // The tag carries the page index so that the presenter, the single listener for every
            // page, can read which page was tapped.
            view.setTag(position);
            view.setOnClickListener(presenter);
            views.add(view);
        }
    }

    /**
     * Returns the item_layout child of the page at position, or null when position lies outside
     * 0..size-1.
     */
    public View getShowViewInPosition(int position) {
        if (position >= 0 && position < views.size()) {
            View view = views.get(position);
            return view.findViewById(R.id.item_layout);
        } else
            return null;
    }

    @Override
    public int getCount() {
        return views != null ? views.size() : 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View arg0, @NonNull Object arg1) {
        // An identity check is enough because instantiateItem returns the page view itself as the
        // key object.
        return arg0 == arg1;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Only detaches the view; it stays in views and is reattached by a later instantiateItem.
        container.removeView((View) object);
    }
}
