/*
 * Draws the player's top and bottom control bars and keeps the seek bar and time labels in step
 * with playback. Timer ticks, private event -201 and user drags all go through updateUI. When a
 * drag is released, the seek is sent through the main-thread handler 300 ms later, and timer
 * refresh stays off until a player event or the "timer_update_enable" group value turns it back
 * on. Taps toggle the bars, and a bar shown by setControllerState(true) hides itself after 5
 * seconds. The shared "complete_show" value written by BookVideoCompleteCover hides the bars and
 * blocks taps. The back button and some player events reach the BookVideoControllerListener as
 * codes 0, 1 and 2.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.bookvideo.tip;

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

import com.zalrino.synstudy.primary.chinese.R;
import com.kk.taurus.playerbase.event.BundlePool;
import com.kk.taurus.playerbase.player.OnTimerUpdateListener;
import com.kk.taurus.playerbase.receiver.BaseCover;
import com.kk.taurus.playerbase.receiver.IReceiverGroup;
import com.kk.taurus.playerbase.touch.OnTouchGestureListener;
import com.kk.taurus.playerbase.utils.TimeUtil;

/**
 * 视频播放控制层
 */

public class BookVideoControllerCover extends BaseCover implements OnTimerUpdateListener, OnTouchGestureListener {
    private RelativeLayout mTopLay=null;
    private ImageView mBackView=null;
    private TextView mTopTitile=null;
    private LinearLayout mBottomLay=null;
    private ImageView mPlayState=null;
    private TextView mPlayTime=null;
    private SeekBar mPlayBar=null;
    private TextView mAllPlayTime=null;

    /**
     * mTimeFormat is chosen from the first duration seen in onTimerUpdate and cleared on event
     * -99001; playerTitle fills the top title once, on bind.
     */
    private String mTimeFormat, playerTitle;
    /**
     * The last buffer percentage from the timer, used to size the seek bar's secondary progress.
     */
    private int mBufferPercentage;
    //手势操作是否可用
    private boolean mGestureEnable = false;

    private final int MSG_CODE_DELAY_HIDDEN_CONTROLLER = 0x101;
    private final int MSG_CODE_NOTIFY = 0x102;
    /**
     * Runs on the main looper, so the delayed hide and the delayed seek change views on the UI
     * thread.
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
                    // mSeekProgress stays -1 until the first drag is released, so a message that
                    // arrives before then does not seek.
                    if (mSeekProgress < 0)
                        return;
                    Bundle bundle = BundlePool.obtain();
                    // The target position is carried under the "int_data" key.
                    bundle.putInt("int_data", mSeekProgress);
                    requestSeek(bundle);
                    break;
            }
        }
    };

    /**
     * 视频事件监听.
     */
    public interface BookVideoControllerListener {
        public void  onItemClick(int type);
    }
    private BookVideoControllerListener mControllerBack;
    public BookVideoControllerCover(String playerTitle,Context context,BookVideoControllerListener mControllerBack) {
        super(context);
        this.mControllerBack=mControllerBack;
        this.playerTitle=playerTitle;
    }

    @Override
    protected View onCreateCoverView(Context context) {
        return View.inflate(context, R.layout.bookvideo_layout_videocontrol, null);
    }

    @Override
    public void onReceiverBind() {
        super.onReceiverBind();
        initView();
        initClick();
    }
    /**
     * Pending hide and seek messages are dropped and the handler set to null; the null checks
     * elsewhere then turn later sends into no-ops.
     */
    @Override
    public void onReceiverUnBind() {
        super.onReceiverUnBind();
        if (mHandler != null){
            removeDelayHiddenMessage();
            mHandler.removeMessages(MSG_CODE_NOTIFY);
            mHandler = null;
        }
    }


