/*
 * Displays a black full-size panel with a centred message when the player reports an error or the
 * network is missing, and takes the panel down again on a retry. Timer updates keep the last
 * played position, and a retry requests playback from that position. A retry starts either from a
 * tap on the message or from "network_state" producer data showing the network is back. The shared
 * group value "error_show" mirrors whether the panel is up.
 */
package com.zalrino.synstudy.english.function.preview.player;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.kk.taurus.playerbase.event.BundlePool;
import com.kk.taurus.playerbase.event.EventKey;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.receiver.BaseCover;
import com.kk.taurus.playerbase.utils.NetworkUtils;

/**
 * Shown when playing fails or the network goes: it sends -111 (the screen stops the player) and offers a retry
 * from the last position played.
 */
public class ErrorCover extends BaseCover {

    private TextView message;
    /**
     * Last position from timer updates. It is reset to 0 when a new data source is set and is sent
     * with the retry request.
     */
    private int currentPosition;
    /**
     * True while the panel is showing. It stops onErrorEvent and onProducerData from raising the
     * panel twice, and a network recovery retries only while it is true.
     */
    private boolean errorShow;

    public ErrorCover(Context context) {
        super(context);
    }

    @Override
    protected View onCreateCoverView(Context context) {
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        message = new TextView(context);
        message.setTextColor(Color.WHITE);
        message.setGravity(Gravity.CENTER);
        message.setPadding(24, 12, 24, 12);
        message.setOnClickListener(v -> retry());
        root.addView(message, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Starts hidden; only setErrorState makes it visible.
        root.setVisibility(View.GONE);
        return root;
    }

    private void retry() {
        // A negative network state means no connection, so the tap is ignored and the panel stays
        // up.
        if (NetworkUtils.getNetworkState(getContext()) < 0) {
            return;
        }
        setErrorState(false, null);
        Bundle bundle = BundlePool.obtain();
        bundle.putInt(EventKey.INT_DATA, currentPosition);
        requestRetry(bundle);
    }

    private void setErrorState(boolean show, String text) {
        errorShow = show;
        if (text != null) {
            message.setText(text);
        }
        setCoverVisibility(show ? View.VISIBLE : View.GONE);
        // Published to the receiver group so other covers can read whether the error panel is up.
        getGroupValue().putBoolean("error_show", show);
        if (show) {
            notifyReceiverEvent(-111, null);
        }
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        switch (eventCode) {
            case OnPlayerEventListener.PLAYER_EVENT_ON_TIMER_UPDATE:
                currentPosition = bundle.getInt(EventKey.INT_ARG1);
                break;
            case OnPlayerEventListener.PLAYER_EVENT_ON_DATA_SOURCE_SET:
                currentPosition = 0;
                if (NetworkUtils.getNetworkState(getContext()) < 0) {
                    setErrorState(true, "无网络连接，请检查网络后点击重试");
                }
                break;
        }
    }

    @Override
    public void onErrorEvent(int eventCode, Bundle bundle) {
        if (!errorShow) {
            setErrorState(true, "视频播放出错，点击重试");
        }
    }

    @Override
    public void onProducerData(String key, Object data) {
        if ("network_state".equals(key)) {
            // The value for this key must be an Integer, or the cast throws.
            int state = (Integer) data;
            if (state < 0 && !errorShow) {
                setErrorState(true, "无网络连接，请检查网络后点击重试");
            } else if (state >= 0 && errorShow) {
                retry();
            }
        }
    }

    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {
    }

    @Override
    public int getCoverLevel() {
        // A high level, whereas LoadingCover uses levelMedium.
        return levelHigh(1);
    }
}
