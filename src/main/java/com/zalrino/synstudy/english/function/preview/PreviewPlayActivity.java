/*
 * Shows the preview video step and hands setup and the next-step button to PreviewPlayPresenter.
 * Three flags are kept in step from player and cover events: userPause, playComplete and
 * isLandscape. The lifecycle methods read them to decide whether to resume, and the back and close
 * actions read them to decide whether to rotate or finish. The fullscreen flag is set while the
 * screen is resumed and cleared on pause.
 */
package com.zalrino.synstudy.english.function.preview;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.preview.logic.PreviewModuleService;
import com.zalrino.synstudy.english.function.support.FunctionBaseBarNoActivity;
import com.kk.taurus.playerbase.assist.OnVideoViewEventHandler;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.widget.BaseVideoView;
import com.cylafen.kinsun.core.holder.Onclick;
import com.cylafen.kinsun.ui.core.bar.CylafenCoreStatusBarColor;

public class PreviewPlayActivity extends FunctionBaseBarNoActivity
        implements View.OnClickListener, OnPlayerEventListener {

    @Override
    public int getUserLayoutId() {
        return R.layout.preview_play_activity;
    }

	@Override
	public int getColorThemeId() {
		return iResource().getColorId("preview_color_white");
	}

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    private PreviewPlayPresenter presenter;

    private BaseVideoView preview_video;
    private TextView preview_txt_content;
    @Onclick
    private Button preview_btn_next;

    //底部控制条
    private TextView preview_txt_watchvideo;
    private ImageView preview_main_next_left;
    private TextView preview_txt_studysentences;
    private ImageView preview_main_next_right;
    private TextView preview_txt_studywords;

    /**
     * Set by a cover event and cleared by a player event; while true, onResume does not restart
     * playback.
     */
    boolean userPause; //用户是否暂停
    boolean isLandscape =false;
    /**
     * Set by two player event codes and cleared by a third; a finished video is not resumed on
     * return.
     */
    boolean playComplete = false;

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        showContentView();
        CylafenCoreStatusBarColor.StatusBarLightMode(rootActivity, iResource().getColorById(getColorThemeId()));
        // The left arrow of the bottom bar starts selected.
        preview_main_next_left.setSelected(true);
        // The handler must be set before the presenter builds the player, so cover events already
        // reach it.
        preview_video.setEventHandler(mOnEventAssistHandler);
        presenter = new PreviewPlayPresenter(this, preview_video, preview_txt_content, preview_btn_next);
        presenter.setBottomControl(preview_txt_watchvideo, preview_main_next_left,
                preview_txt_studysentences, preview_main_next_right, preview_txt_studywords);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Playback resumes only if the video has not finished and the user did not pause it.
        if (preview_video != null && !playComplete && !userPause) {
            preview_video.resume();
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (preview_video != null) {
            preview_video.pause();
        }
        // Statistics are paused together with the video on every pause.
        PreviewModuleService.getInstance().setOwnStatisticsPause();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (preview_video != null) {
            preview_video.stop();
            preview_video.stopPlayback();
            // Set to null so later lifecycle calls skip the player.
            preview_video = null;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // isLandscape is updated before the presenter resizes the view, so the back and close
        // handling see the new orientation.
        isLandscape = newConfig.orientation
                == Configuration.ORIENTATION_LANDSCAPE;
        presenter.onConfigChange(newConfig);
    }

    @Override
    public void onPlayerEvent(int code, Bundle extra) {
        switch (code) {
            case -99016:
            case -99014:
                playComplete = true;
                break;
            case -99015:
                playComplete = false;
                break;
            case -99006:
                userPause = false;
                break;
        }
    }

    private OnVideoViewEventHandler mOnEventAssistHandler = new OnVideoViewEventHandler() {
        @Override
        public void onAssistHandle(BaseVideoView assist, int eventCode, Bundle bundle) {
            super.onAssistHandle(assist, eventCode, bundle);
            switch (eventCode) {
                case -66001:
                    userPause = true;
                    break;
                case -111:
                    preview_video.stop();
                    break;
                case -101:
                case -100:
                    // In landscape these events only rotate back to portrait; in portrait they
                    // close the screen.
                    if (isLandscape) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    } else {
                        finish();
                    }

                    break;
                case -104:
                    // Toggles between portrait and landscape from the current orientation.
                    setRequestedOrientation(isLandscape ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT :
                            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    break;
            }
        }
    };

    @Override
    public void onBackPressed() {
        // Back in landscape only returns to portrait and does not leave.
        if (isLandscape){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if (v == preview_btn_next) {
            presenter.nextModule();
        }
    }

    @Override
    public String getModuleName() {
        return "preview";
    }
}
