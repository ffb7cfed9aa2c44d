/*
 * Builds project MediaPlayer objects through MediaVoice, passing the URI to both setUri and
 * setDataSource. create only starts asynchronous preparation and registers no listener.
 * createAndStart also applies a playback speed when the player is an AndMediaPlayer or
 * ExoMediaPlayer, and for other types the speed is not applied. It then registers a listener that
 * starts playback.
 */
package com.cylafen.zalrino.media.support;

import android.content.Context;
import android.net.Uri;

import com.cylafen.zalrino.media.MediaPlayer;
import com.cylafen.zalrino.media.MediaVoice;
import com.cylafen.zalrino.media.internal.AndMediaPlayer;
import com.cylafen.zalrino.media.internal.ExoMediaPlayer;

/**
 * 创建播放器的便捷方法。create 设置数据源并开始异步准备；createAndStart 另外在准备好后自动播放，
 * 调用者换掉 OnPreparedListener 时需自己 start()。
 */
public class MediaUtil {

    public static MediaPlayer create(Context context, boolean stable, Uri uri) {
        MediaPlayer mediaPlayer = new MediaVoice(context).setStable(stable).setUri(uri);
        mediaPlayer.setDataSource(uri);
        mediaPlayer.prepareAsync();
        return mediaPlayer;
    }

    public static MediaPlayer createAndStart(Context context, Uri uri) {
        // Plays at normal speed, 1.0.
        return createAndStart(context, 1.0f, uri);
    }

    public static MediaPlayer createAndStart(Context context, float speed, Uri uri) {
        MediaPlayer mediaPlayer = new MediaVoice(context).setStable(true).setUri(uri);
        mediaPlayer.setDataSource(uri);
        // The speed is applied when the prepared listener is registered, so it is set first.
        if (mediaPlayer instanceof AndMediaPlayer) {
            ((AndMediaPlayer) mediaPlayer).setSpeed(speed);
        } else if (mediaPlayer instanceof ExoMediaPlayer) {
            ((ExoMediaPlayer) mediaPlayer).setSpeed(speed);
        }
        // The listener is registered before prepareAsync so it is in place before preparation
        // begins.
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
        mediaPlayer.prepareAsync();
        return mediaPlayer;
    }
}
