// Stand-in for ExoMedia 4.x (com.devbrackets.android.exomedia), which no registry serves (only the 5.x rewrite).
// Takes the android.media.MediaPlayer events of a player implementation, keeps whether the media is prepared and
// whether the end was already reported, and passes each event on once to the listeners set through AudioPlayer.
package com.devbrackets.android.exomedia.core;

import android.media.MediaPlayer;

import com.devbrackets.android.exomedia.listener.OnBufferUpdateListener;
import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnErrorListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;
import com.devbrackets.android.exomedia.listener.OnSeekCompletionListener;

public class ListenerMux implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnSeekCompleteListener {

    /** The owning player's part in the events. */
    public abstract static class Notifier {
        /** The media is prepared; called before the prepared listener. */
        public abstract void onMediaPrepared(ListenerMux listenerMux);
    }

    private final Notifier notifier;
    private OnPreparedListener preparedListener;
    private OnCompletionListener completionListener;
    private OnErrorListener errorListener;
    private OnBufferUpdateListener bufferUpdateListener;
    private OnSeekCompletionListener seekCompletionListener;

    private boolean notifiedPrepared;
    private boolean notifiedCompleted;

    public ListenerMux(Notifier notifier) {
        this.notifier = notifier;
    }

    public boolean isPrepared() {
        return notifiedPrepared;
    }

    public void setNotifiedPrepared(boolean notifiedPrepared) {
        this.notifiedPrepared = notifiedPrepared;
    }

    public void setNotifiedCompleted(boolean notifiedCompleted) {
        this.notifiedCompleted = notifiedCompleted;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        completionListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        errorListener = listener;
    }

    public void setOnBufferUpdateListener(OnBufferUpdateListener listener) {
        bufferUpdateListener = listener;
    }

    public void setOnSeekCompletionListener(OnSeekCompletionListener listener) {
        seekCompletionListener = listener;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        notifiedPrepared = true;
        notifiedCompleted = false;
        notifier.onMediaPrepared(this);
        if (preparedListener != null) {
            preparedListener.onPrepared();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (notifiedCompleted) {
            return;
        }
        notifiedCompleted = true;
        if (completionListener != null) {
            completionListener.onCompletion();
        }
    }

    /** Returns whether the error listener handled it; if not, MediaPlayer goes on to report completion. */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        return onError(new Exception("MediaPlayer error, what " + what + ", extra " + extra));
    }

    public boolean onError(Exception e) {
        return errorListener != null && errorListener.onError(e);
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        onBufferingUpdate(percent);
    }

    public void onBufferingUpdate(int percent) {
        if (bufferUpdateListener != null) {
            bufferUpdateListener.onBufferingUpdate(percent);
        }
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        if (seekCompletionListener != null) {
            seekCompletionListener.onSeekComplete();
        }
    }
}
