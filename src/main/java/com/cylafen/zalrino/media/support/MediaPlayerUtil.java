/*
 * Wraps android.media.MediaPlayer for short sounds. A single lazily created player is shared: the
 * one-argument play, playFromSdCard and playFromIntenet each reset it, set a source and listener,
 * then prepare asynchronously, and start, pause and stop act on whatever it holds. Network
 * failures reach the caller as Handler messages, not exceptions.
 */
package com.cylafen.zalrino.media.support;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.Log;

import com.cylafen.kinsun.ui.core.util.CheckNetwork;

import java.io.File;
import java.io.IOException;

/**
 * 全局共用一个系统 MediaPlayer 播放音效、本地录音与网络音频；新的播放会替换上一次的。
 * play(context, player, path) 与 playAssetSound 则在调用者自己的播放器上播放 asset 音效。
 */
public class MediaPlayerUtil {
    private static final String TAG = "MediaPlayerUtil";
    /** XyListenEverService 的 handler 把 obj 作为提示文字显示 */
    public static final int MSG_PLAY_FAILED = 1048643;

    /**
     * Shared player; each new source reset into it cuts off whatever it was playing.
     */
    private static MediaPlayer instance;

    public static MediaPlayer getInstance() {
        synchronized (MediaPlayerUtil.class) {
            if (instance == null) {
                instance = new MediaPlayer();
            }
        }
        return instance;
    }

    /**
     * 用共用播放器播放 asset 中的音频，准备好后自动播放。
     */
    public static void play(Context context, String assetPath) {
        play(context, getInstance(), assetPath);
    }

    /**
     * 用给定的播放器播放 asset 中的音频，准备好后自动播放。
     */
    public static void play(Context context, MediaPlayer player, String assetPath) {
        AssetFileDescriptor afd = null;
        try {
            // openFd gives a descriptor into the packaged APK, so setDataSource needs its start
            // offset and length; it throws for compressed assets, which lands in the catch and is
            // only logged.
            afd = context.getAssets().openFd(assetPath);
            // reset returns the player to Idle, the only state setDataSource accepts, whatever it
            // was doing before.
            player.reset();
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            player.prepareAsync();
        } catch (Exception e) {
            Log.e(TAG, "play asset " + assetPath + " failed: " + e);
        } finally {
            // The descriptor may be closed once setDataSource has returned; finally also closes it
            // when an earlier step failed.
            if (afd != null) {
                try {
                    afd.close();
                } catch (IOException e) {
                    // ignored
                }
            }
        }
    }

    /**
     * Same as play with an explicit player.
     */
    public static void playAssetSound(Context context, MediaPlayer player, String assetPath) {
        play(context, player, assetPath);
    }

    /**
     * 播放本地文件，准备好后自动播放；文件不存在时什么也不做。
     */
    public static void playFromSdCard(Context context, String path) {
        playFromSdCard(context, path, new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
    }

    /**
     * 播放本地文件，由 onPreparedListener 决定是否开始播放。
     */
    public static void playFromSdCard(Context context, String path, MediaPlayer.OnPreparedListener onPreparedListener) {
        // A null or missing path is logged and returns before the shared player is touched, so no
        // listener runs.
        if (path == null || !new File(path).exists()) {
            Log.e(TAG, "file not found: " + path);
            return;
        }
        try {
            MediaPlayer player = getInstance();
            player.reset();
            player.setDataSource(path);
            player.setOnPreparedListener(onPreparedListener);
            player.prepareAsync();
        } catch (Exception e) {
            Log.e(TAG, "playFromSdCard " + path + " failed: " + e);
        }
    }

    /**
     * 播放网络音频，由 onPreparedListener 决定是否开始播放；没有网络或播放出错时向 handler 发送
     * MSG_PLAY_FAILED，obj 为提示文字。
     */
    public static void playFromIntenet(Context context, String url, final Handler handler,
                                       MediaPlayer.OnPreparedListener onPreparedListener) {
        // With no network the shared player is left as it was and the handler gets the hint text.
        if (!CheckNetwork.isNetworkConnected(context)) {
            sendFailed(handler, "请检查网络是否保持连接");
            return;
        }
        try {
            MediaPlayer player = getInstance();
            player.reset();
            player.setDataSource(url);
            player.setOnPreparedListener(onPreparedListener);
            // Returning true marks the error handled, so the player does not go on to call its
            // completion listener.
            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    sendFailed(handler, "音频播放失败");
                    return true;
                }
            });
            player.prepareAsync();
        } catch (Exception e) {
            Log.e(TAG, "playFromIntenet " + url + " failed: " + e);
            sendFailed(handler, "音频播放失败");
        }
    }

    private static void sendFailed(Handler handler, String message) {
        // A null handler drops the report; obtainMessage sets what to MSG_PLAY_FAILED and obj to
        // the text.
        if (handler != null) {
            handler.obtainMessage(MSG_PLAY_FAILED, message).sendToTarget();
        }
    }

    public static void start() {
        // Calling start before the player is prepared throws IllegalStateException, which is
        // logged instead of thrown.
        try {
            getInstance().start();
        } catch (IllegalStateException e) {
            Log.e(TAG, "start: " + e);
        }
    }

    public static void pause() {
        MediaPlayer player = getInstance();
        if (player.isPlaying()) {
            player.pause();
        }
    }

    /**
     * 停止共用播放器并回到空闲状态，正在准备的音频也不会再开始。
     */
    public static void stop() {
        MediaPlayer player = getInstance();
        try {
            if (player.isPlaying()) {
                player.stop();
            }
        } catch (IllegalStateException e) {
            Log.e(TAG, "stop: " + e);
        }
        // reset runs outside the try so the player returns to Idle even when stop threw.
        player.reset();
    }
}
