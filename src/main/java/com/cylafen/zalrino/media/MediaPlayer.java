/*
 * Declares the calls and listener types that callers use on either player implementation, with
 * positions and durations in milliseconds. Every listener setter accepts null by its @Nullable
 * annotation.
 */
package com.cylafen.zalrino.media;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.FloatRange;
import android.support.annotation.Nullable;

import com.google.android.exoplayer2.source.MediaSource;

/**
 * 音频播放器接口，由 ExoMediaPlayer（ExoMedia，可解密播放）与 AndMediaPlayer（系统 MediaPlayer）实现。
 * 监听器回调中带回的是本接口的播放器，而不是 android.media.MediaPlayer。
 */
public interface MediaPlayer {

    void setDataSource(@Nullable Uri uri);

    /**
     * Like the one-argument form, but also takes an ExoPlayer MediaSource; both arguments may be
     * null by annotation.
     */
    void setDataSource(@Nullable Uri uri, @Nullable MediaSource mediaSource);

    boolean setPlaybackSpeed(float speed);

    void setAudioStreamType(int streamType);

    void setLooping(boolean looping);

    void prepareAsync();

    /**
     * Volume is set per channel, and each value is annotated to the 0.0 to 1.0 range.
     */
    void setVolume(@FloatRange(from = 0.0, to = 1.0) float leftVolume, @FloatRange(from = 0.0, to = 1.0) float rightVolume);

    void setWakeMode(Context context, int mode);

    void reset();

    /**
     * Positions here are long milliseconds, while getDuration and getCurrentPosition of
     * android.media.MediaPlayer return int.
     */
    void seekTo(long milliseconds);

    boolean isPlaying();

    void start();

    void play();

    void pause();

    void stop();

    void release();

    long getDuration();

    long getCurrentPosition();

    void setOnPreparedListener(@Nullable OnPreparedListener listener);

    void setOnCompletionListener(@Nullable OnCompletionListener listener);

    void setOnBufferingUpdateListener(@Nullable OnBufferingUpdateListener listener);

    void setOnSeekCompleteListener(@Nullable OnSeekCompleteListener listener);

    void setOnErrorListener(@Nullable OnErrorListener listener);

    interface OnPreparedListener {
        void onPrepared(MediaPlayer mp);
    }

    interface OnCompletionListener {
        void onCompletion(MediaPlayer mp);
    }

    interface OnBufferingUpdateListener {
        void onBufferingUpdate(MediaPlayer mp, int percent);
    }

    interface OnSeekCompleteListener {
        void onSeekComplete(MediaPlayer mp);
    }

    interface OnErrorListener {
        boolean onError(MediaPlayer mp, int what, int extra);
    }
}
