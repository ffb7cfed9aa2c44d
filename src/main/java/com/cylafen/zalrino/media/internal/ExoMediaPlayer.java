/*
 * Adapts the app's MediaPlayer interface onto an ExoMedia AudioPlayer. Control calls are
 * forwarded, and each library listener is wrapped so app callbacks receive this adapter as the
 * player. When setDataSource is called, a caller-supplied MediaSource wins. Otherwise a URI that
 * MediaUriUtil marks as encrypted gets an ExtractorMediaSource reading through
 * MediaEncryDataSourceFactory, with a key looked up from that URI. Any other case passes null to
 * the player with the URI. The value given to setSpeed is only stored, and reaches the player when
 * setOnPreparedListener is called.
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
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.cylafen.zalrino.media.MediaPlayer;

@SuppressWarnings("deprecation")
public class ExoMediaPlayer implements MediaPlayer {

    private static final String TAG = "ExoMediaPlayer";

    Context context;
    /**
     * Starts at normal speed. It is pushed to the player only inside setOnPreparedListener, so
     * setSpeed has to run before that call to have any effect.
     */
    private float speed = 1.0f;

    AudioPlayer audioPlayerImpl;

    public ExoMediaPlayer(Context context) {
        // The field keeps the application context, while the AudioPlayer below is built from the
        // context passed in.
        this.context = context.getApplicationContext();
        audioPlayerImpl = new AudioPlayer(context);
    }

    /**
     * Only records the value and returns this for chaining; the player itself is not touched here.
     */
    public ExoMediaPlayer setSpeed(float speed) {
        this.speed = speed;
        return this;
    }

    @Override
    public void setDataSource(@Nullable Uri uri) {
        setDataSource(uri, null);
    }

    @Override
    public void setDataSource(@Nullable Uri uri, @Nullable MediaSource mediaSource) {
        audioPlayerImpl.setDataSource(uri, createTargetMediaSource(uri, mediaSource));
    }

    /**
     * Yields null in three cases: no source was given and the URI is not encrypted, the key lookup
     * returns null (which is only logged), or an encrypted URI is neither a local file nor a
     * network URI. That null goes to AudioPlayer.setDataSource together with the URI.
     */
    private MediaSource createTargetMediaSource(Uri uri, MediaSource mediaSource) {
        MediaSource targetSource = null;
        if (mediaSource != null) {
            targetSource = mediaSource;
        } else if (MediaUriUtil.isEncryUri(uri)) {
            String targetSecretKey = MediaUriUtil.getTargetSecretKey(uri);
            if (targetSecretKey == null) {
                Log.d(TAG, "MediaSource Can not find the key in memory," + uri);
            } else {
                if (MediaUriUtil.isLocalFileUri(uri)) {
                    MediaEncryDataSourceFactory targetDataSourceFactory = new MediaEncryDataSourceFactory(uri, targetSecretKey);
                    targetSource = new ExtractorMediaSource(uri, targetDataSourceFactory, new DefaultExtractorsFactory(), null, null);
                } else if (MediaUriUtil.isNetworkUri(uri)) {
                    MediaEncryDataSourceFactory targetDataSourceFactory = new MediaEncryDataSourceFactory(uri, targetSecretKey);
                    // Same as the local-file branch, but through the longer ExtractorMediaSource
                    // constructor, with two more null arguments and 1048576 as the last one.
                    targetSource = new ExtractorMediaSource(uri, targetDataSourceFactory, new DefaultExtractorsFactory(), null, null, null, 1048576);
                }
            }
        }
        return targetSource;
    }

    @Override
    public boolean setPlaybackSpeed(float playbackSpeed) {

        return audioPlayerImpl.setPlaybackSpeed(playbackSpeed);
    }

    @Override
    public void setAudioStreamType(int streamType) {
        audioPlayerImpl.setAudioStreamType(streamType);
    }

    @Override
    public void setLooping(boolean looping) {

    }

    @Override
    public void prepareAsync() {
        audioPlayerImpl.prepareAsync();
    }

    @Override
    public void setVolume(@FloatRange(from = 0, to = 1) float leftVolume, @FloatRange(from = 0, to = 1) float rightVolume) {
        audioPlayerImpl.setVolume(leftVolume, rightVolume);
    }

    @Override
    public void setWakeMode(Context context, int mode) {
        audioPlayerImpl.setWakeMode(context, mode);
    }

    @Override
    public void reset() {
        audioPlayerImpl.reset();
    }

    @Override
    public void seekTo(long time) {
        audioPlayerImpl.seekTo(time);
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
        // Alias for start, so both entry points share one path to the player.
        start();
    }

    @Override
    public void pause() {
        audioPlayerImpl.pause();
    }

    @Override
    public void stop() {
        // Delegates to the public stopPlayback, which callers holding this concrete type can also
        // call directly.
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
    public void setOnPreparedListener(@Nullable final OnPreparedListener listener) {
        // Applies the stored speed every time this is called, even when the listener is null.
        setPlaybackSpeed(speed);
        // A wrapper is registered even for a null listener; it then does nothing when the library
        // reports preparation.
        audioPlayerImpl.setOnPreparedListener(new com.devbrackets.android.exomedia.listener.OnPreparedListener() {
            @Override
            public void onPrepared() {
                if (listener != null) {
                    listener.onPrepared(ExoMediaPlayer.this);
                }
            }
        });
    }

    @Override
    public void setOnCompletionListener(@Nullable final OnCompletionListener listener) {
        audioPlayerImpl.setOnCompletionListener(new com.devbrackets.android.exomedia.listener.OnCompletionListener() {
            @Override
            public void onCompletion() {
                if (listener != null) {
                    listener.onCompletion(ExoMediaPlayer.this);
                }
            }
        });
    }

    @Override
    public void setOnBufferingUpdateListener(@Nullable final OnBufferingUpdateListener listener) {
        audioPlayerImpl.setOnBufferUpdateListener(new OnBufferUpdateListener() {
            @Override
            public void onBufferingUpdate(int percent) {
                if (listener != null) {
                    listener.onBufferingUpdate(ExoMediaPlayer.this, percent);
                }
            }
        });
    }

    @Override
    public void setOnSeekCompleteListener(@Nullable final OnSeekCompleteListener listener) {
        audioPlayerImpl.setOnSeekCompletionListener(new OnSeekCompletionListener() {
            @Override
            public void onSeekComplete() {
                if (listener != null) {
                    listener.onSeekComplete(ExoMediaPlayer.this);
                }
            }
        });
    }

    @Override
    public void setOnErrorListener(@Nullable final OnErrorListener listener) {
        audioPlayerImpl.setOnErrorListener(new com.devbrackets.android.exomedia.listener.OnErrorListener() {
            @Override
            public boolean onError(Exception e) {
                if (listener != null) {
                    // The app listener always gets 0 for both error codes; the exception's message
                    // only goes to the log.
                    listener.onError(ExoMediaPlayer.this, 0, 0);
                }
                Log.e(TAG, "onError :" + e.getMessage());
                return false;
            }
        });
    }
}
