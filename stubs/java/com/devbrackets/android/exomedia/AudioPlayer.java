// Stand-in for ExoMedia 4.x (com.devbrackets.android.exomedia.AudioPlayer), which no registry serves (only the
// 5.x rewrite). Plays audio through an AudioPlayerApi: the one given, or NativeAudioPlayer (over
// android.media.MediaPlayer, able to play an ExtractorMediaSource's bytes). Its events reach the listeners set here
// through a ListenerMux.
package com.devbrackets.android.exomedia;

import android.content.Context;
import android.net.Uri;

import com.devbrackets.android.exomedia.core.ListenerMux;
import com.devbrackets.android.exomedia.core.api.AudioPlayerApi;
import com.devbrackets.android.exomedia.core.audio.NativeAudioPlayer;
import com.devbrackets.android.exomedia.listener.OnBufferUpdateListener;
import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnErrorListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;
import com.devbrackets.android.exomedia.listener.OnSeekCompletionListener;
import com.google.android.exoplayer2.source.MediaSource;

public class AudioPlayer {

    protected final AudioPlayerApi audioPlayerImpl;
    protected final ListenerMux listenerMux;

    public AudioPlayer(Context context) {
        // ExoMedia's AudioPlayer(Context) uses an ExoPlayer-backed player on devices that support
        // ExoPlayer and NativeAudioPlayer only on the rest; this stub uses NativeAudioPlayer on
        // every device.
        this(new NativeAudioPlayer(context));
    }

    public AudioPlayer(AudioPlayerApi audioPlayerImpl) {
        this.audioPlayerImpl = audioPlayerImpl;
        listenerMux = new ListenerMux(new ListenerMux.Notifier() {
            @Override
            public void onMediaPrepared(ListenerMux mux) {
                AudioPlayer.this.audioPlayerImpl.onMediaPrepared();
            }
        });
        audioPlayerImpl.setListenerMux(listenerMux);
    }

    public void setDataSource(Uri uri) {
        setDataSource(uri, null);
    }

    public void setDataSource(Uri uri, MediaSource mediaSource) {
        listenerMux.setNotifiedPrepared(false);
        listenerMux.setNotifiedCompleted(false);
        audioPlayerImpl.setDataSource(uri, mediaSource);
    }

    public void prepareAsync() {
        audioPlayerImpl.prepareAsync();
    }

    public void reset() {
        listenerMux.setNotifiedPrepared(false);
        listenerMux.setNotifiedCompleted(false);
        audioPlayerImpl.reset();
    }

    public void setVolume(float leftVolume, float rightVolume) {
        audioPlayerImpl.setVolume(leftVolume, rightVolume);
    }

    public void setWakeMode(Context context, int mode) {
        audioPlayerImpl.setWakeMode(context, mode);
    }

    public void setAudioStreamType(int streamType) {
        audioPlayerImpl.setAudioStreamType(streamType);
    }

    public boolean setPlaybackSpeed(float speed) {
        return audioPlayerImpl.setPlaybackSpeed(speed);
    }

    public float getPlaybackSpeed() {
        return audioPlayerImpl.getPlaybackSpeed();
    }

    public void seekTo(long milliSeconds) {
        audioPlayerImpl.seekTo(milliSeconds);
    }

    public boolean isPlaying() {
        return audioPlayerImpl.isPlaying();
    }

    public void start() {
        audioPlayerImpl.start();
    }

    public void pause() {
        audioPlayerImpl.pause();
    }

    public void stopPlayback() {
        audioPlayerImpl.stopPlayback();
    }

    public boolean restart() {
        return audioPlayerImpl.restart();
    }

    public void release() {
        audioPlayerImpl.release();
    }

    public long getDuration() {
        return audioPlayerImpl.getDuration();
    }

    public long getCurrentPosition() {
        return audioPlayerImpl.getCurrentPosition();
    }

    public int getBufferPercentage() {
        return audioPlayerImpl.getBufferedPercent();
    }

    public int getAudioSessionId() {
        return audioPlayerImpl.getAudioSessionId();
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        listenerMux.setOnPreparedListener(listener);
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        listenerMux.setOnCompletionListener(listener);
    }

    public void setOnErrorListener(OnErrorListener listener) {
        listenerMux.setOnErrorListener(listener);
    }

    public void setOnBufferUpdateListener(OnBufferUpdateListener listener) {
        listenerMux.setOnBufferUpdateListener(listener);
    }

    public void setOnSeekCompletionListener(OnSeekCompletionListener listener) {
        listenerMux.setOnSeekCompletionListener(listener);
    }
}
