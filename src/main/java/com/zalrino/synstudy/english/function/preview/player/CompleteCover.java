/*
 * Starts hidden and appears on the play-complete event. Each time its visibility changes, it
 * writes the same state into the group value "complete_show" so other covers can react. The replay
 * tap hides it, clears the flag and then requests a replay. A new data source or the first
 * rendered frame also hides it, but only when it is showing, so the flag is not rewritten
 * needlessly.
 */
package com.zalrino.synstudy.english.function.preview.player;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.receiver.BaseCover;

/**
 * Shown when the video has played to its end: a "重新播放" button plays it again from the start. The group
 * value "complete_show" tells the controller to stay hidden meanwhile.
 */
public class CompleteCover extends BaseCover {

    public CompleteCover(Context context) {
        super(context);
    }

    @Override
    protected View onCreateCoverView(Context context) {
        FrameLayout root = new FrameLayout(context);
        // A semi-transparent black layer over the whole video, with the button centred on it.
        root.setBackgroundColor(Color.argb(0x99, 0, 0, 0));
        TextView replay = new TextView(context);
        replay.setText("重新播放");
        replay.setTextColor(Color.WHITE);
        replay.setTextSize(18);
        replay.setPadding(24, 12, 24, 12);
        replay.setBackgroundColor(Color.rgb(0x1c, 0x9e, 0xea));
        replay.setOnClickListener(v -> {
            // The flag is cleared before requestReplay, so taps on ControllerCover work again by
            // the time playback restarts.
            setCompleteState(false);
            requestReplay(null);
        });
        root.addView(replay, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // GONE from the start, so nothing covers the video before the first completion.
        root.setVisibility(View.GONE);
        return root;
    }

    private void setCompleteState(boolean show) {
        setCoverVisibility(show ? View.VISIBLE : View.GONE);
        // ControllerCover listens on this key: true hides its controls and turns off its tap
        // gesture, false turns the gesture back on.
        getGroupValue().putBoolean("complete_show", show);
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        switch (eventCode) {
            case OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE:
                setCompleteState(true);
                break;
            case OnPlayerEventListener.PLAYER_EVENT_ON_DATA_SOURCE_SET:
            case OnPlayerEventListener.PLAYER_EVENT_ON_VIDEO_RENDER_START:
                // Only a showing cover is reset, so these frequent events do not put
                // "complete_show" again while it is already false.
                if (getView().getVisibility() == View.VISIBLE) {
                    setCompleteState(false);
                }
                break;
        }
    }

    @Override
    public void onErrorEvent(int eventCode, Bundle bundle) {
    }

    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {
    }

    @Override
    public int getCoverLevel() {
        // Medium level 5: above ControllerCover (low 1) and below CloseCover (high 10).
        return levelMedium(5);
    }
}
