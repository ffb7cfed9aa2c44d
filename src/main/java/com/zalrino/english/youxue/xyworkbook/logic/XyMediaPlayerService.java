/*
 * Plays local audio files through one shared, lazily created MediaPlayer held in a static field,
 * and keeps a resume offset in milliseconds across pause and replay. playFromSdCard resets the
 * shared player, points it at a path that exists and prepares it synchronously. start, pause and
 * stop then act on that same player, and pause stores the current position in hasPlay. The
 * prepared listener uses hasPlay and then zeroes it, while clearPosition discards it.
 */
package com.zalrino.english.youxue.xyworkbook.logic;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

import java.io.File;

public class XyMediaPlayerService {
    private static final String TAG = "MediaPlayerUtil";
    public static MediaPlayer INSTANCE;

    /**
     * Creates the player on the first call, so later calls return the same object and the null
     * checks in start, pause and stop never fail.
     */
    public static MediaPlayer getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new MediaPlayer();
        }
        return INSTANCE;
    }

    //不需删除，从mediaplay获取 当前播放的位置
    static int hasPlay = 0;//所播放时间 毫秒

    /**
     * 播放本地录音
     */
    public static void playFromSdCard(Context mContext, String soundPath) {
        try {

            Log.e(TAG, "soundPath:" + soundPath);
            File tempFile = new File(soundPath);

            // A missing file leaves the player untouched. Exceptions from reset, setDataSource or
            // prepare are caught and only logged with a stack trace.
            if (tempFile.exists()) {
                getInstance().reset();
                Log.e(TAG, "reset");
                getInstance().setDataSource(soundPath);
                Log.e(TAG, "setDataSource");
                getInstance().prepare();
                Log.e(TAG, "prepare");
                getInstance().setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    public void onPrepared(MediaPlayer mp) {
                        Log.d(TAG, "preparedfinished");
                        mp.start();
                        // Example: pausing at 12000 ms stores 12000. When the prepared callback
                        // runs, it starts playback, seeks to 12000 and resets the value, so the
                        // next file starts from zero.
                        if (hasPlay > 0) {
                            mp.seekTo(hasPlay);
                            hasPlay = 0;
                        }
                    }
                });
                getInstance().setOnErrorListener(new MediaPlayer.OnErrorListener() {

                    @Override
                    public boolean onError(MediaPlayer arg0, int arg1, int arg2) {
                        Log.e(TAG, "onError");
                        arg0.stop();
                        return false;
                    }
                });
            }
        } catch (Exception e) {
            Log.e(TAG, "catch");
            e.printStackTrace();
        }
    }

    public static void start() {
        if (getInstance() != null) {
            if (!getInstance().isPlaying()) {
                getInstance().start();
            }
        }
    }

    public static void pause() {
        if (getInstance() != null) {
            if (getInstance().isPlaying()) {
                getInstance().pause();
            }
            // This is read even when the player was not playing, so a second pause stores the same
            // offset again.
            hasPlay = getInstance().getCurrentPosition();
        }
    }

    public static void clearPosition() {
        hasPlay = 0;
    }

    public static void stop() {
        if (getInstance() != null) {
            if (getInstance().isPlaying()) {
                getInstance().stop();
                hasPlay = getInstance().getCurrentPosition();
            }
            getInstance().setOnCompletionListener(null);
        }
    }
}
