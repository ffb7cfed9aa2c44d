/*
 * Implements ExoMedia's AudioPlayerApi on top of a single android.media.MediaPlayer. setDataSource
 * picks a loading path from the kind of URI, and prepareAsync starts loading. Once a ListenerMux
 * is attached, it receives completion, prepared, seek and error callbacks directly, plus buffering
 * updates through InternalListeners. Readiness is read from listenerMux.isPrepared(), which gates
 * seeking, restart, duration and position. A seek asked for before that point is held in
 * requestedSeek and replayed by onMediaPrepared. Features with no MediaPlayer counterpart, such as
 * track selection, repeat mode and DRM, are left empty or return null, false or 0.
 */
package com.cylafen.zalrino.media.internal;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.FloatRange;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.devbrackets.android.exomedia.ExoMedia;
import com.devbrackets.android.exomedia.core.ListenerMux;
import com.devbrackets.android.exomedia.core.api.AudioPlayerApi;
import com.devbrackets.android.exomedia.core.exoplayer.WindowInfo;
import com.google.android.exoplayer2.drm.MediaDrmCallback;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;

import java.io.IOException;
import java.util.Map;

public class AndAudioPlayer implements AudioPlayerApi {
    private static final String TAG = "NativeMediaPlayer";

    @NonNull
    protected final MediaPlayer mediaPlayer;

    @NonNull
    protected final Context context;

    /**
     * Stays null until setListenerMux runs. Every prepared check in this class treats null as not
     * prepared.
     */
    @Nullable
    protected ListenerMux listenerMux;

    @NonNull
    protected InternalListeners internalListeners = new InternalListeners();

    /**
     * Last percent reported by MediaPlayer buffering updates. It starts at 0 and is not cleared by
     * reset or setDataSource, so it keeps the previous source's value until a new update arrives.
     */
    protected int currentBufferPercent = 0;
    /**
     * Seek target in milliseconds waiting for preparation, where 0 means none is pending. seekTo
     * sets it before preparation, and onMediaPrepared replays it.
     */
    protected long requestedSeek;

    public AndAudioPlayer(@NonNull Context context) {
        this.context = context;
        mediaPlayer = new MediaPlayer();
        // Tracks currentBufferPercent and forwards buffering updates to the mux once one is set.
        mediaPlayer.setOnBufferingUpdateListener(internalListeners);
    }

    @Override
    public void setDataSource(@Nullable Uri uri) {
        // Same as the two-argument form with no MediaSource; that form ignores the MediaSource in
        // any case.
        setDataSource(uri, null);
    }

    @Override
    public void setDataSource(@Nullable Uri uri, @Nullable MediaSource mediaSource) {
        try {
            // Cleared first so that a seek still pending for an earlier source is not applied to
            // this one.
            requestedSeek = 0;
            // An encrypted URI throws straight into the catch below, so it is only logged and the
            // player is left with no source.
            if (MediaUriUtil.isEncryUri(uri)){
                throw new Exception(uri + " is Encrypted , AndAudioPlayer not support");
            }
            // Network and local file URIs use the same context-based call. Assets and raw
            // resources need a file descriptor with an offset and length instead. A URI that
            // matches none of the four checks leaves the player unchanged and logs nothing.
            if (MediaUriUtil.isNetworkUri(uri)){
                mediaPlayer.setDataSource(this.context, uri);
            }else if(MediaUriUtil.isLocalFileUri(uri)){
                mediaPlayer.setDataSource(this.context, uri);
            }else if(MediaUriUtil.isLocalAssetUri(uri)){
                setAssetSource(uri);
            }else if(MediaUriUtil.isLocalResourceUri(uri)){
                setResSource(uri);
            }
        } catch (Exception e) {
            // Every failure is logged at debug level and swallowed, including the encrypted case
            // and a NumberFormatException from a malformed resource path. The caller gets no
            // signal from this method.
            Log.d(TAG, "MediaPlayer: error setting data source", e);
        }
    }

