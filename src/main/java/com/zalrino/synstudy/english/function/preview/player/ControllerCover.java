/*
 * Builds a top bar and a bottom bar in code and drives them from three sources: player events,
 * timer updates that move the time texts and seek bar, and the group values "isLandscape" and
 * "complete_show". All show/hide changes go through setControllerState, which also arms or cancels
 * one 5 s hide runnable on the main-thread handler. A seek-bar drag stops timer updates from touch
 * start until the player reports the seek as complete, so timer ticks do not move the thumb during
 * the drag. The value listener is registered on bind and removed on unbind, together with any
 * pending hide.
 */
package com.zalrino.synstudy.english.function.preview.player;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.kk.taurus.playerbase.event.BundlePool;
import com.kk.taurus.playerbase.event.EventKey;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.player.OnTimerUpdateListener;
import com.kk.taurus.playerbase.receiver.BaseCover;
import com.kk.taurus.playerbase.receiver.IReceiverGroup;
import com.kk.taurus.playerbase.touch.OnTouchGestureListener;
import com.kk.taurus.playerbase.utils.TimeUtil;

/**
 * The preview video's controls: a back button (landscape only, sends -100), and a bottom bar with play/pause
 * (pausing sends the -66001 pause request the screen counts as the user's pause), the play time, a seek bar, the
 * length and a full-screen switch (sends -104). A tap on the video shows or hides the controls; shown, they hide
 * again after 5 s. Hidden while the complete cover shows.
 */
public class ControllerCover extends BaseCover implements OnTimerUpdateListener, OnTouchGestureListener {

    /**
     * Milliseconds the controls stay up after being shown or after a seek ends.
     */
    private static final int HIDE_DELAY_MS = 5000;

    private View topBar;
    private View bottomBar;
    private ImageView playState;
    private TextView currentTime;
    private TextView totalTime;
    private SeekBar seekBar;
    private ImageView screenSwitch;

    /**
     * Null until the first updateUI. It is then picked once from the duration and reset on each
     * new data source, so every time shown for one video uses one format.
     */
    private String timeFormat;
    /**
     * False while "complete_show" is true, so taps cannot bring the controls up over the complete
     * cover.
     */
    private boolean gestureEnable = true;
    /**
     * False from seek-bar touch start until PLAYER_EVENT_ON_SEEK_COMPLETE, so timer ticks leave
     * the bar alone during and just after a drag.
     */
    private boolean timerUpdateEnable = true;
    /**
     * Bound to the main looper, so hideControls always runs on the UI thread that owns the views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single instance, so removeCallbacks can cancel exactly the pending hide.
     */
    private final Runnable hideControls = () -> setControllerState(false);

