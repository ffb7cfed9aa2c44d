// Stand-in for ExoMedia 4.x (com.devbrackets.android.exomedia), which no registry serves (only the 5.x rewrite).
// The audio player behind AudioPlayer(Context): android.media.MediaPlayer. A plain URI is handed to MediaPlayer;
// an ExtractorMediaSource (the app's encrypted media) is read through its DataSources on a worker thread when
// prepareAsync() is called, and MediaPlayer then plays those bytes from memory. A seek before the media is
// prepared is kept and made once it is. A new data source replaces the old one at any time.
package com.devbrackets.android.exomedia.core.audio;

import android.content.Context;
import android.media.MediaDataSource;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.devbrackets.android.exomedia.ExoMedia;
import com.devbrackets.android.exomedia.core.ListenerMux;
import com.devbrackets.android.exomedia.core.api.AudioPlayerApi;
import com.devbrackets.android.exomedia.core.exoplayer.WindowInfo;
import com.google.android.exoplayer2.drm.MediaDrmCallback;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;

import java.io.IOException;
import java.util.Map;

public class NativeAudioPlayer implements AudioPlayerApi {

    private static final String TAG = "NativeAudioPlayer";

    private final Context context;
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ListenerMux listenerMux;
    private ExtractorMediaSource pendingSource;
    /** Counts data sources, so a load that finishes after the source changed is dropped. */
    private int sourceGeneration;
    private long requestedSeek;
    private int bufferedPercent;
    private float volumeLeft = 1f;
    private float volumeRight = 1f;
    private float playbackSpeed = 1f;

