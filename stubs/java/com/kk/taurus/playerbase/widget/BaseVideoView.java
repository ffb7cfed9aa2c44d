// Stand-in for PlayerBase 3.x (com.kk.taurus.playerbase.widget.BaseVideoView), which no registry serves.
// A video view over android.media.MediaPlayer: a SurfaceView for the picture with the covers of a ReceiverGroup
// stacked over it by level. Player events (OnPlayerEventListener codes), errors and network changes
// ("network_state") go to every cover and to the listeners set here; a timer sends the position about once a
// second while playing; gestures on the view go to covers that implement OnTouchGestureListener. Events and
// requests from covers go to the OnVideoViewEventHandler (which carries out pause, resume, seek, retry ...), to the
// other covers and to the OnReceiverEventListener.
package com.kk.taurus.playerbase.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kk.taurus.playerbase.assist.InterEvent;
import com.kk.taurus.playerbase.assist.OnVideoViewEventHandler;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.BundlePool;
import com.kk.taurus.playerbase.event.EventKey;
import com.kk.taurus.playerbase.event.OnErrorEventListener;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.player.OnTimerUpdateListener;
import com.kk.taurus.playerbase.receiver.BaseCover;
import com.kk.taurus.playerbase.receiver.BaseReceiver;
import com.kk.taurus.playerbase.receiver.OnReceiverEventListener;
import com.kk.taurus.playerbase.receiver.ReceiverGroup;
import com.kk.taurus.playerbase.touch.OnTouchGestureListener;
import com.kk.taurus.playerbase.utils.NetworkUtils;

import java.io.File;

public class BaseVideoView extends FrameLayout {

    private static final String TAG = "BaseVideoView";

    public static final int STATE_END = -2;
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_INITIALIZED = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_STARTED = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_STOPPED = 5;
    public static final int STATE_PLAYBACK_COMPLETE = 6;

    private static final int TIMER_INTERVAL_MS = 1000;

    private final SurfaceView surfaceView;
    private final FrameLayout coverContainer;
    private SurfaceHolder surfaceHolder;
    private MediaPlayer player;
    private DataSource dataSource;
    private int state = STATE_IDLE;
    private int startPosition;
    private boolean renderStartSent;
    private int bufferPercentage;

