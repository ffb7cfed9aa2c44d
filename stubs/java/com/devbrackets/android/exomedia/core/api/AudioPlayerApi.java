// Stand-in for ExoMedia 4.x (com.devbrackets.android.exomedia), which no registry serves (only the 5.x rewrite).
// What an audio player implementation offers to AudioPlayer. It reports its events to the ListenerMux it is given.
package com.devbrackets.android.exomedia.core.api;

import android.content.Context;
import android.net.Uri;

import com.devbrackets.android.exomedia.ExoMedia;
import com.devbrackets.android.exomedia.core.ListenerMux;
import com.devbrackets.android.exomedia.core.exoplayer.WindowInfo;
import com.google.android.exoplayer2.drm.MediaDrmCallback;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;

import java.util.Map;

public interface AudioPlayerApi {

    void setDataSource(Uri uri);

    void setDataSource(Uri uri, MediaSource mediaSource);

    void prepareAsync();

    void reset();

    void setVolume(float left, float right);

    float getVolumeLeft();

    float getVolumeRight();

    void seekTo(long milliseconds);

    boolean isPlaying();

    void start();

    void pause();

    void stopPlayback();

    boolean restart();

    void setRepeatMode(int repeatMode);

    WindowInfo getWindowInfo();

    long getDuration();

    long getCurrentPosition();

    Map<ExoMedia.RendererType, TrackGroupArray> getAvailableTracks();

    boolean trackSelectionAvailable();

    void setTrack(ExoMedia.RendererType type, int index);

    void setTrack(ExoMedia.RendererType type, int groupIndex, int trackIndex);

    int getBufferedPercent();

    void release();

    int getAudioSessionId();

    boolean setPlaybackSpeed(float speed);

    float getPlaybackSpeed();

    void setAudioStreamType(int streamType);

    void setDrmCallback(MediaDrmCallback drmCallback);

    void setWakeMode(Context context, int mode);

    void setListenerMux(ListenerMux listenerMux);

    /** Called by AudioPlayer once the media is prepared, before the prepared listener. */
    void onMediaPrepared();
}
