/*
 * Adapts the project's own MediaPlayer interface onto ExoMedia's AudioPlayer, which wraps an
 * AndAudioPlayer and its android.media.MediaPlayer. Nearly every call is forwarded to
 * audioPlayerImpl; only looping goes straight to the raw MediaPlayer. Each listener setter wraps
 * the caller's listener in an ExoMedia listener that hands this object back as the source, so
 * callers see the project interface rather than the library types. A speed stored by setSpeed
 * takes effect when setOnPreparedListener is called.
 */
package com.cylafen.zalrino.media.internal;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.FloatRange;
import android.support.annotation.Nullable;
import android.util.Log;

import com.devbrackets.android.exomedia.AudioPlayer;
import com.devbrackets.android.exomedia.listener.OnBufferUpdateListener;
import com.devbrackets.android.exomedia.listener.OnSeekCompletionListener;
import com.google.android.exoplayer2.source.MediaSource;
import com.cylafen.zalrino.media.MediaPlayer;

public class AndMediaPlayer implements MediaPlayer {
    private static final String TAG = "AndMediaPlayer";

    Context context;
    /**
     * The same MediaPlayer instance that AndAudioPlayer drives, used here only for setLooping.
     */
    protected android.media.MediaPlayer mediaPlayer;
    AudioPlayer audioPlayerImpl;
    /**
     * Defaults to 1.0f and is read only by setOnPreparedListener.
     */
    private  float speed = 1.0f ;

    public AndMediaPlayer(Context context) {
        // The field keeps the application context, while the AndAudioPlayer below receives the
        // context exactly as passed.
        this.context = context.getApplicationContext();
        AndAudioPlayer audioPlayer = new AndAudioPlayer(context);
        // Taken before wrapping, so mediaPlayer and audioPlayerImpl share one underlying player.
        this.mediaPlayer = audioPlayer.getMediaPlayer();
        this.audioPlayerImpl = new AudioPlayer(audioPlayer);
    }

    public AndMediaPlayer setSpeed(float speed) {
        // Only stored, and applied the next time setOnPreparedListener runs. For example,
        // setSpeed(1.5f) followed by setOnPreparedListener(l) calls setPlaybackSpeed(1.5f). A
        // setSpeed made after registration has no effect until a listener is set again.
        this.speed = speed;
        return this;
    }

    @Override
    public boolean setPlaybackSpeed(float speed){
        // Unlike setSpeed, this applies at once and does not update the stored speed, so a later
        // setOnPreparedListener call applies the stored value again.
        return audioPlayerImpl.setPlaybackSpeed(speed);
    }

    @Override
    public void setAudioStreamType(int audioStreamType) {
        audioPlayerImpl.setAudioStreamType(audioStreamType);
    }

    @Override
    public void setDataSource(@Nullable Uri uri) {
        audioPlayerImpl.setDataSource(uri);
    }

    @Override
    public void setDataSource(@Nullable Uri uri, @Nullable MediaSource mediaSource) {
        audioPlayerImpl.setDataSource(uri, mediaSource);
    }

    @Override
    public void prepareAsync() {
        audioPlayerImpl.prepareAsync();
    }


    @Override
    public void setVolume(@FloatRange(from = 0.0, to = 1.0) float leftVolume, @FloatRange(from = 0.0, to = 1.0) float rightVolume) {
        audioPlayerImpl.setVolume(leftVolume, rightVolume);
    }

    @Override
    public void setWakeMode(Context context, int mode) {
        audioPlayerImpl.setWakeMode(context, mode);
    }

    @Override
    public void setLooping(boolean isLooping) {
        // Skipped when mediaPlayer is null; otherwise looping is set on the raw player, bypassing
        // audioPlayerImpl.
        if (mediaPlayer != null)
        mediaPlayer.setLooping(isLooping);
    }

    @Override
    public void reset() {
        audioPlayerImpl.reset();
    }

    @Override
    public void seekTo(long milliseconds) {
        audioPlayerImpl.seekTo(milliseconds);
    }

    @Override
    public boolean isPlaying() {
        return audioPlayerImpl.isPlaying();
    }

    @Override
    public void start() {
        audioPlayerImpl.start();
    }

    @Override
    public void play() {
        // play and stop are aliases for start and stopPlayback, and add nothing of their own.
        start();
    }

    @Override
    public void pause() {
        audioPlayerImpl.pause();
    }

    @Override
    public void stop() {
        stopPlayback();
    }

    public void stopPlayback() {
        audioPlayerImpl.stopPlayback();
    }

    @Override
    public void release() {
        audioPlayerImpl.release();
    }

    @Override
    public long getDuration() {
        return audioPlayerImpl.getDuration();
    }

    @Override
    public long getCurrentPosition() {
        return audioPlayerImpl.getCurrentPosition();
    }


    @Override
    public void setOnPreparedListener(@Nullable final MediaPlayer.OnPreparedListener listener) {
        // The stored speed is applied at registration time, not when preparation completes.
        setPlaybackSpeed(speed);
        audioPlayerImpl.setOnPreparedListener(new com.devbrackets.android.exomedia.listener.OnPreparedListener() {
            @Override
            public void onPrepared() {
                // A null listener still registers an adapter, which then does nothing when called;
                // every listener setter here works this way.
                if (listener != null){
                    listener.onPrepared(AndMediaPlayer.this);
                }
            }
        });
    }

    @Override
    public void setOnCompletionListener(@Nullable final MediaPlayer.OnCompletionListener listener) {
        audioPlayerImpl.setOnCompletionListener(new com.devbrackets.android.exomedia.listener.OnCompletionListener() {
            @Override
            public void onCompletion() {
                if (listener != null) {
                    listener.onCompletion(AndMediaPlayer.this);
                }
            }
        });
    }

    @Override
    public void setOnBufferingUpdateListener(@Nullable final MediaPlayer.OnBufferingUpdateListener listener) {
        audioPlayerImpl.setOnBufferUpdateListener(new OnBufferUpdateListener() {
            @Override
            public void onBufferingUpdate(int percent) {
                if (listener != null) {
                    listener.onBufferingUpdate(AndMediaPlayer.this, percent);
                }
            }
        });
    }

    @Override
    public void setOnSeekCompleteListener(@Nullable final MediaPlayer.OnSeekCompleteListener listener) {
        audioPlayerImpl.setOnSeekCompletionListener(new OnSeekCompletionListener() {
            @Override
            public void onSeekComplete() {
                if (listener != null) {
                    listener.onSeekComplete(AndMediaPlayer.this);
                }
            }
        });
    }

    @Override
    public void setOnErrorListener(@Nullable final MediaPlayer.OnErrorListener listener) {
        audioPlayerImpl.setOnErrorListener(new com.devbrackets.android.exomedia.listener.OnErrorListener() {
            @Override
            public boolean onError(Exception e) {
                if (listener != null) {
                    // ExoMedia reports only an Exception, so the what and extra codes passed on
                    // are always 0. The message is logged whether or not a listener is set, and
                    // false is returned to the library.
                    listener.onError(AndMediaPlayer.this, 0, 0);
                }
                Log.e(TAG, "onError :" + e.getMessage());
                return false;
            }
        });
    }
}
