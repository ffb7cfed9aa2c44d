/*
 * Shows one RecyclerView row per RepeatItemDetailDataEntity, each with a fully expanded nested
 * list of its items' text, a fish image chosen from the average of the items' lastScore values,
 * and a button that plays the items' last recordings one after another. onBindViewHolder calls the
 * holder's setData, which builds the row's playlist and score and wires the click. A click first
 * calls refreshPlayButtonState so other rows' looping animations end, then recordPlay starts at
 * index 0. Every holder shares the adapter's one player field, so any row starting playback
 * releases whatever that field held before.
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
import com.zalrino.synstudy.english.function.repeat.entity.RepeatItemDetailDataEntity;
import com.zalrino.synstudy.english.function.repeat.util.RepeatItemUtil;
import com.cylafen.zalrino.media.MediaPlayer;
import com.cylafen.zalrino.media.support.MediaUtil;
import com.cylafen.kinsun.core.holder.BaseDataViewAdapter;
import com.cylafen.kinsun.core.holder.BaseViewHolder;
import com.cylafen.kinsun.core.holder.ViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RepeatLessonCurrReportAdapter extends RecyclerView.Adapter {
    /**
     * The one player every row shares; recordPlay releases it before assigning the player it
     * creates, whichever row started the earlier playback.
     */
    MediaPlayer player;
    private RepeatReportActivity activity;
    private List<RepeatItemDetailDataEntity> datas;
    /**
     * Holders are appended on bind and recycle, at most once each, and are not removed in this
     * class; refreshPlayButtonState only needs to reach each holder that may be animating.
     */
    private List<RepeatLessonCurrReportHolder> displayHolders = new ArrayList<RepeatLessonCurrReportHolder>();

    public RepeatLessonCurrReportAdapter(RepeatReportActivity activity, List<RepeatItemDetailDataEntity> datas) {
        this.activity = activity;
        this.datas = datas;
        // Starts as the presenter's player; each recordPlay call releases it and replaces it with
        // the player it just created.
        player = activity.presenter.player;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RepeatLessonCurrReportHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates RepeatLessonCurrReportHolder.
        RepeatLessonCurrReportHolder repeatLessonCurrReportHolder = (RepeatLessonCurrReportHolder) holder;
        repeatLessonCurrReportHolder.setData(position);
        // A holder rebound to a new position is the same object, so it is already in the list and
        // is skipped here.
        if (!displayHolders.contains(repeatLessonCurrReportHolder))
            displayHolders.add(repeatLessonCurrReportHolder);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        if (datas != null)
            return datas.size();
        return 0;
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        RepeatLessonCurrReportHolder repeatLessonCurrReportHolder = (RepeatLessonCurrReportHolder) holder;
        if (!displayHolders.contains(repeatLessonCurrReportHolder))
            displayHolders.add(repeatLessonCurrReportHolder);
    }

    /**
     * Runs on a row's click before its playback starts. Each tracked holder whose data is not
     * equal, by equals, to the clicked row's entity and whose animation is running has that
     * animation restarted as one-shot, so it plays through once and halts on its last frame
     * instead of looping. Idle rows and rows holding an equal entity are left alone.
     */
    void refreshPlayButtonState(RepeatItemDetailDataEntity dataEntity) {
        for (RepeatLessonCurrReportHolder holder : displayHolders) {
            //切换holder
            if (!holder.getData().equals(dataEntity)) {
                // The play button's background has to be an AnimationDrawable, or this cast throws
                // ClassCastException.
                AnimationDrawable recordAnim = (AnimationDrawable) holder.report_iv_recordplay.getBackground();
                if (recordAnim != null && recordAnim.isRunning()) {
                    recordAnim.stop();
                    recordAnim.setOneShot(true);
                    recordAnim.start();
                }
            }
        }
    }

    public class RepeatLessonCurrReportHolder extends ViewHolder {
        private RepeatLinearListView report_listView_inside;
        private ImageView report_iv_recordplay;
        private ImageView report_iv_scorelevel;
        private BaseDataViewAdapter reportAdapter;
        private RepeatItemDetailDataEntity data;
        /**
         * Index into playerList of the recording now playing; each click resets it to 0 and each
         * finished track moves it on by one.
         */
        int currentPlayerPosition = 0;
        /**
         * One recording path per item, in the same order as data.List, rebuilt on every setData.
         */
        ArrayList<String> playerList;

        public RepeatLessonCurrReportHolder(ViewGroup parent) {
            super(parent, R.id.class, R.layout.repeat_item_lesson_report);
        }

        public RepeatItemDetailDataEntity getData() {
            return data;
        }

        /**
         * Binds the row for datas[position]: averages the item scores, rebuilds the playlist and
         * nested adapter, picks the fish image and sets the play handler. If the entity or its
         * List is null, only data is updated.
         */
        public void setData(int position) {
            data = datas.get(position);
            if (data != null && data.List != null) {
                float score = 0;
                playerList = new ArrayList<>(data.List.size());
                for (RepeatItemDetailDataEntity.ListBean itemDetail : data.List) {
                    score += itemDetail.lastScore;
                    playerList.add(itemDetail.lastRecordAudioAddress);
                }
                // Averages the scores: lastScore values 80, 90 and 70 sum to 240 and divide to 80.
                // An empty List makes this 0f/0, which is NaN in float arithmetic, and that NaN is
                // what getFishStyleFromScore receives.
                score = score / data.List.size();
                // Both branches build a fresh adapter over the current List and attach it, so each
                // bind replaces the nested list's adapter.
                if (reportAdapter == null) {
                    reportAdapter = new RepeatLessonReportItemDetailAdapter(activity, data.List);
                    report_listView_inside.setAdapter(reportAdapter);
                } else {
                    reportAdapter = new RepeatLessonReportItemDetailAdapter(activity, data.List);
                    report_listView_inside.setAdapter(reportAdapter);
                }
                report_iv_scorelevel.setVisibility(View.VISIBLE);
                int levelStar = RepeatItemUtil.getFishStyleFromScore(score, true);
                int resId = R.drawable.repeat_item_fishnum1;
                // Levels 1 to 5 pick the matching fish drawable; any other return value keeps the
                // fishnum1 default set above.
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
                        // Other rows' animations are wound down before this one starts, and the
                        // reset makes every click play from the first recording.
                        refreshPlayButtonState(data);
                        currentPlayerPosition = 0;
                        recordPlay(report_iv_recordplay);
                    }
                });
            }
        }

        /**
         * Plays playerList[currentPlayerPosition] and, through the completion listener, moves on
         * to the next entry, so one click plays the whole list in order. With three recordings,
         * indices 0, 1 and 2 play, then index 3 falls into the else branch, which ends the
         * animation.
         */
        private void recordPlay(final ImageView iv_recordplay) {
            if (playerList != null) {
                if (currentPlayerPosition >= 0 && currentPlayerPosition < playerList.size()) {
                    String path = playerList.get(currentPlayerPosition);
                    // Restarting with oneShot false makes the button animation loop for as long as
                    // the recordings keep playing.
                    final AnimationDrawable recordAnim = (AnimationDrawable) iv_recordplay.getBackground();
                    if (recordAnim != null) {
                        recordAnim.stop();
                        recordAnim.setOneShot(false);
                        recordAnim.start();
                    }
                    Context context = activity.getApplicationContext();
                    Uri uri;
                    // Any path beginning with http, which includes https, is parsed as a URL;
                    // anything else is treated as a local file path.
                    if (path.startsWith("http"))//网络地址
                        uri = Uri.parse(path);
                    else
                        uri = Uri.fromFile(new File(path));

                    if (player != null) {
                        player.release();
                    }
                    player = MediaUtil.createAndStart(context, uri);
                    // The chain goes on only while the activity has window focus and is not
                    // finishing; otherwise the index stays put and no further track starts.
                    player.setOnCompletionListener(player -> {
                        if (activity.hasWindowFocus() && !activity.isFinishing()) {
                            currentPlayerPosition++;
                            recordPlay(iv_recordplay);
                        }
                    });
                } else {
                    // Past the last recording, restarting as one-shot lets the animation run once
                    // more and stop on its final frame.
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
     * Nested list adapter for one row: each entry shows an item's Content, with both side images
     * hidden.
     */
    public class RepeatLessonReportItemDetailAdapter extends BaseDataViewAdapter {
        private RepeatReportActivity activity;
        private List<RepeatItemDetailDataEntity.ListBean> listBeans;

        public RepeatLessonReportItemDetailAdapter(RepeatReportActivity context, List<RepeatItemDetailDataEntity.ListBean> listBeans) {
            super(context, listBeans);
            this.activity = context;
            this.listBeans = listBeans;
        }

        @Override
        protected View setItemView(int position, View convertView) {
            convertView = loadContentView(convertView, R.layout.repeat_report_listview_item_typestudy);
            ImageView leftImage = (ImageView) BaseViewHolder.get(convertView, R.id.item_left_image);
            TextView tv = (TextView) BaseViewHolder.get(convertView, R.id.item_center_text);
            ImageView rightImage = (ImageView) BaseViewHolder.get(convertView, R.id.item_right_image);
            RepeatItemDetailDataEntity.ListBean item = listBeans.get(position);
            String text = item.Content;
            if (!TextUtils.isEmpty(text)) {
                // Swaps the literal two-character sequence backslash followed by n, as stored in
                // the text, for a real newline.
                text = text.replace("\\n", "\n");
                // For itemType 1003 the text gets AdditionInfo and a colon in front, so
                // AdditionInfo Q with Content Hi shows as Q:Hi; a null AdditionInfo adds no
                // prefix.
                if (activity.itemType.equals("1003")) {
                    String title = item.AdditionInfo;
                    if (title == null) {
                        title = "";
                    } else {
                        title = title + ":";
                    }
                    text = title + text;
                }
                tv.setText(text);
            }
            leftImage.setVisibility(View.GONE);
            rightImage.setVisibility(View.GONE);
            return convertView;
        }
    }

}