    private final IReceiverGroup.OnGroupValueUpdateListener valueListener =
            new IReceiverGroup.OnGroupValueUpdateListener() {
                @Override
                public String[] filterKeys() {
                    return new String[]{"isLandscape", "complete_show"};
                }

                @Override
                public void onValueUpdate(String key, Object value) {
                    // Both watched keys carry Booleans; a null or other type would fail this cast.
                    boolean on = (Boolean) value;
                    if ("isLandscape".equals(key)) {
                        // In landscape the back bar appears only if the bottom bar is already
                        // showing, so rotating never brings up the back button alone. In portrait
                        // it is always hidden.
                        topBar.setVisibility(on && bottomBar.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
                        // The full-screen icon's selected state mirrors landscape.
                        screenSwitch.setSelected(on);
                    } else {
                        // "complete_show" true hides the controls and cancels the pending hide.
                        // False only turns taps back on and does not show the controls.
                        if (on) {
                            setControllerState(false);
                        }
                        gestureEnable = !on;
                    }
                }
            };

    public ControllerCover(Context context) {
        super(context);
    }

    @Override
    protected View onCreateCoverView(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // 36 dp in pixels, used for all three icons.
        int icon = (int) (36 * density);
        FrameLayout root = new FrameLayout(context);

        LinearLayout top = new LinearLayout(context);
        top.setBackgroundColor(Color.argb(0x66, 0, 0, 0));
        ImageView back = new ImageView(context);
        back.setImageResource(android.R.drawable.ic_media_previous);
        back.setContentDescription("返回");
        back.setOnClickListener(v -> notifyReceiverEvent(-100, null));
        top.addView(back, new LinearLayout.LayoutParams(icon, icon));
        root.addView(top, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        topBar = top;
        // The back bar starts hidden and appears only through setControllerState or a landscape
        // update.
        top.setVisibility(View.GONE);

        LinearLayout bottom = new LinearLayout(context);
        bottom.setGravity(Gravity.CENTER_VERTICAL);
        bottom.setBackgroundColor(Color.argb(0x66, 0, 0, 0));
        playState = new ImageView(context);
        playState.setImageResource(android.R.drawable.ic_media_pause);
        playState.setContentDescription("暂停");
        playState.setOnClickListener(v -> {
            // Selected means paused: a tap resumes, otherwise it pauses.
            if (playState.isSelected()) {
                requestResume(null);
            } else {
                requestPause(null);
            }
            // Flips the icon at once, before the player's pause or resume event, which then sets
            // the same state again.
            setPaused(!playState.isSelected());
        });
        bottom.addView(playState, new LinearLayout.LayoutParams(icon, icon));
        currentTime = timeText(context);
        bottom.addView(currentTime);
        seekBar = new SeekBar(context);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Only user drags change the text here; updateUI's own setProgress already writes
                // the text.
                if (fromUser) {
                    currentTime.setText(TimeUtil.getTime(timeFormat, progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                // Stops timer updates so they do not fight the thumb, and cancels the auto-hide so
                // the controls stay up during the drag.
                timerUpdateEnable = false;
                handler.removeCallbacks(hideControls);
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                Bundle bundle = BundlePool.obtain();
                // The progress is in the player's position units, because updateUI sets the bar's
                // max to the duration and its progress to the current position.
                bundle.putInt(EventKey.INT_DATA, bar.getProgress());
                requestSeek(bundle);
                // Restarts the 5 s hide; timer updates stay off until the seek-complete event.
                sendDelayHide();
            }
        });
        // Zero width with weight 1 lets the seek bar take all the space the icons and time texts
        // leave.
        bottom.addView(seekBar, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        totalTime = timeText(context);
        bottom.addView(totalTime);
        screenSwitch = new ImageView(context);
        screenSwitch.setImageResource(android.R.drawable.ic_menu_crop);
        screenSwitch.setContentDescription("全屏");
        screenSwitch.setOnClickListener(v -> notifyReceiverEvent(-104, null));
        bottom.addView(screenSwitch, new LinearLayout.LayoutParams(icon, icon));
        root.addView(bottom, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        bottomBar = bottom;
        return root;
    }

    private static TextView timeText(Context context) {
        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        // Starts at time 0, before any format exists.
        text.setText(TimeUtil.getTime(null, 0));
        text.setPadding(8, 0, 8, 0);
        return text;
    }

    @Override
    public void onReceiverBind() {
        super.onReceiverBind();
        getGroupValue().registerOnGroupValueUpdateListener(valueListener);
    }

    @Override
    public void onReceiverUnBind() {
        super.onReceiverUnBind();
        handler.removeCallbacks(hideControls);
        getGroupValue().unregisterOnGroupValueUpdateListener(valueListener);
    }

    private void setPaused(boolean paused) {
        playState.setSelected(paused);
        playState.setImageResource(paused ? android.R.drawable.ic_media_play : android.R.drawable.ic_media_pause);
        playState.setContentDescription(paused ? "播放" : "暂停");
    }

    private void setControllerState(boolean show) {
        // Before bind the group value can be null, and that case counts as portrait.
        boolean landscape = getGroupValue() != null && getGroupValue().getBoolean("isLandscape");
        bottomBar.setVisibility(show ? View.VISIBLE : View.GONE);
        topBar.setVisibility(show && landscape ? View.VISIBLE : View.GONE);
        if (show) {
            sendDelayHide();
        } else {
            handler.removeCallbacks(hideControls);
        }
    }

    private void sendDelayHide() {
        // Removing before posting keeps at most one hide pending. Each call restarts the full 5 s.
        handler.removeCallbacks(hideControls);
        handler.postDelayed(hideControls, HIDE_DELAY_MS);
    }

    private void updateUI(int current, int duration, int bufferPercentage) {
        if (timeFormat == null) {
            // Picked from the first duration seen; the data-source event clears it for the next
            // video.
            timeFormat = TimeUtil.getFormat(duration);
        }
        seekBar.setMax(duration);
        seekBar.setProgress(current);
        // Buffered part as a share of the duration. For example, 40 % of 200000 gives 40 × 200000
        // / 100 = 80000. Multiplying first keeps integer division from losing the percentage.
        seekBar.setSecondaryProgress(bufferPercentage * duration / 100);
        currentTime.setText(TimeUtil.getTime(timeFormat, current));
        totalTime.setText(TimeUtil.getTime(timeFormat, duration));
    }

    @Override
    public void onTimerUpdate(int curr, int duration, int bufferPercentage) {
        // Ignored while a drag or its seek is in progress.
        if (timerUpdateEnable) {
            updateUI(curr, duration, bufferPercentage);
        }
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        switch (eventCode) {
            case OnPlayerEventListener.PLAYER_EVENT_ON_DATA_SOURCE_SET:
                // A new video clears the format, zeroes the bar and texts, and shows the pause
                // icon.
                timeFormat = null;
                updateUI(0, 0, 0);
                setPaused(false);
                break;
            case OnPlayerEventListener.PLAYER_EVENT_ON_VIDEO_RENDER_START:
                // The first rendered frame shows the controls, which also starts the 5 s hide.
                setControllerState(true);
                break;
            case OnPlayerEventListener.PLAYER_EVENT_ON_PAUSE:
                setPaused(true);
                break;
            case OnPlayerEventListener.PLAYER_EVENT_ON_RESUME:
            case OnPlayerEventListener.PLAYER_EVENT_ON_START:
                setPaused(false);
                break;
            case OnPlayerEventListener.PLAYER_EVENT_ON_SEEK_COMPLETE:
                // The seek has landed, so timer ticks may move the bar again.
                timerUpdateEnable = true;
                break;
            case OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE:
                // Shows the play icon and hides the controls, leaving the screen to the complete
                // cover.
                setPaused(true);
                setControllerState(false);
                break;
        }
    }

    @Override
    public void onErrorEvent(int eventCode, Bundle bundle) {
        // Any error code hides the controls.
        setControllerState(false);
    }

    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {
    }

    @Override
    public void onSingleTapUp(MotionEvent event) {
        if (gestureEnable) {
            // Toggles based on the bottom bar, since the top bar is only ever shown along with it.
            setControllerState(bottomBar.getVisibility() != View.VISIBLE);
        }
    }

    @Override
    public void onDoubleTap(MotionEvent event) {
    }

    @Override
    public void onDown(MotionEvent event) {
    }

    @Override
    public void onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
    }

    @Override
    public void onEndGesture() {
    }

    @Override
    public int getCoverLevel() {
        // The lowest of the three covers' levels.
        return levelLow(1);
    }
}