    public NativeAudioPlayer(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    private boolean prepared() {
        return listenerMux != null && listenerMux.isPrepared();
    }

    @Override
    public void setDataSource(Uri uri) {
        setDataSource(uri, null);
    }

    @Override
    public void setDataSource(Uri uri, MediaSource mediaSource) {
        sourceGeneration++;
        requestedSeek = 0;
        pendingSource = null;
        try {
            // Like the ExoPlayer behind ExoMedia, a player can be given a new source at any time.
            mediaPlayer.reset();
            // ExoMedia's NativeAudioPlayer passes only the URI to MediaPlayer and ignores the
            // MediaSource; here an ExtractorMediaSource is kept instead and the URI given with it
            // goes unused.
            if (mediaSource instanceof ExtractorMediaSource) {
                pendingSource = (ExtractorMediaSource) mediaSource;
            } else if (uri != null) {
                mediaPlayer.setDataSource(context, uri);
            }
        } catch (Exception e) {
            Log.d(TAG, "MediaPlayer: error setting data source", e);
        }
    }

    @Override
    public void prepareAsync() {
        if (pendingSource == null) {
            try {
                mediaPlayer.prepareAsync();
            } catch (Exception e) {
                Log.d(TAG, "MediaPlayer: prepareAsync failed", e);
            }
            return;
        }
        // The read result is set and prepared on the main thread, and only if the generation is
        // still the one captured here; a setDataSource, reset or release in between drops it. A
        // failed read reaches the error listener through ListenerMux.onError(Exception), not
        // through MediaPlayer's own error callback, so MediaPlayer reports no completion after it.
        final ExtractorMediaSource source = pendingSource;
        final int generation = sourceGeneration;
        pendingSource = null;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final byte[] bytes = source.readAll();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (generation != sourceGeneration) {
                                return;
                            }
                            try {
                                mediaPlayer.setDataSource(new BytesMediaDataSource(bytes));
                                mediaPlayer.prepareAsync();
                            } catch (Exception e) {
                                reportError(e);
                            }
                        }
                    });
                } catch (final IOException e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (generation == sourceGeneration) {
                                reportError(e);
                            }
                        }
                    });
                }
            }
        }, "ExoMedia-load").start();
    }

    private void reportError(Exception e) {
        Log.d(TAG, "MediaPlayer: can't load " + e);
        if (listenerMux != null) {
            listenerMux.onError(e);
        }
    }

    @Override
    public void reset() {
        sourceGeneration++;
        pendingSource = null;
        requestedSeek = 0;
        mediaPlayer.reset();
    }

    @Override
    public void setVolume(float left, float right) {
        volumeLeft = left;
        volumeRight = right;
        mediaPlayer.setVolume(left, right);
    }

    @Override
    public float getVolumeLeft() {
        return volumeLeft;
    }

    @Override
    public float getVolumeRight() {
        return volumeRight;
    }

    @Override
    public void seekTo(long milliseconds) {
        if (prepared()) {
            mediaPlayer.seekTo((int) milliseconds);
            requestedSeek = 0;
        } else {
            requestedSeek = milliseconds;
        }
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    @Override
    public void start() {
        mediaPlayer.start();
        if (listenerMux != null) {
            listenerMux.setNotifiedCompleted(false);
        }
    }

    @Override
    public void pause() {
        mediaPlayer.pause();
    }

    @Override
    public void stopPlayback() {
        mediaPlayer.stop();
    }

    @Override
    public boolean restart() {
        if (!prepared()) {
            return false;
        }
        mediaPlayer.seekTo(0);
        mediaPlayer.start();
        listenerMux.setNotifiedCompleted(false);
        return true;
    }

    @Override
    public void setRepeatMode(int repeatMode) {
        mediaPlayer.setLooping(repeatMode != 0);
    }

    @Override
    public WindowInfo getWindowInfo() {
        return null;
    }

    @Override
    public long getDuration() {
        return prepared() ? mediaPlayer.getDuration() : 0;
    }

    @Override
    public long getCurrentPosition() {
        return prepared() ? mediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public Map<ExoMedia.RendererType, TrackGroupArray> getAvailableTracks() {
        return null;
    }

    @Override
    public boolean trackSelectionAvailable() {
        return false;
    }

    @Override
    public void setTrack(ExoMedia.RendererType type, int index) {
        // MediaPlayer plays the one audio track
    }

    @Override
    public void setTrack(ExoMedia.RendererType type, int groupIndex, int trackIndex) {
        // MediaPlayer plays the one audio track
    }

    @Override
    public int getBufferedPercent() {
        return bufferedPercent;
    }

    @Override
    public void release() {
        sourceGeneration++;
        mediaPlayer.release();
    }

    @Override
    public int getAudioSessionId() {
        return mediaPlayer.getAudioSessionId();
    }

    @Override
    public boolean setPlaybackSpeed(float speed) {
        playbackSpeed = speed;
        try {
            PlaybackParams params = new PlaybackParams();
            params.setSpeed(speed);
            mediaPlayer.setPlaybackParams(params);
            return true;
        } catch (RuntimeException e) {
            // Not allowed in the player's current state: the speed is kept for getPlaybackSpeed only.
            return false;
        }
    }

    @Override
    public float getPlaybackSpeed() {
        return playbackSpeed;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setAudioStreamType(int streamType) {
        mediaPlayer.setAudioStreamType(streamType);
    }

    @Override
    public void setDrmCallback(MediaDrmCallback drmCallback) {
        // MediaPlayer plays no DRM media here
    }

    @Override
    public void setWakeMode(Context context, int mode) {
        mediaPlayer.setWakeMode(context, mode);
    }

    @Override
    public void setListenerMux(final ListenerMux listenerMux) {
        this.listenerMux = listenerMux;
        mediaPlayer.setOnPreparedListener(listenerMux);
        mediaPlayer.setOnCompletionListener(listenerMux);
        mediaPlayer.setOnErrorListener(listenerMux);
        mediaPlayer.setOnSeekCompleteListener(listenerMux);
        mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                bufferedPercent = percent;
                listenerMux.onBufferingUpdate(percent);
            }
        });
    }

    @Override
    public void onMediaPrepared() {
        if (requestedSeek != 0) {
            seekTo(requestedSeek);
        }
    }

    /** Media bytes held in memory, read by MediaPlayer. */
    private static final class BytesMediaDataSource extends MediaDataSource {
        private final byte[] bytes;

        BytesMediaDataSource(byte[] bytes) {
            this.bytes = bytes;
        }

        @Override
        public int readAt(long position, byte[] buffer, int offset, int size) {
            if (position >= bytes.length) {
                return -1;
            }
            int count = (int) Math.min(size, bytes.length - position);
            System.arraycopy(bytes, (int) position, buffer, offset, count);
            return count;
        }

        @Override
        public long getSize() {
            return bytes.length;
        }

        @Override
        public void close() {
        }
    }
}
