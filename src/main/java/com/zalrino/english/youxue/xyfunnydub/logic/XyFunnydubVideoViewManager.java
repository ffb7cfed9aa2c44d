/*
 * Drives a VideoView inside a supplied layout, together with its cover image, play and full-screen
 * buttons, a progress label and a seek bar. The constructor turns non-http paths into decrypted
 * ones through XyFunnydubAppCipher, using a key from the module service. It then calls init to
 * bind the views and click handlers. Playback begins through play, either playVideo overload or
 * the range methods, and each of them posts PROGRESS so the handler can loop and refresh the label
 * and bar until isDestroy is set. In mode 1 the handler pauses once the position reaches endMills.
 * An optional VideoListCallBack is asked to pause other videos and receives the playback state on
 * going full screen.
 */
package com.zalrino.english.youxue.xyfunnydub.logic;

import android.annotation.SuppressLint;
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
import com.zalrino.english.R;
import com.cylafen.zalrino.media.support.MediaPlayerUtil;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class XyFunnydubVideoViewManager {
    private Context context;
    private View videoLayout;
    private SimpleDraweeView videoImage;
    private VideoView videoView;
    private ImageButton play;
    private ImageButton fullScreen;
    private ProgressBar load;
    private TextView progressTV;
    private SeekBar seekBar;
    private MediaController mediaController;
    private VideoListCallBack videoListCallBack;
    /**
     * Decides whether the next full-screen tap requests landscape or portrait; setmIsFullScreen
     * lets outside code correct it after an orientation change.
     */
    private Boolean mIsFullScreen = false;
    /**
     * Stops the progress loop when true; it is cleared before each loop is posted and set when a
     * range reaches its end.
     */
    private boolean isDestroy = false;
    /**
     * 0 means normal playback and 1 means range playback bounded by startMills and endMills; play
     * and both playVideo overloads reset it to 0.
     */
    private int mode = 0;
    private long startMills = 0;
    private long endMills = 0;
    private String videoUrl;
    private String imageUrl;
    /**
     * When false, setControllersVisiable keeps the full-screen button hidden even while the other
     * controls are shown.
     */
    private boolean isFullScreenBtnVisiable = true;

    public void setVideoListCallBack(VideoListCallBack videoListCallBack) {
        this.videoListCallBack = videoListCallBack;
    }

    /**
     * Passing true does not show the button at once; it reappears on the next
     * setControllersVisiable(View.VISIBLE).
     */
    public void setFullScreenBtnVisiable(boolean isFullScreenBtnVisiable){
        this.isFullScreenBtnVisiable = isFullScreenBtnVisiable;
        if(!this.isFullScreenBtnVisiable){
            fullScreen.setVisibility(View.GONE);
        }
    }

    private static final int PROGRESS = 0;

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public boolean isDestroy() {
        return isDestroy;
    }

    public void setDestroy(boolean destroy) {
        isDestroy = destroy;
    }

    public void setmIsFullScreen(Boolean mIsFullScreen) {
        this.mIsFullScreen = mIsFullScreen;
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds this manager, so
     * construction must happen on the UI thread for these view updates to be legal.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @SuppressLint("SimpleDateFormat")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == PROGRESS) {
                long duration = videoView.getDuration();
                long currentPosition = videoView.getCurrentPosition();
                // Setting isDestroy before pausing makes the check below stop rescheduling, while
                // the label and bar still get one final update; for a range of 3000 to 5000 ms, a
                // position of 5010 pauses and ends the loop.
                if (mode == 1 && currentPosition >= endMills) {
                    isDestroy = true;
                    pause();
                }

                // The GMT zone prints the millisecond position as plain elapsed time, for example
                // 75000 as 01:15; there is no hour field, so 3661000 ms shows 01:01.
                SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
                sdf.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));

                progressTV.setText(sdf.format(currentPosition)+"/"+sdf.format(duration));
                // The value is a 0 to 100 percentage, the same scale that onProgressChanged
                // converts back, so 30000 of 120000 ms gives 25.
                seekBar.setProgress((int) ((float) currentPosition / duration * 100));
                // The loop re-posts itself with a 1 ms delay for as long as isDestroy stays false.
                if (!isDestroy()) {
                    handler.sendEmptyMessageDelayed(PROGRESS, 1);
                }
            }
        }
    };

    /**
     * videoUrl must not be null because startsWith is called on it; a non-http video path causes
     * both the video and image paths to be decrypted with the same key, and init runs last so the
     * cover uses the resolved image path.
     */
    public XyFunnydubVideoViewManager(Context context, View videoLayout, String videoUrl, String imageUrl) {
        this.context = context;
        this.videoLayout = videoLayout;
        this.videoUrl = videoUrl;
        this.imageUrl = imageUrl;
        if(!videoUrl.startsWith("http")){
            String key = XyFunnydubModuleService.getInstance().iDigitalBooks().getDigitalBookSecretKey();
            this.videoUrl = XyFunnydubAppCipher.getDecryptedPath(context, "xyfunnydub",videoUrl,key);
            this.imageUrl = XyFunnydubAppCipher.getDecryptedPath(context, "xyfunnydub",imageUrl,key);
        }
        init(context);
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    /**
     * Leaves the view in its cover state: video hidden, cover shown, spinner hidden and controls
     * hidden; the MediaController is created invisible and attached later.
     */
    private void init(final Context context) {
        this.videoView = videoLayout.findViewById(R.id.surface_vedio);
        this.videoImage = videoLayout.findViewById(R.id.sdv_vedio_img);
        this.play = videoLayout.findViewById(R.id.ib_play);
        this.load = videoLayout.findViewById(R.id.pb_load);
        this.fullScreen = videoLayout.findViewById(R.id.ib_full_screen);
        this.progressTV = videoLayout.findViewById(R.id.tv_progress);
        this.seekBar = videoLayout.findViewById(R.id.seekbar_progress);


        this.mediaController = new MediaController(context);
        mediaController.setVisibility(View.GONE);
        videoView.setVisibility(View.GONE);
        // Returning true marks the error as handled, so VideoView shows no dialog of its own and
        // only the toast appears.
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                ToastUtil.ToastStringLong(context, "很抱歉，无法播放此视频");
                videoView.stopPlayback();
                return true;
            }
        });
        videoImage.setVisibility(View.VISIBLE);
        load.setVisibility(View.GONE);
        // A selected play button stands for "not playing" throughout: pause and stop select it and
        // start deselects it.
        play.setSelected(true);
        if (!TextUtils.isEmpty(imageUrl)) {
            Uri uri = Uri.parse(imageUrl);
            videoImage.setImageURI(uri);
        }
        setControllersVisiable(View.GONE);

        setOnClick();
    }

    /**
     * Shows or hides all controls together; removing the pending hide first restarts the timer, so
     * any non-GONE value hides them again 2000 ms after the last call.
     */
    public void setControllersVisiable(int view) {
        play.setVisibility(view);
        progressTV.setVisibility(view);
        if(!isFullScreenBtnVisiable){
            fullScreen.setVisibility(View.GONE);
        }else{
            fullScreen.setVisibility(view);
        }
        seekBar.setVisibility(view);
        play.removeCallbacks(hideControllersRunnable);
        if(view != View.GONE){
            play.postDelayed(hideControllersRunnable, 2000);
        }
    }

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

                // VideoView reports a duration of -1 before any source is prepared or after
                // stopPlayback, so that first tap loads the video through play() and later taps
                // toggle pause and resume.
                if (videoView.getDuration() == -1) {
                    if (videoListCallBack != null) {
                        videoListCallBack.pauseAllVedio();
                    }
                    play();
                } else {
                    if (videoView.isPlaying()) {
                        pause();
                    } else {
                        // In range mode, resuming restarts from the start of the range rather than
                        // from the paused position.
                        if (mode == 1) {
                            videoView.seekTo((int) startMills);
                        }
                        if (videoListCallBack != null) {
                            videoListCallBack.pauseAllVedio();
                        }
                        start();
                        isDestroy = false;
                        handler.sendEmptyMessage(PROGRESS);
                    }
                }
            }
        });
        videoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The play button's visibility serves as the flag for whether the controls are
                // currently shown.
                if(play.getVisibility() != View.GONE){
                    setControllersVisiable(View.GONE);
                }else{
                    setControllersVisiable(View.VISIBLE);
                }
            }
        });
        fullScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback receives the URL, position and playing state so another player can
                // continue; this player pauses only when a callback is set. context must be an
                // Activity or the cast fails.
                if (!mIsFullScreen) {
                    mIsFullScreen = true;
                    if (videoListCallBack != null) {
                        videoListCallBack.transmitVideoToFullScreenOut(videoUrl, videoView.getCurrentPosition(), videoView.isPlaying());
                        pause();
                    }
                    ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    mIsFullScreen = false;
                    ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        });


        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Only user drags seek, so the handler's own setProgress calls cause no seeking;
                // progress 40 on a 60000 ms video seeks to 24000 ms.
                if (b) {
                    int progress = (int) (i / 100f * videoView.getDuration());
                    videoView.seekTo(progress);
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
     * Plays the path resolved in the constructor from its beginning, with full volume, and returns
     * to normal mode.
     */
    public void play() {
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
        videoView.setMediaController(mediaController);
        videoView.requestFocus();
        // Once prepared, the spinner hides, playback starts and the progress loop begins; on
        // completion the video pauses and rewinds to 0 so the next tap plays from the start.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                load.setVisibility(View.GONE);
                start();
                handler.sendEmptyMessage(PROGRESS);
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
     * Switches to another source and decrypts non-http paths as the constructor does; it stops a
     * loaded video first but leaves the videoUrl field unchanged, so getVideoUrl and the
     * full-screen hand-off still report the constructor's path.
     */
    public void playVideo(String url) {

        if(!url.startsWith("http")){
            String key = XyFunnydubModuleService.getInstance().iDigitalBooks().getDigitalBookSecretKey();
            url = XyFunnydubAppCipher.getDecryptedPath(context, "xyfunnydub",url,key);
        }

        load.setVisibility(View.VISIBLE);
        setMode(0);
        if (videoView.getDuration() > 0) {
            videoView.stopPlayback();
        }
        videoView.setVisibility(View.VISIBLE);
        videoImage.setVisibility(View.GONE);
        isDestroy = false;
        if (TextUtils.isEmpty(url)) {
            ToastUtil.ToastString(context, "视频地址无效");
            return;
        }
        setVolume(1);
        videoView.setVideoPath(url);
        videoView.setMediaController(mediaController);
        videoView.requestFocus();
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                load.setVisibility(View.GONE);
                start();
                handler.sendEmptyMessage(PROGRESS);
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
     * Takes the same url, position and playing-flag shape that transmitVideoToFullScreenOut hands
     * out; the progress loop is started even when isStart is false, so the label shows the resumed
     * position.
     */
    public void playVideo(String url, final long seek, final boolean isStart) {
        if(!url.startsWith("http")){
            String key = XyFunnydubModuleService.getInstance().iDigitalBooks().getDigitalBookSecretKey();
            url = XyFunnydubAppCipher.getDecryptedPath(context, "xyfunnydub",url,key);
        }
        load.setVisibility(View.VISIBLE);
        setMode(0);
        if (videoView.getDuration() > 0) {
            videoView.stopPlayback();
        }
        videoView.setVisibility(View.VISIBLE);
        videoImage.setVisibility(View.GONE);
        isDestroy = false;
        if (TextUtils.isEmpty(url)) {
            ToastUtil.ToastString(context, "视频地址无效");
            return;
        }
        setVolume(1);
        videoView.setVideoPath(url);
        videoView.setMediaController(mediaController);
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

    public void setVideoViewVisiable(int view) {
        videoView.setVisibility(view);
    }


    public interface VideoListCallBack {
        void pauseAllVedio();

        void transmitVideoToFullScreenOut(String url, long seek, boolean isPlaying);
    }

    public long getCurrentPosition() {
        return videoView.getCurrentPosition();
    }

    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    /**
     * Clearing OnPreparedListener stops a preparation still under way from starting playback after
     * the pause.
     */
    public void pause() {
        videoView.pause();
        play.setSelected(true);
        videoView.setOnPreparedListener(null);
    }

    /**
     * Calls MediaPlayerUtil.stop() before each start and restores full volume in case a silent
     * range left it at 0.
     */
    public void start() {
        videoImage.setVisibility(View.GONE);
        MediaPlayerUtil.stop();
        setVolume(1);
        videoView.start();
        play.setSelected(false);
    }

    /**
     * Returns to the cover state; after stopPlayback the duration is -1 again, so the next play
     * tap reloads through play().
     */
    public void stop() {
        videoView.stopPlayback();
        play.setSelected(true);
        videoView.setVisibility(View.INVISIBLE);
        videoImage.setVisibility(View.VISIBLE);
        videoView.setOnPreparedListener(null);
    }

    /**
     * Plays the segment from start to end in milliseconds with sound; for (2000, 4500) it seeks to
     * 2000, starts if paused, and the handler pauses at 4500 or later.
     */
    public void controllVideoRange(long start, long end) {
        setMode(1);
        setVolume(1);
        startMills = start;
        endMills = end;
        isDestroy = false;
        videoView.seekTo((int) start);
        if (!videoView.isPlaying()) {
            start();
        }
        handler.sendEmptyMessage(PROGRESS);
    }

    /**
     * Calls videoView.start directly instead of start(), because start() would raise the volume
     * back to 1.
     */
    public void controllVideoRangeSilence(long start, long end) {
        setMode(1);
        setVolume(0);
        startMills = start;
        endMills = end;
        isDestroy = false;
        videoView.seekTo((int) start);
        if (!videoView.isPlaying()) {
            videoView.start();
            play.setSelected(false);
        }
        handler.sendEmptyMessage(PROGRESS);
    }

    /**
     * The position is cast to int as VideoView.seekTo requires.
     */
    public void seekTo(long seek) {
        videoView.seekTo((int) seek);
    }

    // VideoView does not expose its MediaPlayer, so the volume is set through reflection
    public void setVolume(float volume) {
        // The local Class variable shadows the videoView field, so this.videoView is needed below;
        // any reflection failure is caught and printed, leaving the volume unchanged.
        Class<?> videoView = null;
        try {
            videoView = Class.forName("android.widget.VideoView");
            Field field_mMediaPlayer = videoView.getDeclaredField("mMediaPlayer");
            field_mMediaPlayer.setAccessible(true);
            MediaPlayer mMediaPlayer = (MediaPlayer) (field_mMediaPlayer.get(this.videoView));
            // The same value from 0 to 1 goes to both channels: 0 mutes the video and 1 gives full
            // volume.
            mMediaPlayer.setVolume(volume, volume);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
