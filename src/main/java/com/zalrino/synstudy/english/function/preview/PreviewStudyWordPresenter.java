/*
 * Runs the word-preview flow for an activity. Each word is first covered by animated leaves while
 * its cover image and pronunciation load; revealing it shows the word text and the buttons for
 * moving on. The calls build on each other: setDataView loads the intent data and views,
 * setAnimViews and setBottomControl use them, and initData shows the word at currentPosition.
 * After that, hideLeafs reveals the word and initDataWithNextPostion advances to the next one. A
 * main-thread handler shows an example hint if the user has not revealed a word within 5 seconds.
 */
package com.zalrino.synstudy.english.function.preview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalrino.synstudy.english.function.preview.entity.PreviewMainEntity;
import com.cylafen.zalrino.media.MediaPlayer;
import com.cylafen.zalrino.media.support.MediaUtil;
import com.cylafen.kinsun.core.util.FileOperate;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.util.List;

public class PreviewStudyWordPresenter {

    /**
     * Static and bound to the main looper, so one handler is shared by every presenter instance.
     * removeCallbacksAndMessages(null) on it clears every pending task, including the delayed
     * example hint.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());

    private PreviewStudyWordActivity activity;
    private PreviewStudyWordAnimControl control;
    private List<PreviewMainEntity.ListmoduleBean> listmodule;
    private PreviewMainEntity entity;

    private TextView tvIndex;
    private ImageView btnNext;
    private TextView tvWord;
    private Button btnNextModule;
    private SimpleDraweeView draweeView;
    private MediaPlayer audioplayer;
    private View imageExample;

    private int currentPosition;//当前位置
    private boolean isUserClick = false;// 是否发生了用户操作
    private boolean isGlobalFirst;//单词哪里第一次加载第一个单词时候，显示一次
    private AnimationDrawable background = null;

    PreviewStudyWordPresenter(PreviewStudyWordActivity activity) {
        this.activity = activity;
        this.currentPosition = 0;
        // The key stays empty until initData saves "false" under it, so isGlobalFirst is true only
        // before that value is stored.
        this.isGlobalFirst = TextUtils.isEmpty(activity.iStorage().shareGlobalPreGet("preview_studyword_first_click"));//如果取不出来表示用户第一次
    }

    /**
     * Hides views[1] to views[4] first. It then shows views 1 and 2 when the exercise catalog has
     * questions, and views 3 and 4 when the read-follow list is non-empty; views[0] is never
     * changed. It reads entity, so it must run after setDataView and receive at least five views.
     */
    public void setBottomControl(View... views) {
        views[1].setVisibility(View.GONE);
        views[2].setVisibility(View.GONE);
        views[3].setVisibility(View.GONE);
        views[4].setVisibility(View.GONE);

        if (entity.ExerciseCatalog != null) {
            List<PreviewMainEntity.QuestionBean> questionslist = entity.ExerciseCatalog.questionslist;
            boolean visible = questionslist != null && questionslist.size() > 0;
            views[1].setVisibility(visible ? View.VISIBLE : View.GONE);
            views[2].setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        if (entity.ReadFollow != null) {
            List<PreviewMainEntity.ListmoduleBean> listmodule = entity.ReadFollow.listmodule;
            boolean visible = listmodule != null && listmodule.size() > 0;
            views[3].setVisibility(visible ? View.VISIBLE : View.GONE);
            views[4].setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setDataView(TextView tvIndex, TextView tvWord, ImageView btnNext, Button btnNextModule, View imageExample, SimpleDraweeView draweeView, ImageView ivSpeakCover) {
        this.tvIndex = tvIndex;
        this.tvWord = tvWord;
        this.draweeView = draweeView;
        this.btnNext = btnNext;
        this.btnNextModule = btnNextModule;
        this.imageExample = imageExample;
        // ivSpeakCover must have an AnimationDrawable background, or this cast throws
        // ClassCastException.
        this.background = (AnimationDrawable) ivSpeakCover.getBackground();

        Intent intent = activity.getIntent();
        // entity and listmodule both come from the launching intent. ReadFollow must be present,
        // because its list is read below without a null check.
        entity = intent.getParcelableExtra("Data");
        boolean isCount = intent.getBooleanExtra("isCount", false);
        if (isCount)
            btnNextModule.setText("完成");

        listmodule = entity.ReadFollow.listmodule;
    }

    public void setAnimViews(View... views) {
        // Uses the views saved by setDataView, so that method must be called first; tvWord,
        // btnNext and btnNextModule become the spring-driven word and buttons.
        control = new PreviewStudyWordAnimControl(tvWord, btnNext, btnNextModule, views);
    }

    /**
     * Resets the screen for currentPosition: the leaves slide in, the word and buttons slide down,
     * the word text is cleared, and the cover image and audio load. A 5-second timer then triggers
     * the example hint unless hideLeafs cancels it first.
     */
    public void initData() {
        control.animOpenLeafs();
        control.animCloseWordAndButton();

        // Shows a 1-based counter; for example, position 0 of 10 items gives "1/10".
        tvIndex.setText(String.format("%d/%d", currentPosition + 1, listmodule.size()));
        PreviewMainEntity.ListmoduleBean listmoduleBean = listmodule.get(currentPosition);
        tvWord.setText("");
        String photoUrl = listmoduleBean.coverUrl;
        // Every "https" substring in the cover URL is rewritten to "http" before the image loads.
        draweeView.setImageURI(photoUrl.replace("https", "http"));
        playAudioWithCurrentPosition();

        if (isGlobalFirst) {
            activity.iStorage().shareGlobalPreSave("preview_studyword_first_click", "false");
            startExampleAnim();
        }

        //5秒后未点击听，自动执行动画
        if (handler != null)
            handler.postDelayed(() -> startExampleAnim(), 5 * 1000);
        // The pending task reads this flag only when it fires, so revealing the word within 5
        // seconds still blocks the hint; hideLeafs also removes the task.
        isUserClick = false;

    }

    private void startExampleAnim() {
        // Runs only while the example is hidden, so repeated triggers do not restart the spring.
        // Once isGlobalFirst is cleared, a user reveal sets isUserClick and blocks the delayed
        // call.
        if (imageExample.getVisibility() == View.GONE && (isGlobalFirst || !isUserClick)) {
            imageExample.setVisibility(View.VISIBLE);
            control.animOpenExample(imageExample);
        }
    }

    public void nextModule() {
        boolean isNetworkAvailable = FileOperate.isNetworkAvailable(activity.getApplicationContext());
        if (isNetworkAvailable) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            ToastUtil.toastShow("请检查网络!");
        }
    }

    /**
     * Reveals the current word: sets its text, moves the leaves away and the word and buttons up,
     * and shows the next-module button on the last item. It also stops any example hint, cancels
     * the pending timer and replays the audio.
     */
    public void hideLeafs() {
        tvWord.setText(listmodule.get(currentPosition).content);

        control.animCloseLeafs();
        control.animOpenWordAndButton();

        // Detects the last item; with 10 items, position 9 gives 9 + 1 == 10.
        if (currentPosition + 1 == listmodule.size()) {
            btnNextModule.setVisibility(View.VISIBLE);
            btnNext.setVisibility(View.GONE);
        }

        // Also runs when isGlobalFirst is still true and clears it, so later startExampleAnim
        // calls depend only on isUserClick.
        if (imageExample.getVisibility() == View.VISIBLE || isGlobalFirst) {
            isGlobalFirst = false;
            control.animStopExample();
            imageExample.setVisibility(View.GONE);
        }

        handler.removeCallbacksAndMessages(null);

        playAudioWithCurrentPosition();

        isUserClick = true;
    }

    /**
     * At the last index, such as position 9 of 10, it returns without change, so the position
     * never moves past the end of the list.
     */
    public void initDataWithNextPostion() {
        if (currentPosition < 0 || currentPosition + 1 >= listmodule.size()) {
            return;
        }

        currentPosition++;

        initData();
    }

    public void playAudioWithCurrentPosition() {
        final String originSoundUrl = listmodule.get(currentPosition).originSoundUrl;
        if (TextUtils.isEmpty(originSoundUrl)) {
            return;
        }

        // The URI arrives through a callback that is keyed by the same URL; nothing plays if it
        // resolves to null.
        activity.iResource().getResourceUri(originSoundUrl, it -> {
            Uri uri = it.get(originSoundUrl);
            if (uri != null) {
                if (background != null) {
                    background.stop();
                    background.start();
                    // Restarting the animation and clearing one-shot makes the speaker animation
                    // loop while audio plays. Completion or error sets one-shot again, so the
                    // animation ends after its current cycle.
                    background.setOneShot(false);
                }
                // Stops a previous clip that is still playing, so two clips do not overlap.
                if ((audioplayer != null) && audioplayer.isPlaying()) {
                    audioplayer.stop();
                }
                audioplayer = MediaUtil.createAndStart(activity.getApplicationContext(), uri);
                audioplayer.setOnCompletionListener((player) -> {
                    if (background != null)//停止序列动画
                        background.setOneShot(true);
                });
                audioplayer.setOnErrorListener((player, what, extra) -> {
                    if (background != null)//停止序列动画
                        background.setOneShot(true);
                    return false;
                });
            }
        });
    }

    /**
     * Stops the player and drops the reference only if it is playing. It also clears every pending
     * task on the shared handler, including the example-hint timer.
     */
    public void destoryAudioPlayer() {
        if ((audioplayer != null) && audioplayer.isPlaying()) {
            audioplayer.stop();
            audioplayer = null;
        }
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
    }
}