    private void initView(){
        mTopLay=(RelativeLayout)findViewById(R.id.bookvideo_controller_top_container);
        mBackView=(ImageView)findViewById(R.id.bookvideo_controller_image_view_back_icon);
        mTopTitile=(TextView)findViewById(R.id.bookvideo_controller_text_view_video_title);
        mBottomLay=(LinearLayout)findViewById(R.id.bookvideo_controller_bottom_container);
        mPlayState=(ImageView)findViewById(R.id.bookvideo_controller_image_view_play_state);
        mPlayTime=(TextView)findViewById(R.id.bookvideo_controller_text_view_curr_time);
        mPlayBar=(SeekBar)findViewById(R.id.bookvideo_controller_seek_bar);
        mAllPlayTime=(TextView)findViewById(R.id.bookvideo_controller_text_view_total_time);
        mTopTitile.setText(playerTitle);
    }
    private void initClick(){
        // Event -100 goes to the other receivers before the listener is told 0.
        mBackView.setOnClickListener(v -> {
            notifyReceiverEvent(-100, null);
            mControllerBack.onItemClick(0);
        });
        mPlayState.setOnClickListener(v -> {
            // Selected stands for paused: a tap while selected resumes playback and clears it,
            // otherwise it pauses and sets it. Event -99031 also sets this flag.
            boolean selected = mPlayState.isSelected();
            if (selected) {
                requestResume(null);
            } else {
                requestPause(null);
            }
            mPlayState.setSelected(!selected);
        });
        mPlayBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags refresh the UI here; the setProgress calls inside updateUI
                // report fromUser as false, so they do not loop back.
                if (fromUser) {
                    updateUI(progress, seekBar.getMax());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Timer refresh stops so that ticks cannot pull the thumb back before the seek
                // takes effect; it resumes on -99014, -99015, -99016 or a "timer_update_enable"
                // update.
                mTimerUpdateProgressEnable = false;
                mSeekProgress = seekBar.getProgress();
                if (mHandler != null) {
                    // Each release cancels the pending seek and schedules a new one 300 ms later,
                    // so quick repeated drags send only the last position.
                    mHandler.removeMessages(MSG_CODE_NOTIFY);
                    mHandler.sendEmptyMessageDelayed(MSG_CODE_NOTIFY, 300);
                }
            }
        });
        // The group listener is registered here and again on attach, and it is removed on detach.
        getGroupValue().registerOnGroupValueUpdateListener(mOnGroupValueUpdateListener);
    }

    private IReceiverGroup.OnGroupValueUpdateListener mOnGroupValueUpdateListener = new IReceiverGroup.OnGroupValueUpdateListener() {
        @Override
        public String[] filterKeys() {
            // Only "complete_show", "timer_update_enable" and "controller_top_enable" are acted on
            // below; the other two keys pass through the switch with no effect.
            return new String[]{"complete_show",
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
                    // A true value hides the bars, and taps stay blocked for as long as the value
                    // is true.
                    if (complete)
                        setControllerState(false);
                    mGestureEnable = !complete;
                    break;
                case "timer_update_enable":
                    mTimerUpdateProgressEnable = (boolean) value;
                    break;
                case "controller_top_enable":
                    // Any update of this key hides the bars, whatever its value.
                    setControllerState(false);
                    break;
            }
        }
    };

    @Override
    protected void onCoverAttachedToWindow() {
        super.onCoverAttachedToWindow();
        getGroupValue().registerOnGroupValueUpdateListener(mOnGroupValueUpdateListener);
        // The bars show on attach without scheduling the 5-second hide.
        setViewState(true);
    }

    @Override
    protected void onCoverDetachedToWindow() {
        super.onCoverDetachedToWindow();
        setViewState(false);
        getGroupValue().unregisterOnGroupValueUpdateListener(mOnGroupValueUpdateListener);
    }

    /**
     * Showing restarts the 5-second auto-hide; hiding cancels it so that an old message cannot
     * hide bars shown later.
     */
    private void setControllerState(boolean show){
        if(show){
            setViewState(true);
            sendDelayHiddenMessage();
        }else{
            setViewState(false);
            removeDelayHiddenMessage();
        }
    }
    private void setViewState(boolean show){
        if(show){
            requestNotifyTimer();
            mTopLay.setVisibility(View.VISIBLE);
            mBottomLay.setVisibility(View.VISIBLE);
        }else{
            requestStopTimer();
            mTopLay.setVisibility(View.GONE);
            mBottomLay.setVisibility(View.GONE);
        }
    }

    private void updateUI(int position, int duration) {
        mPlayBar.setMax(duration);
        mPlayBar.setProgress(position);
        // Example: 40 percent buffered of a 120000 duration gives a secondary progress of 48000;
        // with a duration of 0, every value is 0.
        float bufferProgress = mBufferPercentage * 1.0f / 100 * duration;
        mPlayBar.setSecondaryProgress((int) bufferProgress);
        mPlayTime.setText(TimeUtil.getTime(mTimeFormat, (long) position));
        mAllPlayTime.setText(TimeUtil.getTime(mTimeFormat, (long) duration));
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        switch (eventCode) {
            // -99016 re-enables timer updates, disables taps and reports 2. Only -99015 turns
            // taps back on.
            case -99016:
                mTimerUpdateProgressEnable = true;
                mGestureEnable = false;
                if(mControllerBack!=null){
                    mControllerBack.onItemClick(2);
                }
                break;
            case -99014:
                // -99014 only turns timer refresh back on and leaves taps as they are.
                mTimerUpdateProgressEnable = true;
                break;
            case -99015:
                mGestureEnable = true;
                mTimerUpdateProgressEnable = true;
                break;
            case -99001:
                // -99001 clears the buffer and the format, zeroes the bar and the labels, then
                // reports 1.
                mBufferPercentage = 0;
                mTimeFormat = null;
                updateUI(0, 0);
                if(mControllerBack!=null){
                    mControllerBack.onItemClick(1);
                }
                break;
            case -99031:
                // Reads "int_data" from the bundle, so this event needs a non-null bundle; 4
                // selects the play button, 3 clears it and other values leave it alone.
                int state = bundle.getInt("int_data");
                if (state == 4) {
                    mPlayState.setSelected(true);
                } else if (state == 3) {
                    mPlayState.setSelected(false);
                }
                break;
        }
    }

    /**
     * 私有事件：按传入的进度和时长刷新进度显示.
     */
    @Override
    public Bundle onPrivateEvent(int code, Bundle extra) {
        switch (code) {
            case -201:
                if(extra!=null){
                    // Bundle.getInt gives 0 for a missing key, so a missing argument shows as zero
                    // on the bar.
                    updateUI(extra.getInt("int_arg1"), extra.getInt("int_arg2"));
                }
                break;
        }
        return null;
    }

    @Override
    public void onErrorEvent(int eventCode, Bundle bundle) {}

    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {}

    /**
     * Set only in onStopTrackingTouch and never reset, so every delayed seek uses the newest
     * released position.
     */
    private int mSeekProgress = -1;

    private boolean mTimerUpdateProgressEnable = true;

    @Override
    public void onTimerUpdate(int currentPosition, int duration, int bufferPercentage) {
        // Skipped while a drag's seek is pending or while refresh is turned off through the group
        // value.
        if(!mTimerUpdateProgressEnable)return;
        if (mTimeFormat == null) {
            // The format is chosen once, from the first duration after a reset, not on every tick.
            mTimeFormat = TimeUtil.getFormat(duration);
        }
        mBufferPercentage = bufferPercentage;
        updateUI(currentPosition, duration);
    }

    @Override
    public void onDown(MotionEvent event) {}

    @Override
    public void onSingleTapUp(MotionEvent event) {
        // mGestureEnable starts false and becomes true only on -99015 or when "complete_show" is
        // updated to false.
        if (!mGestureEnable) return;
        // The bottom bar's visibility decides which way to toggle; showing the bars schedules the
        // 5-second hide.
        if (mBottomLay.getVisibility() == View.VISIBLE) {
            setControllerState(false);
        } else {
            setControllerState(true);
        }
    }

    @Override
    public void onScroll(MotionEvent lastDownEvent, MotionEvent currentTouchEvent, float deltaX, float deltaY) {
        if (!mGestureEnable) return;
    }

    @Override
    public void onDoubleTap(MotionEvent event) {}

    @Override
    public void onEndGesture() {}

    private void sendDelayHiddenMessage() {
        // Removing the earlier message first means each call restarts the 5-second countdown
        // instead of stacking messages.
        removeDelayHiddenMessage();
        if (mHandler != null)
            mHandler.sendEmptyMessageDelayed(MSG_CODE_DELAY_HIDDEN_CONTROLLER, 5000);
    }

    private void removeDelayHiddenMessage() {
        if (mHandler != null)
            mHandler.removeMessages(MSG_CODE_DELAY_HIDDEN_CONTROLLER);
    }
}