    private void setResSource(Uri uri) {
        AssetFileDescriptor afd = null;
        try {
            // The resource id comes from the URI path. The descriptor covers only that resource
            // inside the package file, which is why the start offset and length are passed on
            // below.
            afd = context.getResources().openRawResourceFd(getResourceId(uri));
            if (afd == null) return;

            mediaPlayer.setDataSource(afd.getFileDescriptor(),
                    afd.getStartOffset(), afd.getLength());

        } catch (IOException e) {
            Log.d(TAG, "MediaPlayer: error setting resource data source", e);
        } finally {
            // MediaPlayer lets the caller close the descriptor once setDataSource has returned, so
            // it is closed here on both success and failure. An error while closing is ignored.
            if (afd != null) {
                try {
                    afd.close();
                } catch (IOException ioe) {
                    // oh well
                }
            }

        }
    }

    private void setAssetSource(Uri uri) {
        AssetFileDescriptor afd = null;
        try {
            AssetManager assets = context.getApplicationContext().getAssets();
            String assetName = getAssetName(uri);
            // openFd throws IOException when the asset cannot be opened, and the catch below logs
            // it.
            afd = assets.openFd(assetName);

            if (afd == null) return;

            mediaPlayer.setDataSource(afd.getFileDescriptor(),
                    afd.getStartOffset(), afd.getLength());

        } catch (IOException e) {
            Log.d(TAG, "MediaPlayer: error setting asset data source", e);
        } finally {
            // Closed in every case, as in setResSource.
            if (afd != null) {
                try {
                    afd.close();
                } catch (IOException ioe) {
                    // oh well
                }
            }

        }
    }

    private int getResourceId(Uri uri) {
        // The leading slash is dropped and the rest must be a decimal id. For example, path "/123"
        // gives 123, while "/" or any non-digit text throws NumberFormatException.
        String path = uri.getPath();
        return Integer.parseInt(path.substring(1));
    }

    private static String getAssetName(Uri uri) {
        // Drops only the leading slash, so path "/sounds/tap.mp3" becomes the asset name
        // "sounds/tap.mp3" and subfolders are kept.
        return uri.getPath().substring(1);
    }

    @Override
    public void prepareAsync() {
        try {
            // Any exception is swallowed here, such as one from calling this before a data source
            // is set, so no error reaches the caller from this call.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // Ignored
        }
    }

    @Override
    public void reset() {
        // Returns the MediaPlayer to idle. requestedSeek and currentBufferPercent keep their
        // values.
        mediaPlayer.reset();
    }

    @Override
    public void setVolume(@FloatRange(from = 0.0, to = 1.0) float leftVolume, @FloatRange(from = 0.0, to = 1.0) float rightVolume) {
        mediaPlayer.setVolume(leftVolume, rightVolume);
    }

