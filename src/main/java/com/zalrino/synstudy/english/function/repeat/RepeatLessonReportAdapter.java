/*
 * Shows one RecyclerView row per RepeatHomeworkReportGroupEntity, each with a fully expanded
 * nested list of its entries' TextDesc, a fish image chosen from the average TotalScore, and a
 * button that plays each entry's VideoFileId in turn. Binding runs through the holder's setData,
 * which fills the playlist, score image and click handler. A click calls refreshPlayButtonState to
 * end other rows' looping animations, then recordPlay walks the list from index 0, chaining on
 * each completion. All holders share the adapter's player field, so starting playback in one row
 * releases the player any row created before.
 */
package com.zalrino.synstudy.english.function.repeat;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.repeat.entity.RepeatHomeworkReportEntity;
import com.zalrino.synstudy.english.function.repeat.entity.RepeatHomeworkReportGroupEntity;
import com.zalrino.synstudy.english.function.repeat.util.RepeatItemUtil;
import com.cylafen.zalrino.media.MediaPlayer;
import com.cylafen.zalrino.media.support.MediaUtil;
import com.cylafen.kinsun.core.holder.BaseDataViewAdapter;
import com.cylafen.kinsun.core.holder.BaseViewHolder;
import com.cylafen.kinsun.core.holder.ViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RepeatLessonReportAdapter extends RecyclerView.Adapter {
    /**
     * Shared by all rows: each recordPlay call releases it and stores the newly created player in
     * its place.
     */
    MediaPlayer player;
    private RepeatReportActivity activity;
    private List<RepeatHomeworkReportGroupEntity> datas;
    /**
     * Appended on bind and recycle, at most once each, and not pruned here; it is only walked to
     * stop other rows' animations.
     */
    private List<RepeatLessonReportHolder> displayHolders = new ArrayList<RepeatLessonReportHolder>();

    public RepeatLessonReportAdapter(RepeatReportActivity activity, List<RepeatHomeworkReportGroupEntity> datas) {
        this.activity = activity;
        this.datas = datas;
        // Initially the presenter's player; recordPlay releases it before each player it creates
        // takes its place.
        player = activity.presenter.player;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RepeatLessonReportHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only RepeatLessonReportHolder is ever created by onCreateViewHolder, so this cast holds.
        RepeatLessonReportHolder repeatLessonReportHolder = (RepeatLessonReportHolder) holder;
        repeatLessonReportHolder.setData(position);
        // Rebinding reuses the same holder object, so contains finds it and it is not added twice.
        if (!displayHolders.contains(repeatLessonReportHolder))
            displayHolders.add(repeatLessonReportHolder);
    }

    @Override
    public int getItemCount() {
        // No list means no rows rather than an exception.
        if (datas != null)
            return datas.size();
        return 0;
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        RepeatLessonReportHolder repeatLessonReportHolder = (RepeatLessonReportHolder) holder;
        if (!displayHolders.contains(repeatLessonReportHolder))
            displayHolders.add(repeatLessonReportHolder);
    }

    /**
     * Called from a row's click before its playback begins. Any tracked holder whose data does not
     * equal the clicked entity and whose animation is running gets it restarted as one-shot, so it
     * finishes one pass and stops on the last frame.
     */
    void refreshPlayButtonState(RepeatHomeworkReportGroupEntity dataEntity) {
        for (RepeatLessonReportHolder holder : displayHolders) {
            //切换holder
            if (!holder.getData().equals(dataEntity)) {
                // Requires the play button's background to be an AnimationDrawable; anything else
                // makes this cast throw.
                AnimationDrawable recordAnim = (AnimationDrawable) holder.report_iv_recordplay.getBackground();
                if (recordAnim != null && recordAnim.isRunning()) {
                    recordAnim.stop();
                    recordAnim.setOneShot(true);
                    recordAnim.start();
                }
            }
        }
    }

    public class RepeatLessonReportHolder extends ViewHolder {
        private RepeatLinearListView report_listView_inside;
        private ImageView report_iv_recordplay;
        private ImageView report_iv_scorelevel;
        private BaseDataViewAdapter reportAdapter;
        private RepeatHomeworkReportGroupEntity data;
        /**
         * Position in playerList of the track now playing: set to 0 per click, incremented after
         * each completed track.
         */
        int currentPlayerPosition = 0;
        /**
         * VideoFileId of each entry, in data.List order; recordPlay reads these as URLs or file
         * paths.
         */
        ArrayList<String> playerList;

        public RepeatLessonReportHolder(ViewGroup parent) {
            super(parent, R.id.class, R.layout.repeat_item_lesson_report);
        }

        public RepeatHomeworkReportGroupEntity getData() {
            return data;
        }

        /**
         * Binds datas[position]. With a null entity or null List, only data changes; otherwise the
         * playlist, score image, nested adapter and click handler are all rebuilt.
         */
        public void setData(int position) {
            data = datas.get(position);
            if (data != null && data.List != null) {
                playerList = new ArrayList<>(data.List.size());
                float score = 0;
                for (RepeatHomeworkReportEntity itemDetail : data.List) {
                    playerList.add(itemDetail.VideoFileId);
                    score += itemDetail.TotalScore;
                }
                // TotalScore values 60 and 100 average to 160 / 2 = 80. With an empty List this is
                // 0f/0, NaN in float division, passed on unchanged to getFishStyleFromScore.
                score = score / data.List.size();
                // Either way a new nested adapter is created for the current List and set,
                // replacing any earlier one.
                if (reportAdapter == null) {
                    reportAdapter = new RepeatLessonReportItemReportAdapter(activity, data.List);
                    report_listView_inside.setAdapter(reportAdapter);
                } else {
                    reportAdapter = new RepeatLessonReportItemReportAdapter(activity, data.List);
                    report_listView_inside.setAdapter(reportAdapter);
                }
                report_iv_scorelevel.setVisibility(View.VISIBLE);
                int levelStar = RepeatItemUtil.getFishStyleFromScore(score, true);
                int resId = R.drawable.repeat_item_fishnum1;
                // Values 1 to 5 choose the matching fish drawable; any other value falls through
                // with fishnum1.
                switch (levelStar) {
                    case 1:
                        resId = R.drawable.repeat_item_fishnum1;
                        break;
                    case 2:
                        resId = R.drawable.repeat_item_fishnum2;
                        break;
                    case 3:
                        resId = R.drawable.repeat_item_fishnum3;
                        break;
                    case 4:
                        resId = R.drawable.repeat_item_fishnum4;
                        break;
                    case 5:
                        resId = R.drawable.repeat_item_fishnum5;
                        break;
                }
                report_iv_scorelevel.setImageResource(resId);
                report_iv_recordplay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Ending the other rows' animations first and resetting the index means
                        // each click restarts this row from its first track.
                        refreshPlayButtonState(data);
                        currentPlayerPosition = 0;
                        recordPlay(report_iv_recordplay);
                    }
                });
            }
        }

        /**
         * Plays the track at currentPlayerPosition; the completion listener advances the index and
         * calls back in, so tracks play in order. With two entries, index 0 then 1 play and index
         * 2 reaches the else branch, which ends the animation.
         */
        private void recordPlay(final ImageView iv_recordplay) {
            if (playerList != null) {
                if (currentPlayerPosition >= 0 && currentPlayerPosition < playerList.size()) {
                    String path = playerList.get(currentPlayerPosition);
                    // oneShot false keeps the button animation looping while tracks keep playing.
                    final AnimationDrawable recordAnim = (AnimationDrawable) iv_recordplay.getBackground();
                    if (recordAnim != null) {
                        recordAnim.stop();
                        recordAnim.setOneShot(false);
                        recordAnim.start();
                    }
                    Context context = activity.getApplicationContext();
                    Uri uri;
                    // Paths starting with http, https included, are parsed as URLs; the rest are
                    // wrapped as local files.
                    if (path.startsWith("http"))//网络地址
                        uri = Uri.parse(path);
                    else
                        uri = Uri.fromFile(new File(path));

                    // The previous shared player is released here, from whichever row created it,
                    // before the new one replaces it.
                    if (player != null) {
                        player.release();
                    }
                    player = MediaUtil.createAndStart(context, uri);
                    // Advances only while the activity has window focus and is not finishing;
                    // otherwise the chain stops after the current track.
                    player.setOnCompletionListener(player -> {
                        if (activity.hasWindowFocus() && !activity.isFinishing()) {
                            currentPlayerPosition++;
                            recordPlay(iv_recordplay);
                        }
                    });
                } else {
                    // Index past the end: the animation is restarted as one-shot so it runs once
                    // and rests on its last frame.
                    final AnimationDrawable recordAnim = (AnimationDrawable) iv_recordplay.getBackground();
                    if (recordAnim != null) {
                        recordAnim.stop();
                        recordAnim.setOneShot(true);
                        recordAnim.start();
                    }
                }
            }
        }
    }

    /**
     * Nested list adapter showing each entry's TextDesc, with both side images hidden.
     */
    public class RepeatLessonReportItemReportAdapter extends BaseDataViewAdapter {
        private RepeatReportActivity activity;
        private List<RepeatHomeworkReportEntity> homeworkReportEntities;

        public RepeatLessonReportItemReportAdapter(RepeatReportActivity context, List<RepeatHomeworkReportEntity> homeworkReportEntities) {
            super(context, homeworkReportEntities);
            this.activity = context;
            this.homeworkReportEntities = homeworkReportEntities;
        }

        @Override
        protected View setItemView(int position, View convertView) {
            convertView = loadContentView(convertView, R.layout.repeat_report_listview_item_typestudy);
            ImageView leftImage = (ImageView) BaseViewHolder.get(convertView, R.id.item_left_image);
            TextView tv = (TextView) BaseViewHolder.get(convertView, R.id.item_center_text);
            ImageView rightImage = (ImageView) BaseViewHolder.get(convertView, R.id.item_right_image);
            RepeatHomeworkReportEntity item = homeworkReportEntities.get(position);
            String text = item.TextDesc;
            if (!TextUtils.isEmpty(text)) {
                // Turns the stored two-character sequence backslash followed by n into an actual
                // line break.
                text = text.replace("\\n", "\n");
                tv.setText(text);
            } else {
                text = "";
                tv.setText(text);
            }
            leftImage.setVisibility(View.GONE);
            rightImage.setVisibility(View.GONE);
            return convertView;
        }
    }

}
