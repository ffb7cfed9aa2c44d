/*
 * Playback controller overlay with a top bar (back button and title) and a bottom bar (play/pause
 * toggle, seek bar, current and total time). Progress arrives through onTimerUpdate and the -201
 * private event, and updateUI draws it. Dragging the seek bar stops timer updates and posts a seek
 * 300 ms after release. A single tap toggles both bars, and a shown controller hides itself after
 * 5 s through the main-thread handler. Shared group values and player events decide when gestures
 * and timer updates are allowed, and clicks and some events are reported to the listener as 0, 1
 * or 2.
 */
package com.zalrino.synstudy.primary.math.pmfunction.microclass.tip;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zalrino.synstudy.primary.math.R;
import com.kk.taurus.playerbase.event.BundlePool;
import com.kk.taurus.playerbase.player.OnTimerUpdateListener;
import com.kk.taurus.playerbase.receiver.BaseCover;
import com.kk.taurus.playerbase.receiver.IReceiverGroup;
import com.kk.taurus.playerbase.touch.OnTouchGestureListener;
import com.kk.taurus.playerbase.utils.TimeUtil;

/**
 * 播放器播放控制界面
 */

public class ControllerCover extends BaseCover
        implements OnTimerUpdateListener, OnTouchGestureListener {
    /**
     * Receives 0 from the back button, 1 on event -99001 and 2 on event -99016.
     */
    private MicroclassControllerListener mControllerBack;
    //标题
    private String playerTitle;

    private RelativeLayout mTopLay = null;
    private ImageView mBackView = null;
    private TextView mTopTitile = null;

    private LinearLayout mBottomLay = null;
    private ImageView mPlayState = null;
    private TextView mPlayTime = null;
    private SeekBar mPlayBar = null;
    private TextView mAllPlayTime = null;

    private String mTimeFormat;
    /**
     * Taps do nothing until event -99015 arrives or "complete_show" becomes false.
     */
    private boolean mGestureEnable = false;
    private int mBufferPercentage;
    /**
     * -1 means no seek is pending, and the NOTIFY handler ignores it; the constructor sets this
     * initial value.
     */
    private int mSeekProgress;
    /**
     * While false, timer ticks do not move the seek bar, so a position the user has just dragged
     * to is not overwritten.
     */
    private boolean mTimerUpdateProgressEnable = true;
    private final int MSG_CODE_DELAY_HIDDEN_CONTROLLER = 0x101;
    private final int MSG_CODE_NOTIFY = 0X102;
    /**
     * Runs on the main looper so both delayed messages can touch views: one hides the controller
     * after its timeout, the other sends the debounced seek.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_CODE_DELAY_HIDDEN_CONTROLLER:
                    setControllerState(false);
                    break;
                case MSG_CODE_NOTIFY:
                    if (mSeekProgress < 0) {
                        return;
                    }
                    // The seek target goes to the player under "int_data" in a pooled Bundle.
                    Bundle bundle = BundlePool.obtain();
                    bundle.putInt("int_data", mSeekProgress);
                    requestSeek(bundle);
                    break;
            }
        }
    };

    /**
     * Only "complete_show", "controller_top_enable" and "timer_update_enable" have cases below;
     * "data_source" and "isLandscape" pass the filter and do nothing.
     */
    private IReceiverGroup.OnGroupValueUpdateListener mOnGroupValueUpdateListener = new IReceiverGroup.OnGroupValueUpdateListener() {
        @Override
        public String[] filterKeys() {
            return new String[]{
                    "complete_show",
                    "timer_update_enable",
                    "data_source",
                    "isLandscape",
                    "controller_top_enable"};
        }

        @Override
        public void onValueUpdate(String key, Object value) {
            switch (key) {
                case "complete_show":
                    boolean complete = (boolean) value;
                    if (complete) {
                        setControllerState(false);
                    }
                    // Gestures are turned off while the completion overlay shows and on again once
                    // it is cleared.
                    mGestureEnable = !complete;
                    break;
                case "controller_top_enable":
                    setControllerState(false);
                    break;
                case "timer_update_enable":
                    mTimerUpdateProgressEnable = (boolean) value;
                    break;
            }
        }
    };

    /**
     * mSeekProgress starts at -1 so that no seek is sent before the user drags.
     */
    public ControllerCover(String title, Context context, MicroclassControllerListener Back) {
        super(context);
        mSeekProgress = -1;
        mTimerUpdateProgressEnable = true;
        mControllerBack = Back;
        playerTitle = title;
    }

    @Override
    protected View onCreateCoverView(Context context) {

        return View.inflate(context, R.layout.microclass_layout_videocontrol, null);
    }

    @Override
    public void onReceiverBind() {
        super.onReceiverBind();
        initView();
        initClick();
    }

    @Override
    public void onReceiverUnBind() {
        super.onReceiverUnBind();
        // The handler is set to null after its messages are cleared, and every later use checks
        // for null, so no hide or seek runs after unbind.
        if (mHandler != null) {
            removeDelayHiddenMessage();
            mHandler.removeMessages(MSG_CODE_NOTIFY);
            mHandler = null;
        }
    }

    private void initView() {

        mTopLay = (RelativeLayout) findViewById(R.id.microclass_controller_top_container);
        mBackView = (ImageView) findViewById(R.id.microclass_controller_image_view_back_icon);
        mTopTitile = (TextView) findViewById(R.id.microclass_controller_text_view_video_title);

        mBottomLay = (LinearLayout) findViewById(R.id.microclass_controller_bottom_container);
        mPlayState = (ImageView) findViewById(R.id.microclass_controller_image_view_play_state);
        mPlayTime = (TextView) findViewById(R.id.microclass_controller_text_view_curr_time);
        mPlayBar = (SeekBar) findViewById(R.id.microclass_controller_seek_bar);
        mAllPlayTime = (TextView) findViewById(R.id.microclass_controller_text_view_total_time);

        mTopTitile.setText(playerTitle);
    }

    private void initClick() {
        mBackView.setOnClickListener(view -> {
            // The receiver event -100 is sent before the listener gets 0.
            notifyReceiverEvent(-100, null);
            mControllerBack.onItemClick(0);
        });

        // 选中状态表示已暂停
        mPlayState.setOnClickListener(view -> {
            // The selected state means paused: a click resumes or pauses and then flips the state.
            boolean isPaused = mPlayState.isSelected();
            if (isPaused) {
                requestResume(null);
            } else {
                requestPause(null);
            }
            mPlayState.setSelected(!isPaused);
        });

        mPlayBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags redraw here, so the time labels follow the thumb while timer
                // updates stay in charge otherwise.
                if (fromUser) {
                    updateUI(progress, seekBar.getMax());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // A new release cancels any pending seek, so only the last position, sent 300 ms
                // after release, reaches the player.
                mTimerUpdateProgressEnable = false;
                mSeekProgress = seekBar.getProgress();
                if (mHandler != null) {
                    mHandler.removeMessages(MSG_CODE_NOTIFY);
                    mHandler.sendEmptyMessageDelayed(MSG_CODE_NOTIFY, 300);
                }
            }
        });
        // Registered on bind and on attach, and unregistered on detach.
        getGroupValue().registerOnGroupValueUpdateListener(mOnGroupValueUpdateListener);
    }

    @Override
    protected void onCoverAttachedToWindow() {
        super.onCoverAttachedToWindow();
        // Registered again on attach because detach unregisters it.
        getGroupValue().registerOnGroupValueUpdateListener(mOnGroupValueUpdateListener);
        setViewState(true);
    }

    @Override
    protected void onCoverDetachedToWindow() {
        super.onCoverDetachedToWindow();
        setViewState(false);
        getGroupValue().unregisterOnGroupValueUpdateListener(mOnGroupValueUpdateListener);
    }

    /**
     * Showing also starts the 5 s auto-hide, and hiding cancels it.
     */
    private void setControllerState(boolean show) {
        if (show) {
            setViewState(true);
            sendDelayHiddenMessage();
        } else {
            setViewState(false);
            removeDelayHiddenMessage();
        }
    }

    /**
     * Showing starts the player timer and hiding stops it, so onTimerUpdate only runs while the
     * bars are visible.
     */
    private void setViewState(boolean show) {
        if (show) {
            requestNotifyTimer();
            mTopLay.setVisibility(View.VISIBLE);
            mBottomLay.setVisibility(View.VISIBLE);
        } else {
            requestStopTimer();
            mTopLay.setVisibility(View.GONE);
            mBottomLay.setVisibility(View.GONE);
        }
    }

    private void updateUI(int current, int duration) {
        mPlayBar.setMax(duration);
        mPlayBar.setProgress(current);
        // Buffer percent scaled to the duration, e.g. 40% of 120000 gives 0.4 × 120000 = 48000.
        float secondProgress = mBufferPercentage * 1f / 100 * duration;
        mPlayBar.setSecondaryProgress((int) secondProgress);
        mPlayTime.setText(TimeUtil.getTime(mTimeFormat, current));
        mAllPlayTime.setText(TimeUtil.getTime(mTimeFormat, duration));
    }

    @Override
    public void onTimerUpdate(int current, int duration, int bufferPercentage) {
        if (!mTimerUpdateProgressEnable) {
            return;
        }
        // The time format is chosen once from the first duration and is reset only by event
        // -99001.
        if (mTimeFormat == null) {
            mTimeFormat = TimeUtil.getFormat(duration);
        }
        mBufferPercentage = bufferPercentage;
        updateUI(current, duration);
    }

    @Override
    public Bundle onPrivateEvent(int eventCode, Bundle bundle) {
        // Position comes from "int_arg1" and duration from "int_arg2"; a null bundle is ignored.
        if (eventCode == -201 && bundle != null) {
            int position = bundle.getInt("int_arg1");
            int duration = bundle.getInt("int_arg2");
            updateUI(position, duration);
        }
        return null;
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        switch (eventCode) {
            case -99031:
                int state = bundle.getInt("int_data");
                // State 4 shows the paused look, state 3 the playing look, and any other state
                // leaves the toggle as it is.
                if (state == 4) {
                    mPlayState.setSelected(true);
                } else if (state == 3) {
                    mPlayState.setSelected(false);
                }
                break;
            case -99001:
                // Clears the buffer, the format and the bar to zero before the listener gets 1.
                mBufferPercentage = 0;
                mTimeFormat = null;
                updateUI(0, 0);
                if (mControllerBack != null) {
                    mControllerBack.onItemClick(1);
                }
                break;
            case -99016:
                // Timer updates are turned back on while gestures are turned off.
                mTimerUpdateProgressEnable = true;
                mGestureEnable = false;
                if (mControllerBack != null) {
                    mControllerBack.onItemClick(2);
                }
                break;
            case -99014:
                mTimerUpdateProgressEnable = true;
                break;
            case -99015:
                mGestureEnable = true;
                mTimerUpdateProgressEnable = true;
                break;
        }
    }

    @Override
    public void onErrorEvent(int eventCode, Bundle bundle) {

    }

    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {

    }

    /**
     * Removing first means each call restarts the 5 s countdown instead of stacking timers.
     */
    private void sendDelayHiddenMessage() {
        removeDelayHiddenMessage();
        if (mHandler != null) {
            mHandler.sendEmptyMessageDelayed(MSG_CODE_DELAY_HIDDEN_CONTROLLER, 5000);
        }
    }

    private void removeDelayHiddenMessage() {
        if (mHandler != null) {
            mHandler.removeMessages(MSG_CODE_DELAY_HIDDEN_CONTROLLER);
        }
    }

    @Override
    public void onDown(MotionEvent event) {
    }

    @Override
    public void onSingleTapUp(MotionEvent event) {
        // Taps are ignored while gestures are off, e.g. while the completion overlay shows.
        if (!mGestureEnable) {
            return;
        }
        // The bottom bar's visibility decides whether a tap hides or shows both bars.
        if (mBottomLay.getVisibility() == View.VISIBLE) {
            setControllerState(false);
        } else {
            setControllerState(true);
        }
    }

    @Override
    public void onScroll(MotionEvent down, MotionEvent eventNew, float distanceX, float distanceY) {
        // Scrolling does nothing beyond this check.
        if (!mGestureEnable) {
            return;
        }
    }

    @Override
    public void onEndGesture() {
    }

    @Override
    public void onDoubleTap(MotionEvent event) {
    }

    public interface MicroclassControllerListener {
        public void onItemClick(int state);
    }
}