    private ReceiverGroup receiverGroup;
    private final java.util.Map<View, Integer> coverLevels = new java.util.HashMap<>();
    private OnVideoViewEventHandler eventHandler;
    private OnPlayerEventListener onPlayerEventListener;
    private OnErrorEventListener onErrorEventListener;
    private OnReceiverEventListener onReceiverEventListener;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean timerEnabled = true;
    private final Runnable timerTick = new Runnable() {
        @Override
        public void run() {
            if (state != STATE_STARTED || player == null) {
                return;
            }
            if (timerEnabled) {
                int position = getCurrentPosition();
                int duration = getDuration();
                Bundle bundle = BundlePool.obtain();
                bundle.putInt(EventKey.INT_ARG1, position);
                bundle.putInt(EventKey.INT_ARG2, duration);
                bundle.putInt(EventKey.INT_ARG3, bufferPercentage);
                for (BaseReceiver receiver : receivers()) {
                    if (receiver instanceof OnTimerUpdateListener) {
                        ((OnTimerUpdateListener) receiver).onTimerUpdate(position, duration, bufferPercentage);
                    }
                }
                dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_TIMER_UPDATE, bundle);
            }
            handler.postDelayed(this, TIMER_INTERVAL_MS);
        }
    };

    private int networkState = Integer.MIN_VALUE;
    private final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int now = NetworkUtils.getNetworkState(context);
            if (now != networkState) {
                networkState = now;
                for (BaseReceiver receiver : receivers()) {
                    receiver.onProducerData("network_state", now);
                }
            }
        }
    };

    private final GestureDetector gestureDetector;

    private final OnReceiverEventListener coverEventListener = new OnReceiverEventListener() {
        @Override
        public void onReceiverEvent(int eventCode, Bundle bundle) {
            if (eventCode == InterEvent.CODE_REQUEST_NOTIFY_TIMER) {
                timerEnabled = true;
            } else if (eventCode == InterEvent.CODE_REQUEST_STOP_TIMER) {
                timerEnabled = false;
            }
            if (eventHandler != null) {
                eventHandler.onAssistHandle(BaseVideoView.this, eventCode, bundle);
            }
            for (BaseReceiver receiver : receivers()) {
                receiver.onReceiverEvent(eventCode, bundle);
            }
            if (onReceiverEventListener != null) {
                onReceiverEventListener.onReceiverEvent(eventCode, bundle);
            }
        }
    };

    private final ReceiverGroup.OnReceiverGroupChangeListener groupChangeListener =
            new ReceiverGroup.OnReceiverGroupChangeListener() {
                @Override
                public void onReceiverAdd(String key, BaseReceiver receiver) {
                    attachReceiver(receiver);
                }

                @Override
                public void onReceiverRemove(String key, BaseReceiver receiver) {
                    detachReceiver(receiver);
                }
            };

    public BaseVideoView(Context context) {
        this(context, null);
    }

    public BaseVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(0xff000000);
        // The picture is always drawn on a SurfaceView, whereas PlayerBase lets setRenderType pick
        // a TextureView or a SurfaceView.
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                surfaceHolder = holder;
                if (player != null) {
                    player.setDisplay(holder);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                surfaceHolder = null;
                if (player != null) {
                    player.setDisplay(null);
                }
            }
        });
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, android.view.Gravity.CENTER));
        coverContainer = new FrameLayout(context);
        addView(coverContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                for (OnTouchGestureListener listener : gestureListeners()) {
                    listener.onDown(e);
                }
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                for (OnTouchGestureListener listener : gestureListeners()) {
                    listener.onSingleTapUp(e);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                for (OnTouchGestureListener listener : gestureListeners()) {
                    listener.onDoubleTap(e);
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                for (OnTouchGestureListener listener : gestureListeners()) {
                    listener.onScroll(e1, e2, distanceX, distanceY);
                }
                return true;
            }
        });
    }

    // ---------------------------------------------------------------- covers

    public void setReceiverGroup(ReceiverGroup group) {
        if (receiverGroup != null) {
            receiverGroup.removeOnReceiverGroupChangeListener(groupChangeListener);
            for (BaseReceiver receiver : receiverGroup.getReceivers()) {
                detachReceiver(receiver);
            }
        }
        receiverGroup = group;
        if (group != null) {
            for (BaseReceiver receiver : group.getReceivers()) {
                attachReceiver(receiver);
            }
            group.addOnReceiverGroupChangeListener(groupChangeListener);
        }
    }

    public ReceiverGroup getReceiverGroup() {
        return receiverGroup;
    }

    private void attachReceiver(BaseReceiver receiver) {
        receiver.bindReceiverEventListener(coverEventListener);
        if (receiver instanceof BaseCover) {
            BaseCover cover = (BaseCover) receiver;
            View view = cover.getView();
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            coverLevels.put(view, cover.getCoverLevel());
            int index = coverContainer.getChildCount();
            while (index > 0 && levelOf(coverContainer.getChildAt(index - 1)) > cover.getCoverLevel()) {
                index--;
            }
            coverContainer.addView(view, index, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    private int levelOf(View view) {
        Integer level = coverLevels.get(view);
        return level != null ? level : 0;
    }

    private void detachReceiver(BaseReceiver receiver) {
        receiver.bindReceiverEventListener(null);
        if (receiver instanceof BaseCover) {
            coverContainer.removeView(((BaseCover) receiver).getView());
            coverLevels.remove(((BaseCover) receiver).getView());
        }
    }

    private Iterable<BaseReceiver> receivers() {
        return receiverGroup != null ? receiverGroup.getReceivers() : java.util.Collections.<BaseReceiver>emptyList();
    }

    private java.util.List<OnTouchGestureListener> gestureListeners() {
        java.util.List<OnTouchGestureListener> listeners = new java.util.ArrayList<>();
        for (BaseReceiver receiver : receivers()) {
            if (receiver instanceof OnTouchGestureListener) {
                listeners.add((OnTouchGestureListener) receiver);
            }
        }
        return listeners;
    }

    public void setEventHandler(OnVideoViewEventHandler eventHandler) {
        this.eventHandler = eventHandler;
    }

    public void setOnPlayerEventListener(OnPlayerEventListener listener) {
        onPlayerEventListener = listener;
    }

    public void setOnErrorEventListener(OnErrorEventListener listener) {
        onErrorEventListener = listener;
    }

    public void setOnReceiverEventListener(OnReceiverEventListener listener) {
        onReceiverEventListener = listener;
    }

    private void dispatchPlayerEvent(int eventCode, Bundle bundle) {
        for (BaseReceiver receiver : receivers()) {
            receiver.onPlayerEvent(eventCode, bundle);
        }
        if (onPlayerEventListener != null) {
            onPlayerEventListener.onPlayerEvent(eventCode, bundle);
        }
    }

    private void dispatchErrorEvent(int eventCode, Bundle bundle) {
        for (BaseReceiver receiver : receivers()) {
            receiver.onErrorEvent(eventCode, bundle);
        }
        if (onErrorEventListener != null) {
            onErrorEventListener.onErrorEvent(eventCode, bundle);
        }
    }

    private void updateState(int newState) {
        if (state == newState) {
            return;
        }
        state = newState;
        Bundle bundle = BundlePool.obtain();
        bundle.putInt(EventKey.INT_DATA, newState);
        dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_STATUS_CHANGE, bundle);
        handler.removeCallbacks(timerTick);
        if (newState == STATE_STARTED) {
            handler.post(timerTick);
        }
    }

    // ---------------------------------------------------------------- touch and network

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        gestureDetector.onTouchEvent(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            for (OnTouchGestureListener listener : gestureListeners()) {
                listener.onEndGesture();
            }
        }
        super.dispatchTouchEvent(ev);
        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        networkState = NetworkUtils.getNetworkState(getContext());
        getContext().registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onDetachedFromWindow() {
        try {
            getContext().unregisterReceiver(networkReceiver);
        } catch (IllegalArgumentException e) {
            // not registered
        }
        super.onDetachedFromWindow();
    }

    // ---------------------------------------------------------------- playing

    public void setDataSource(DataSource dataSource) {
        releasePlayer();
        this.dataSource = dataSource;
        updateState(STATE_IDLE);
        Bundle bundle = BundlePool.obtain();
        bundle.putSerializable(EventKey.SERIALIZABLE_DATA, dataSource);
        dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_DATA_SOURCE_SET, bundle);
    }

    public DataSource getDataSource() {
        return dataSource;
    }

    public void start() {
        start(dataSource != null ? dataSource.getStartPos() : 0);
    }

    /** Opens the data source and plays it from the given position (ms). */
    public void start(int msc) {
        if (dataSource == null || dataSource.getData() == null) {
            return;
        }
        if (player != null && state == STATE_PAUSED) {
            resume();
            return;
        }
        openPlayer(msc);
    }

    private void openPlayer(int msc) {
        releasePlayer();
        startPosition = msc;
        renderStartSent = false;
        bufferPercentage = 0;
        // Always a plain android.media.MediaPlayer, unlike PlayerBase, which builds the decoder
        // named by the plan in its PlayerConfig.
        player = new MediaPlayer();
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (mp != player) {
                    return;
                }
                updateState(STATE_PREPARED);
                dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_PREPARED, BundlePool.obtain());
                if (startPosition > 0) {
                    mp.seekTo(startPosition);
                }
                mp.start();
                updateState(STATE_STARTED);
                dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_START, BundlePool.obtain());
                sendRenderStart();
            }
        });
        player.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    sendRenderStart();
                }
                return false;
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (mp != player || state == STATE_ERROR) {
                    return;
                }
                updateState(STATE_PLAYBACK_COMPLETE);
                dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE, BundlePool.obtain());
            }
        });
        player.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(MediaPlayer mp) {
                if (mp == player) {
                    dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_SEEK_COMPLETE, BundlePool.obtain());
                }
            }
        });
        player.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                if (mp != player) {
                    return;
                }
                bufferPercentage = percent;
                Bundle bundle = BundlePool.obtain();
                bundle.putInt(EventKey.INT_ARG1, percent);
                dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_BUFFERING_UPDATE, bundle);
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                if (mp == player) {
                    fail(what, extra, null);
                }
                return true;
            }
        });
        try {
            String data = dataSource.getData();
            if (data.startsWith("/")) {
                player.setDataSource(data);
            } else if (data.startsWith("file://")) {
                player.setDataSource(new File(Uri.parse(data).getPath()).getPath());
            } else {
                player.setDataSource(getContext(), Uri.parse(data));
            }
            if (surfaceHolder != null) {
                player.setDisplay(surfaceHolder);
            }
            player.setScreenOnWhilePlaying(true);
            updateState(STATE_INITIALIZED);
            player.prepareAsync();
        } catch (Exception e) {
            Log.w(TAG, "can't open " + dataSource, e);
            fail(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO, e);
        }
    }

    private void sendRenderStart() {
        if (!renderStartSent) {
            renderStartSent = true;
            dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_VIDEO_RENDER_START, BundlePool.obtain());
        }
    }

    private void fail(int what, int extra, Exception e) {
        updateState(STATE_ERROR);
        Bundle bundle = BundlePool.obtain();
        bundle.putInt(EventKey.INT_ARG1, what);
        bundle.putInt(EventKey.INT_ARG2, extra);
        if (e != null) {
            bundle.putSerializable(EventKey.SERIALIZABLE_DATA, e);
        }
        dispatchErrorEvent(OnErrorEventListener.ERROR_EVENT_COMMON, bundle);
    }

    private void releasePlayer() {
        handler.removeCallbacks(timerTick);
        if (player != null) {
            MediaPlayer old = player;
            player = null;
            try {
                old.reset();
            } catch (RuntimeException e) {
                // already released
            }
            old.release();
        }
    }

    /** True once prepared and until stopped, failed or released. */
    public boolean isInPlaybackState() {
        return player != null && (state == STATE_PREPARED || state == STATE_STARTED || state == STATE_PAUSED
                || state == STATE_PLAYBACK_COMPLETE);
    }

    public boolean isPlaying() {
        return player != null && state == STATE_STARTED && player.isPlaying();
    }

    public int getState() {
        return state;
    }

    public int getCurrentPosition() {
        return isInPlaybackState() ? player.getCurrentPosition() : 0;
    }

    public int getDuration() {
        return isInPlaybackState() ? player.getDuration() : 0;
    }

    public int getBufferPercentage() {
        return bufferPercentage;
    }

    public void pause() {
        if (player != null && state == STATE_STARTED) {
            player.pause();
            updateState(STATE_PAUSED);
            dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_PAUSE, BundlePool.obtain());
        }
    }

    public void resume() {
        if (player != null && state == STATE_PAUSED) {
            player.start();
            updateState(STATE_STARTED);
            dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_RESUME, BundlePool.obtain());
        }
    }

    public void seekTo(int msc) {
        if (isInPlaybackState()) {
            player.seekTo(msc);
            Bundle bundle = BundlePool.obtain();
            bundle.putInt(EventKey.INT_DATA, msc);
            dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_SEEK_TO, bundle);
        }
    }

    public void stop() {
        if (player != null && (isInPlaybackState() || state == STATE_INITIALIZED)) {
            try {
                player.stop();
            } catch (IllegalStateException e) {
                Log.w(TAG, "stop", e);
            }
            updateState(STATE_STOPPED);
            dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_STOP, BundlePool.obtain());
        }
    }

    /** Opens the data source again and plays it from the given position (ms). */
    public void rePlay(int msc) {
        if (dataSource != null && dataSource.getData() != null) {
            openPlayer(msc);
        }
    }

    /** Stops and lets go of the player and the covers' timer. */
    public void stopPlayback() {
        releasePlayer();
        updateState(STATE_END);
        dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_DESTROY, BundlePool.obtain());
    }
}
