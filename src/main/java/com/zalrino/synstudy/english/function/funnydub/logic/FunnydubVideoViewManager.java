/*
 * Drives one inline video inside a supplied layout, together with its overlay widgets: cover
 * image, play button, buffering spinner, time label, seek bar and full-screen button. The
 * constructor binds the widgets and their listeners through init. play or playVideo then load a
 * URL and start playback once it is prepared. A Handler message loop refreshes the time label and
 * seek bar and, in range mode (mode 1), pauses once the position reaches endMills; the isDestroy
 * flag ends that loop. An optional VideoListCallBack is asked to pause other videos before
 * playback and receives the position when going full screen.
 */
package com.zalrino.synstudy.english.function.funnydub.logic;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalrino.synstudy.english.R;
import com.cylafen.zalrino.media.support.MediaPlayerUtil;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

/**
 * @decison 实现横竖屏
 * @des 配音秀 - 视频
 */

public class FunnydubVideoViewManager {

    /**
     * videoView
     */
    private VideoView videoView;

    /**
     * 视频封面
     */
    private SimpleDraweeView videoImage;

    /**
     * 播放/暂停
     */
    private ImageButton play;

    /**
     * 全屏
     */
    private ImageButton fullScreen;
    /**
     * 缓冲动画
     */
    private ProgressBar load;

    /**
     * 已经播放进度
     */
    private TextView progressTV;
    /**
     * 视频进度
     */
    private SeekBar seekBar;

    /**
     * videoView的父布局
     */
    private View videoLayout;

    /**
     * 控制器
     */
    private MediaController mediaController;
    /**
     * Cast to Activity in the full-screen click handler, so that button only works when an
     * Activity is passed in.
     */
    private Context context;

    /**
     * 视频地址
     */
    private String videoUrl;

    /*** 视频封面地址*/
    private String imageUrl;

    /*** * 全屏标识*/
    private Boolean mIsFullScreen = false;

    /**
     * Called after this class's own prepared handling has hidden the spinner and started playback;
     * it is added to that handling, never replacing it.
     */
    private MediaPlayer.OnPreparedListener onPreparedListener;

    /**
     * Optional: every use is null-checked, so playback works without it.
     */
    private VideoListCallBack videoListCallBack;

    /**
     * 播放模式 播放全部 0；播放区间1
     */
    private int mode = 0;

    /**
     * 当前播放视频的起始时间标记
     */
    private long startMills = 0;

    /**
     * 当前播放视频的结束时间标记
     */
    private long endMills = 0;

    /**
     * 定时器处理标识
     */
    private static final int PROGRESS = 0;
    /**
     * 是否销毁定时器
     */
    private boolean isDestroy = false;
    /**
     * 是否显示全屏按钮
     */
    private boolean isFullScreenBtnVisiable = true;

    /**
     * 构造函数
     *
     * @param context     上下文对象
     * @param videoLayout videoView的父容器
     * @param videoUrl    视频地址
     * @param imageUrl    封面地址
     */
    public FunnydubVideoViewManager(Context context, View videoLayout, String videoUrl, String imageUrl) {
        this.context = context;
        this.videoLayout = videoLayout;
        this.videoUrl = videoUrl;
        this.imageUrl = imageUrl;
        // init reads videoLayout and imageUrl, so it must run after those fields are assigned.
        init(context);
    }

    public void setVideoListCallBack(VideoListCallBack videoListCallBack) {
        this.videoListCallBack = videoListCallBack;
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener onPreparedListener) {
        this.onPreparedListener = onPreparedListener;
    }

    /*** 当前是否隐藏全屏按钮*/
    public void setFullScreenBtnVisiable(boolean fullScreenBtnVisiable) {
        isFullScreenBtnVisiable = fullScreenBtnVisiable;
        // Passing true does not show the button at once; it only takes effect on the next
        // setControllersVisiable call.
        if (!isFullScreenBtnVisiable) {
            fullScreen.setVisibility(View.GONE);
        }
    }

    /**
     * 获取当前播放模式
     */
    public int getMode() {
        return mode;
    }

    /**
     * 设置当前播放模式
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Read by the progress loop, which stops reposting once this is true.
     */
    public boolean isDestroy() {
        return isDestroy;
    }

    public void setDestroy(boolean destroy) {
        isDestroy = destroy;
    }

