/*
 * Shows the result of a recitation: it plays back the recording through a
 * ReadreciteReciteResultPresenter with a seek bar, time labels and a spinning disk, and shows the
 * recite text with the hinted parts coloured for modes 1 and 2. init runs on view creation and on
 * refresh. It releases any previous presenter's player, creates a new presenter for
 * activity.getRecordUrl(), then fills, aligns and colours the text. The seek bar uses a fixed 0 to
 * 100 scale that is converted to and from the presenter's audio position. Hiding the fragment
 * stops playback and the animation, and destroying it also releases the player.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.readrecite.recite;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zalrino.synstudy.primary.chinese.R;
import com.zalrino.synstudy.primary.chinese.pcfunc.readrecite.entity.ReadreciteReciteTextChangeColorInfo;
import com.zalrino.synstudy.primary.chinese.pcfunc.readrecite.logic.ReadreciteUtils;
import com.zalrino.synstudy.primary.chinese.pcfunc.support.PcfuncBaseFragment;
import com.cylafen.kinsun.core.holder.Onclick;

public class ReadreciteReciteResultFragment extends PcfuncBaseFragment implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    @Onclick
    private ImageButton ib_play;
    @Onclick
    private Button btn_share, btn_once_again;
    private TextView tv_content;
    private SeekBar sb_progress;
    private TextView tv_start_time, tv_end_time;
    private ReadreciteReciteActivity activity;
    private ReadreciteReciteResultPresenter presenter;
    private ObjectAnimator objectAnimator;
    private ImageView iv_disk;

    public static ReadreciteReciteResultFragment newInstance() {
        return new ReadreciteReciteResultFragment();
    }

    @Override
    public int getUserLayoutId() {
        return R.layout.readrecite_recite_result_fragment;
    }

    @Override
    public void onViewCreated(View view) {
        activity = (ReadreciteReciteActivity) rootActivity;
        showContentView();
        init();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        init();
    }

    private void init() {
        // When the activity is showing a report, the re-record button is hidden.
        btn_once_again.setVisibility(activity.isReport ? View.GONE : View.VISIBLE);
        // The play button starts in the not-playing state, because each init replaces the player.
        setPlayBtnState(false);
        // Each init stops and releases any previous player, then creates a new presenter and player
        // for the current recording, including on refresh.
        releasePlayAction();
        presenter = new ReadreciteReciteResultPresenter(this);
        presenter.initPlayer(activity.getRecordUrl(), false);
        sb_progress.setOnSeekBarChangeListener(this);

        if (activity.chineseListBean.getTitle().contains("[古诗]")) {
            tv_content.setGravity(Gravity.CENTER_HORIZONTAL);
        } else {
            tv_content.setGravity(Gravity.LEFT);
        }
        tv_content.setText(activity.getReciteText());
        tv_content.setMovementMethod(ScrollingMovementMethod.getInstance());

        setTextDisplay();
    }

    /**
     * Mode 1 colours the ranges from getGejuChangeTextColorInfo and mode 2 those from
     * getShouziChangeTextColorInfo; any other mode leaves the text plain.
     */
    private void setTextDisplay() {
        if (activity.mode == 1) {
            SpannableString spannableString = new SpannableString(tv_content.getText());
            int color = Color.parseColor("#00baa4");
            for (ReadreciteReciteTextChangeColorInfo changeColorInfo : activity.getGejuChangeTextColorInfo()) {
                // A range whose end index goes past the text is skipped, because setSpan would
                // throw for an out-of-bounds end.
                if (changeColorInfo.getEndIndex() <= tv_content.getText().length()) {
                    spannableString.setSpan(new ForegroundColorSpan(color), changeColorInfo.getStartIndex(), changeColorInfo.getEndIndex(),
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            }
            tv_content.setText(spannableString);
        } else if (activity.mode == 2) {
            SpannableString spannableString = new SpannableString(tv_content.getText());
            int color = Color.parseColor("#00baa4");
            for (ReadreciteReciteTextChangeColorInfo changeColorInfo : activity.getShouziChangeTextColorInfo()) {
                if (changeColorInfo.getEndIndex() <= tv_content.getText().length()) {
                    spannableString.setSpan(new ForegroundColorSpan(color), changeColorInfo.getStartIndex(), changeColorInfo.getEndIndex(),
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            }
            tv_content.setText(spannableString);
        }
    }

    @SuppressLint("SetTextI18n")
    protected void setTimes(long duration) {
        tv_start_time.setText(presenter.getFormatTime(0));
        tv_end_time.setText(presenter.getFormatTime(duration));
        // A maximum of 100 makes the seek bar position a percentage of the recording, and progress
        // is reset to 0.
        sb_progress.setMax(100);
        setPlayProgress(0, duration);
    }

    @SuppressLint("SetTextI18n")
    protected void setPlayProgress(long playProgress, long duration) {
        // A zero or negative duration is ignored, which avoids dividing by zero. For example,
        // position 3000 of 12000 sets progress to 300000 / 12000 = 25.
        if (duration > 0) {
            sb_progress.setProgress((int) ((playProgress * 100) / duration));
            tv_start_time.setText(presenter.getFormatTime(playProgress));
        }
    }

    protected void setPlayBtnState(boolean isPlaying) {
        ib_play.setSelected(isPlaying);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only drags by the user seek; setProgress calls from setPlayProgress report fromUser as
        // false, so they do not feed back into a seek.
        if (fromUser) {
            // Converts a percentage back to a position. For example, 25 with an audio duration of
            // 12000 seeks to 3000.
            long seekProgress = progress * presenter.getAudioDuration() / 100;
            presenter.seekTo(seekProgress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onClick(View v) {
        if (v == ib_play) {
            if (ReadreciteUtils.isFastClick()) return;
            // The selected state of ib_play is the play flag. Playback and the disk start together
            // or pause together, and the flag is flipped afterwards.
            if (!ib_play.isSelected()) {
                presenter.startPlayer();
                startPlayAnimator();
            } else {
                presenter.pausePlayer();
                cancelPlayAnimator();
            }
            ib_play.setSelected(!ib_play.isSelected());
        } else if (v == btn_once_again) {//再录一遍
            activity.switchToProcess();
        } else if (v == btn_share) {//分享
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // This runs on both hide and show, and either way playback and the disk animation stop.
        stopPlayAction();
    }

    @Override
    public void onDestroy() {
        releasePlayAction();
        super.onDestroy();
    }

    private void releasePlayAction() {
        // Stopping comes before releasing, so the timer and animation end before the presenter
        // frees the player.
        stopPlayAction();
        if (presenter != null) {
            presenter.releasePlayer();
        }
    }

    protected void stopPlayAction() {
        if (presenter != null) {
            // Does nothing until a presenter exists; the poll timer is disposed before the player
            // is stopped.
            presenter.disposeTimer();
            presenter.stopPlayer();
            cancelPlayAnimator();
        }
    }

    protected void startPlayAnimator() {
        // The animator is created once on first play. It turns iv_disk to 360 degrees over 4000
        // ms, repeating forever at a constant speed.
        if (objectAnimator == null) {
            objectAnimator = ObjectAnimator.ofFloat(iv_disk, "rotation", 360f);
            objectAnimator.setRepeatMode(ObjectAnimator.RESTART);
            objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            objectAnimator.setInterpolator(new LinearInterpolator());
            objectAnimator.setDuration(4000);
        }
        objectAnimator.start();
    }

    protected void cancelPlayAnimator() {
        // Cancels only while running; the disk stays at whatever angle it had reached.
        if (objectAnimator != null && objectAnimator.isRunning()) {
            objectAnimator.cancel();
        }
    }

    @Override
    public String getModuleName() {
        return "readrecite";
    }

}