    @Override
    public void seekTo(@IntRange(from = 0) long milliseconds) {
        // Before preparation the target is stored rather than sent. For example, seekTo(5000)
        // while loading sets requestedSeek to 5000, and onMediaPrepared later calls seekTo(5000)
        // again.
        if (listenerMux != null && listenerMux.isPrepared()) {
            // MediaPlayer takes an int, so a target above Integer.MAX_VALUE milliseconds wraps on
            // this cast.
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
        // Done here and in restart, so both ways of starting playback reset the mux's
        // notified-completed flag.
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
        // Only a prepared player restarts: it seeks to 0 and starts without reloading the source.
        // Otherwise nothing happens and the method returns false.
        if (listenerMux != null && listenerMux.isPrepared()) {
            mediaPlayer.seekTo(0);
            mediaPlayer.start();
            listenerMux.setNotifiedCompleted(false);
            return true;
        }

        return false;
    }

    @Override
    public void setRepeatMode(int repeatMode) {
        // This isn't used for this implementation as the MediaPlayer
        // only ever plays one item
    }

    @Nullable
    @Override
    public WindowInfo getWindowInfo() {
        return null;
    }

    @Override
    public long getDuration() {
        // Both getters return 0 until the mux reports the player prepared, so an unprepared
        // MediaPlayer is never queried. Its int milliseconds widen to long.
        return listenerMux != null && listenerMux.isPrepared() ? mediaPlayer.getDuration() : 0;
    }

    @Override
    public long getCurrentPosition() {
        return listenerMux != null && listenerMux.isPrepared() ? mediaPlayer.getCurrentPosition() : 0;
    }

    @Nullable
    @Override
    public Map<ExoMedia.RendererType, TrackGroupArray> getAvailableTracks() {
        // No track groups are exposed on this MediaPlayer path, so trackSelectionAvailable reports
        // false and both setTrack overloads do nothing.
        return null;
    }

    @Override
    public boolean trackSelectionAvailable() {
        return false;
    }

    @Override
    public void setTrack(ExoMedia.RendererType type, int index) {
        // Purposefully left blank
    }

    @Override
    public void setTrack(@NonNull ExoMedia.RendererType type, int groupIndex, int trackIndex) {
        // Purposefully left blank
    }

    @Override
    public int getBufferedPercent() {
        // Read from the field that InternalListeners keeps, not queried from MediaPlayer.
        return currentBufferPercent;
    }

    @Override
    public void release() {
        // The field is final, so after release this object has no player it can use again.
        mediaPlayer.release();
    }

    @Override
    public int getAudioSessionId() {
        return mediaPlayer.getAudioSessionId();
    }

    @Override
    public float getVolumeLeft() {
        return 0;
    }

    @Override
    public float getVolumeRight() {
        return 0;
    }

    @Override
    public boolean setPlaybackSpeed(float speed) {
        // PlaybackParams exists only from API 23. On older devices the speed is not applied and
        // false is returned, so setPlaybackSpeed(1.5f) on API 22 changes nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PlaybackParams params = new PlaybackParams();
            params.setSpeed(speed);
            mediaPlayer.setPlaybackParams(params);
            return true;
        }

        return false;
    }

    @Override
    public void setAudioStreamType(int audioStreamType) {
        mediaPlayer.setAudioStreamType(audioStreamType);
    }

    @Override
    public float getPlaybackSpeed() {
        return 0;
    }

    @Override
    public void setDrmCallback(@Nullable MediaDrmCallback drmCallback) {

    }

    @Override
    public void setWakeMode(Context context, int mode) {
        mediaPlayer.setWakeMode(context, mode);
    }

    @Override
    public void setListenerMux(ListenerMux listenerMux) {
        // The mux takes over four MediaPlayer callbacks. Buffering stays with InternalListeners,
        // which forwards it to the mux.
        this.listenerMux = listenerMux;

        mediaPlayer.setOnCompletionListener(listenerMux);
        mediaPlayer.setOnPreparedListener(listenerMux);
        mediaPlayer.setOnBufferingUpdateListener(internalListeners);
        mediaPlayer.setOnSeekCompleteListener(listenerMux);
        mediaPlayer.setOnErrorListener(listenerMux);
    }

    @Override
    public void onMediaPrepared() {
        // A pending target of 0 counts as none, which matches the start position anyway. Any other
        // value goes back through seekTo, which seeks at once if the mux reports prepared and
        // otherwise stores it again.
        if (requestedSeek != 0) {
            seekTo(requestedSeek);
        }
    }

    public MediaPlayer getMediaPlayer(){
        // Exposes the same MediaPlayer this class drives. Calls made on it directly bypass
        // requestedSeek and the prepared checks here.
        return mediaPlayer;
    }

    /**
     * Forwards buffering updates to the ListenerMux and remembers the buffered percent.
     */
    protected class InternalListeners implements MediaPlayer.OnBufferingUpdateListener {
        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
            // The mux is told before the field updates, so getBufferedPercent still returns the
            // previous value during that call.
            listenerMux.onBufferingUpdate(percent);
            currentBufferPercent = percent;
        }
    }
}