    /**
     * 设置是否全屏
     */
    public void setmIsFullScreen(Boolean mIsFullScreen) {
        // Updates only the flag and leaves orientation alone, so a caller can resync it when full
        // screen ends some other way.
        this.mIsFullScreen = mIsFullScreen;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    /**
     * 初始化
     *
     * @param context context
     */
    private void init(Context context) {
        //初始化布局组件
        videoView = videoLayout.findViewById(R.id.surface_vedio);
        videoImage = videoLayout.findViewById(R.id.sdv_vedio_img);
        play = videoLayout.findViewById(R.id.ib_play);
        load = videoLayout.findViewById(R.id.pb_load);
        fullScreen = videoLayout.findViewById(R.id.ib_full_screen);
        progressTV = videoLayout.findViewById(R.id.tv_progress);
        seekBar = videoLayout.findViewById(R.id.seekbar_progress);
        //初始化视频控制器
        mediaController = new MediaController(context);
        mediaController.setVisibility(View.GONE);
        // Stays hidden behind the cover until a play method makes it visible.
        videoView.setVisibility(View.GONE);
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                ToastUtil.ToastStringLong(context, "很抱歉，无法播放此视频");
                videoView.stopPlayback();
                // Returning true marks the error as handled, so VideoView shows no dialog of its
                // own and does not call the completion listener.
                return true;
            }
        });
        videoImage.setVisibility(View.VISIBLE);
        load.setVisibility(View.GONE);
        // Selected means the idle or paused look; start clears it and pause, stop and completion
        // set it again.
        play.setSelected(true);
        // With an empty cover URL the drawee keeps whatever the layout gives it.
        if (!TextUtils.isEmpty(imageUrl)) {
            Uri uri = Uri.parse(imageUrl);
            videoImage.setImageURI(uri);
        }
        //隐藏组件
        setControllersVisiable(View.GONE);
        //设置监听
        setOnClick();
    }

    /**
     * 是否显示控制器
     *
     * @param visibility 是否可见
     */
    public void setControllersVisiable(int visibility) {
        play.setVisibility(visibility);
        progressTV.setVisibility(visibility);
        // When the button is disabled it stays GONE whatever visibility is requested.
        if (!isFullScreenBtnVisiable) {
            fullScreen.setVisibility(View.GONE);
        } else {
            fullScreen.setVisibility(visibility);
        }
        seekBar.setVisibility(visibility);
        play.removeCallbacks(hideControllersRunnable);
        if (visibility != View.GONE) {
            // Each call that shows the controls posts a 2 s hide in place of any earlier one.
            play.postDelayed(hideControllersRunnable, 2000);
        }
    }

    /**
     * Posted on the play button and passes GONE, so running it never schedules another hide.
     */
    private final Runnable hideControllersRunnable = new Runnable() {
        @Override
        public void run() {
            setControllersVisiable(View.GONE);
        }
    };

    private void setOnClick() {
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setControllersVisiable(View.GONE);
                // VideoView reports -1 while no player is prepared, so the first tap loads the
                // video through play() and later taps toggle pause and resume.
                if (videoView.getDuration() == -1) {
                    //点击播放
                    if (videoListCallBack != null) {
                        videoListCallBack.pauseAllVedio();
                    }
                    play();
                } else {
                    //播放/暂停
                    if (videoView.isPlaying()) {
                        pause();
                    } else {
                        // In range mode, resuming restarts from the range start, not from where
                        // playback paused.
                        if (mode == 1) {
                            videoView.seekTo((int) startMills);
                        }
                        if (videoListCallBack != null) {
                            videoListCallBack.pauseAllVedio();
                        }
                        start();
                        // The flag is cleared before the message is sent so the refresh loop does
                        // not end after its first tick.
                        isDestroy = false;
                        handler.sendEmptyMessage(PROGRESS);
                    }
                }
            }
        });
        videoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The play button's visibility decides whether this tap shows or hides the
                // controls.
                setControllersVisiable(play.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
            }
        });
        fullScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mIsFullScreen) {
                    mIsFullScreen = true;
                    if (videoListCallBack != null) {
                        // Position and playing state are read before pause(), so isPlaying reports
                        // the state from before the tap. The player is paused only when a callback
                        // exists.
                        videoListCallBack.transmitVideoToFullScreenOut(videoUrl, videoView.getCurrentPosition(), videoView.isPlaying());
                        pause();
                    }
                    ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    // Leaving full screen only resets the flag and requests portrait; playback is
                    // not resumed here.
                    mIsFullScreen = false;
                    ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The check stops the loop's own setProgress calls from seeking. For a user drag,
                // progress is a percentage: 25 on an 80000 ms video gives 0.25 × 80000 = 20000 ms.
                if (fromUser) {
                    int position = (int) ((progress / 100f) * videoView.getDuration());
                    videoView.seekTo(position);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }




    /**
     * 播放视频
     */
    public void play() {
        // Loads the stored videoUrl. It resets to whole-video mode and asks the callback to pause
        // other videos before the path is set.
        load.setVisibility(View.VISIBLE);
        isDestroy = false;
        setMode(0);
        if (videoListCallBack != null) {
            videoListCallBack.pauseAllVedio();
        }
        videoView.setVisibility(View.VISIBLE);
        videoImage.setVisibility(View.GONE);
        if (TextUtils.isEmpty(videoUrl)) {
            ToastUtil.ToastString(context, "视频地址无效");
            return;
        }
        videoView.setVideoPath(videoUrl);
        setVolume(1);
        // 设置控制器
        videoView.setMediaController(mediaController);
        // 取得焦点
        videoView.requestFocus();
        // Playback starts only after preparation; the refresh loop is started at the same moment.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                load.setVisibility(View.GONE);
                start();
                handler.sendEmptyMessage(PROGRESS);
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared(mp);
                }
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Pausing, not stopping, keeps the player prepared: duration stays valid, so the
                // next play tap resumes from 0 instead of reloading.
                pause();
                mp.seekTo(0);
            }
        });
    }

    /**
     * 播放视频
     */
    public void playVideo(String videoUrl) {
        // Unlike play(), this replaces the stored URL and releases any video already loaded
        // (positive duration) before opening the new one.
        this.videoUrl = videoUrl;
        load.setVisibility(View.VISIBLE);
        setMode(0);
        if (videoView.getDuration() > 0) {
            videoView.stopPlayback();
        }
        videoView.setVisibility(View.VISIBLE);
        videoImage.setVisibility(View.GONE);
        isDestroy = false;
        if (TextUtils.isEmpty(videoUrl)) {
            ToastUtil.ToastString(context, "视频地址无效");
            return;
        }
        setVolume(1);
        videoView.setVideoPath(videoUrl);

        // 设置控制器
        videoView.setMediaController(mediaController);

        // 取得焦点
        videoView.requestFocus();
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                load.setVisibility(View.GONE);
                start();
                handler.sendEmptyMessage(PROGRESS);
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared(mp);
                }
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                pause();
                mp.seekTo(0);
            }
        });
    }

    /**
     * 播放视频
     *
     * @param videoUrl 视频播放地址
     * @param seek     播放定位
     */
    public void playVideo(String videoUrl, final long seek, final boolean isStart) {
        // Its parameters match those passed to transmitVideoToFullScreenOut. Once prepared it
        // seeks to seek ms and starts only when isStart is true. The loop still runs either way,
        // so the label and bar show the seek position even while paused.
        this.videoUrl = videoUrl;
        load.setVisibility(View.VISIBLE);
        setMode(0);
        if (videoView.getDuration() > 0) {
            videoView.stopPlayback();
        }
        videoView.setVisibility(View.VISIBLE);
        videoImage.setVisibility(View.GONE);
        isDestroy = false;
        if (TextUtils.isEmpty(videoUrl)) {
            ToastUtil.ToastString(context, "视频地址无效");
            return;
        }
        setVolume(1);
        videoView.setVideoPath(videoUrl);

        // 设置控制器
        videoView.setMediaController(mediaController);

        // 取得焦点
        videoView.requestFocus();
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                load.setVisibility(View.GONE);
                seekTo(seek);
                if (isStart) {
                    start();
                }
                handler.sendEmptyMessage(PROGRESS);
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared(mp);
                }
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                pause();
                mp.seekTo(0);
            }
        });
    }

    /**
     * 设置VideoView可见性
     */
    public void setVideoViewVisiable(int visiable) {
        videoView.setVisibility(visiable);
    }

    /**
     * 取得当前播放进度
     */
    public long getCurrentPosition() {
        // VideoView's int millisecond position, widened to long.
        return videoView.getCurrentPosition();
    }

    /**
     * 查看是否正在播放视频
     */
    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    /**
     * 暂停播放
     */
    public void pause() {
        // Clearing the prepared listener stops a pending prepare from running this class's start
        // and loop. isDestroy is left alone, so a running refresh loop keeps going.
        videoView.pause();
        play.setSelected(true);
        videoView.setOnPreparedListener(null);
    }

    /**
     * 开始播放
     */
    public void start() {
        // setVolume(1) restores full sound after a silent range has muted the player.
        videoImage.setVisibility(View.GONE);
        //关闭页面的播放声音
        MediaPlayerUtil.stop();

        setVolume(1);
        videoView.start();
        play.setSelected(false);
    }

    /**
     * 停止播放
     */
    public void stop() {
        // Releases the player, so duration reads -1 afterwards and the next play tap reloads
        // through play().
        videoView.stopPlayback();
        play.setSelected(true);
        videoView.setVisibility(View.INVISIBLE);
        videoImage.setVisibility(View.VISIBLE);
        videoView.setOnPreparedListener(null);
    }

    /**
     * 绑定需要播放的视频及范围
     *
     * @param startMills 起始时间
     * @param endMills   结束时间
     */
    public void controllVideoRange(long startMills, long endMills) {
        // Example: startMills 3000 and endMills 7500 seek to 3000 ms and start if needed. The loop
        // then pauses once the position is at least 7500 and sets isDestroy, which ends the loop.
        setMode(1);
        setVolume(1);
        this.startMills = startMills;
        this.endMills = endMills;
        isDestroy = false;
        videoView.seekTo((int) startMills);
        if (!videoView.isPlaying()) {
            start();
        }
        handler.sendEmptyMessage(PROGRESS);
    }

    /**
     * 绑定需要播放的视频及范围
     *
     * @param startMills 起始时间
     * @param endMills   结束时间
     */
    public void controllVideoRangeSilence(long startMills, long endMills) {
        // Mutes the player and calls videoView.start directly, bypassing start(). That skips its
        // setVolume(1), which would undo the mute, and its MediaPlayerUtil.stop call.
        setMode(1);
        setVolume(0);
        this.startMills = startMills;
        this.endMills = endMills;
        isDestroy = false;
        videoView.seekTo((int) startMills);
        if (!videoView.isPlaying()) {
            videoView.start();
            play.setSelected(false);
        }
        handler.sendEmptyMessage(PROGRESS);
    }

    /**
     * 设置当前位置
     *
     * @param position 时间位置
     */
    public void seekTo(long position) {
        // The long is cast to int, as VideoView.seekTo takes int milliseconds.
        videoView.seekTo((int) position);
    }

    /**
     * 设置当前声音
     *
     * @param v 0-1
     */
    public void setVolume(float v) {
        // Reads VideoView's private mMediaPlayer field by reflection and applies v to both
        // channels, 0 muting and 1 at full volume. The field is null before a path is set, and
        // then nothing happens; any reflection failure is printed and ignored.
        try {
            Class c = Class.forName("android.widget.VideoView");
            Field f = c.getDeclaredField("mMediaPlayer");
            f.setAccessible(true);
            MediaPlayer mMediaPlayer = (MediaPlayer) f.get(videoView);
            if (mMediaPlayer != null)
                mMediaPlayer.setVolume(v, v);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One PROGRESS message per tick: each tick updates the label and bar, enforces the range end
     * and queues the next tick.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == PROGRESS) {
                long currentTotal = videoView.getDuration();
                long current = videoView.getCurrentPosition();
                // Only range mode stops at endMills; isDestroy is set before pause so this tick
                // does not repost.
                if (mode == 1 && current >= endMills) {
                    isDestroy = true;
                    pause();
                }
                // The GMT zone makes a millisecond count format as elapsed minutes and seconds,
                // e.g. 65000 → "01:05". Because mm is minute of the hour, it wraps after 59
                // minutes.
                SimpleDateFormat stringFormat = new SimpleDateFormat("mm:ss");
                stringFormat.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
                progressTV.setText(stringFormat.format(current) + "/" + stringFormat.format(currentTotal));
                // Percentage of duration, matching the 0–100 scale the seek listener maps back:
                // 20000 of 80000 ms gives 25.
                seekBar.setProgress((int) (((float) current / (float) currentTotal) * 100));
                if (!isDestroy()) {
                    // Reposts after 1 ms, so the refresh runs almost continuously. Only the range
                    // end and setDestroy(true) set the flag that stops it.
                    handler.sendEmptyMessageDelayed(PROGRESS, 1);
                }
            }
        }
    };

    /**
     * Implemented by the screen that hosts several videos: one call pauses the others, the other
     * receives the URL, position and playing state when going full screen.
     */
    public interface VideoListCallBack {
        void pauseAllVedio();

        void transmitVideoToFullScreenOut(String videoUrl, long currentProgress, boolean isPlay);
    }
}
