/*
 * Plays the audio at one URL through a MediaPlayer and reports its state to an onPlayerListener.
 * play() pauses or resumes a player that exists; when none exists, it resolves the URL through the
 * activity's resource loader, then creates and starts a player. setMediaUrl, and setAudioPlayTime
 * for seeking, must be called before play. The mediaPlayer field is the shared state: playUrl sets
 * it, while stopPlay, the error handler and a failed resolve clear it. After it is cleared, the
 * next play() downloads and starts the audio again.
 */
package com.zalrino.synstudy.english.function.exercise53;

import android.net.Uri;

import com.cylafen.zalrino.media.MediaPlayer;
import com.cylafen.zalrino.media.support.MediaUtil;
import com.cylafen.kinsun.core.loading.DefaultDialogLoading;
import com.cylafen.kinsun.core.storage.CylafenCoreSourceOnNext;
import com.cylafen.kinsun.core.util.FileOperate;

import java.util.Map;

public class Exercise53PlayerMediaPresenter  {

    /**
     * Length of the audio in seconds; seekPlayUrl ignores targets beyond it.
     */
    int audioPlayTime;
    MediaPlayer mediaPlayer;
    String mediaUrl;
    /**
     * Dialog shown while the URL is being resolved; it is dismissed in the resolve callback.
     */
    DefaultDialogLoading loading = new DefaultDialogLoading();
    onPlayerListener listener;
    Exercise53PlayerActivity activity;

    public interface onPlayerListener {
        void onPlayError();

        void onPlayStop();

        void onStartPlay();

        void setEnabled(boolean enabled);

        void setSelected(boolean b);
    }

    Exercise53PlayerMediaPresenter(onPlayerListener listener, Exercise53PlayerActivity activity) {
        this.listener = listener;
        this.activity = activity;
    }

    public void setAudioPlayTime(int audioPlayTime) {
        this.audioPlayTime = audioPlayTime;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }


    /**
     *   开始播放和暂停播放
     */
    public synchronized void play() {

        if (listener == null){
            return;
        }

        if (mediaPlayer != null) {

            if (mediaPlayer.isPlaying()) {
                try {
                    mediaPlayer.pause();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                listener.setSelected(false);
                if (listener != null){
                    listener.onPlayStop();
                }
                return;
            }
            if (!mediaPlayer.isPlaying() && (mediaUrl != null && !"".equals(mediaUrl))) {
                try {
                    if (FileOperate.isNetworkAvailable(activity.getApplicationContext())) {
                        mediaPlayer.play();
                    } else {
                        activity.showToast("暂无网络，请检查");
                        listener.setSelected(false);
                        if (listener != null){
                            listener.onPlayStop();
                        }
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                listener.setSelected(true);
                if (listener != null){
                    listener.onStartPlay();
                }
                return;
            }
        }
        playUrl();
    }

    /**
     *   跳转到指定位置播放
     *   @param playtime 跳转的位置（秒）
     */
    public synchronized void seekPlayUrl(int playtime) {
        if (mediaPlayer != null && playtime <= audioPlayTime) {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.seekTo(playtime * 1000);
            }
        }
    }

    /**
     *   播放音频
     */
    private synchronized void playUrl() {

        if (mediaUrl == null || mediaUrl.isEmpty()) {
            activity.showToast("请选择播放单元");
            return;
        }


        if (!FileOperate.isNetworkAvailable(activity)) {
            activity.showToast("暂无网络，请检查");
            listener.setSelected(false);
            if (listener != null){
                listener.onPlayStop();
            }
            return;
        }

        listener.setEnabled(false);
        loading.showDialog(activity, "音频下载中");
        if (activity==null||activity.isFinishing() ||mediaUrl==null){
            return;
        }

        activity.iResource().getResourceUri(mediaUrl,
                new CylafenCoreSourceOnNext() {
                    @Override
                    public void onNext(Map<String, Uri> uriMap) {
                            if (activity==null||activity.isFinishing() ){
                                return;
                            }
                            loading.dismissDialog();

                            // The resolved map is keyed by the original URL. A path equal to that
                            // URL is treated as a failed download, and any old player reference is
                            // dropped.
                            Uri url = uriMap.get(mediaUrl);
                            String path = url.getPath();
                            if (path.equals(mediaUrl)) {//failed
                                activity.showToast("音频加载下载异常");
                                listener.setSelected(false);
                                listener.setEnabled(true);
                                if (mediaPlayer != null) {
                                    mediaPlayer = null;
                                }
                                return;
                            }
                            // createAndStart already starts playback, so the listener is told
                            // right away. The error and completion handlers are attached after
                            // that.
                            mediaPlayer = MediaUtil.createAndStart(activity, url);
                            listener.onStartPlay();
                            listener.setSelected(true);

                            // On an error, the player is stopped, its completion handler is
                            // removed, the control is reset and the field is cleared, so the next
                            // play() loads the audio again.
                            mediaPlayer.setOnErrorListener(( mp, what, extra) -> {
                                    if (activity == null || activity.isFinishing()) {
                                        return false;
                                    }
                                    if (mediaPlayer != null) {
                                        mediaPlayer.stop();
                                        mediaPlayer.setOnCompletionListener(null);
                                    }
                                    listener.onPlayError();
                                    listener.setEnabled(true);
                                    listener.setSelected(false);
                                    mediaPlayer = null;
                                    return false;
                            });

                            // Completion shows a toast and goes through stopPlay, which clears the
                            // player so that a replay downloads the audio again.
                            mediaPlayer.setOnCompletionListener(mp -> {
                                    activity.showToast("播放完成");
                                    stopPlay();
                            });
                            listener.setEnabled(true);

                    }
                });

    }

    /**
     *   停止播放
     */
    public synchronized void stopPlay() {
        listener.setSelected(false);
        if (mediaPlayer != null) {
            try {
                mediaPlayer.setOnCompletionListener(null);
                mediaPlayer.stop();
                mediaPlayer = null;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        listener.onPlayStop();
    }

    /**
     *   获得音频当前播放的位置
     */
    public long getCurrentPosition() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            return mediaPlayer.getCurrentPosition();
        }
        return 0;
    }
}
