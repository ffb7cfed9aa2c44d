/*
 * Shows a cover image over a VideoView with its own play button, seek bar, time text and
 * full-screen button, and plays a URL either in full or clipped to a millisecond range. setSource
 * stores the URLs and wires the click listeners. play or one of the playVideo overloads then loads
 * the path, and its prepared callback starts playback and starts a handler loop that refreshes the
 * time text and seek bar. The loop reschedules itself until isDestroy is set, which range mode
 * does once the position passes endMills. A VideoListCallBack lets the host pause other players
 * and take over full-screen playback.
 */
package com.zalrino.synstudy.english.function.dubcompetition.dub;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.english.R;
import com.cylafen.zalrino.media.support.MediaPlayerUtil;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class DubcompetitionVideoView extends PercentRelativeLayout{

	private SimpleDraweeView videoImage;
	private VideoView videoView;
	private ImageButton play;
	private ProgressBar load;
	private ImageButton fullScreen;   //全屏按钮
	private TextView progressTV;      //进度数字
	private VideoListCallBack videoListCallBack; //回调
	private MediaController mediaController;
	private SeekBar seekBar;          //进度条
	private String imageUrl;          //图标地址
	private String videoUrl;          //视频地址
	/**
	 * Toggled by the full-screen button: false means the next tap hands the video to the callback
	 * and requests landscape.
	 */
	private Boolean mIsFullScreen = false;  //是否切换全屏
	/**
	 * When true the progress loop stops rescheduling itself; every method that starts playback
	 * clears it first.
	 */
	private boolean isDestroy = false;		//是否结束
	/**
	 * 0 plays the whole video; 1 clips to startMills..endMills, enforced by the progress loop and
	 * by the play button seeking back to startMills on resume.
	 */
	private int mode = 0;		//模式
	/**
	 * Range bounds in milliseconds, read only in mode 1.
	 */
	private long startMills = 0;//开始的时间
	private long endMills = 0;  //结束的时间
	/**
	 * Remembered so setControllersVisiable keeps the full-screen button hidden even while showing
	 * the other controls.
	 */
	private boolean isFullScreenBtnVisiable = true;//全屏按钮是否显示
	/**
	 * Progress loop on the thread that created the view; each PROGRESS message reads the position
	 * and duration from the VideoView.
	 */
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if(msg.what==PROGRESS){
				long duration = videoView.getDuration();
				long currentPosition = videoView.getCurrentPosition();
				// Pauses once the clip end is reached, but the current tick still updates the text
				// and bar before the loop stops.
				if(mode==1&&currentPosition>=endMills){
					isDestroy = true;
					pause();
				}
				// Example: formatting 75000 ms with mm:ss in GMT gives "01:15".
				SimpleDateFormat timeInstance = new SimpleDateFormat("mm:ss");
				timeInstance.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));// 时区一定要设置正确，否则时间不对
				progressTV.setText(timeInstance.format(currentPosition) + "/" + timeInstance.format(duration));
				// Gives a percentage, matching the progress/100f scale used when the user drags;
				// for example, 30000 of 120000 ms gives 25.
				seekBar.setProgress((int) (currentPosition / (float) duration * 100));
				if (!isDestroy()) {
					// A 1 ms delay makes the loop run about as fast as the message queue allows.
					handler.sendEmptyMessageDelayed(PROGRESS, 1);
				}
			}
		}
	};
	private static final int PROGRESS = 0;
	private Context context;
	/**
	 * Host listener, called after this view's own prepared handling in play and both playVideo
	 * overloads.
	 */
	private MediaPlayer.OnPreparedListener onPreparedListener;
	
	public DubcompetitionVideoView(Context context) {
		super(context);
		this.context = context;
		init(context);
	}
	
	public DubcompetitionVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init(context);
	}
	
	public DubcompetitionVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		init(context);
	}
	public void setSource(String videoUrl, String imageUrl){
		this.videoUrl = videoUrl;
		this.imageUrl = imageUrl;
		if (!TextUtils.isEmpty(imageUrl)) {
			Uri uri = Uri.parse(imageUrl);
			videoImage.setImageURI(uri);
		}
		setControllersVisiable(View.GONE);// 隐藏控制的播放条
		setOnClick();
	}

	public void setVideoListCallBack(VideoListCallBack videoListCallBack){
		this.videoListCallBack = videoListCallBack;
	}

	public void setOnPreparedListener(MediaPlayer.OnPreparedListener onPreparedListener) {
		this.onPreparedListener = onPreparedListener;
	}

	public void setFullScreenBtnVisiable(boolean isFullScreenBtnVisiable) {
		this.isFullScreenBtnVisiable = isFullScreenBtnVisiable;
		if (!isFullScreenBtnVisiable) {
			fullScreen.setVisibility(GONE);	
		}
	}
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

	public void setmIsFullScreen(Boolean mIsFullScreen){
		this.mIsFullScreen = mIsFullScreen;
	}

	public String getVideoUrl() {
		return videoUrl;
	}

	/**
	 * Inflates the layout into this view and caches its children; the video stays hidden behind
	 * the cover image until playback begins. The MediaController stays GONE, so only the custom
	 * controls appear. A selected play button is the paused look: pause and stop set it, start
	 * clears it.
	 */
	private void init(Context context) {
		LayoutInflater.from(context).inflate(R.layout.dubcompetition_videoview, this, true);
		videoView = (VideoView) this.findViewById(R.id.surface_vedio);
		videoImage = (SimpleDraweeView) this.findViewById(R.id.sdv_vedio_img);
		play = (ImageButton) this.findViewById(R.id.ib_play);
		load = (ProgressBar) this.findViewById(R.id.pb_load);
		fullScreen = (ImageButton) this.findViewById(R.id.ib_full_screen);
		progressTV = (TextView) this.findViewById(R.id.tv_progress);
		seekBar = (SeekBar) this.findViewById(R.id.seekbar_progress);
		mediaController = new MediaController(context);
		mediaController.setVisibility(View.GONE);
		videoView.setVisibility(View.GONE);
		// Returning true tells VideoView the error is handled, so its default error dialog and
		// completion callback are skipped.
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
		play.setSelected(true);
	}

	/**
	 * Any non-GONE value posts a hide after 2 seconds; each show posts another runnable, and
	 * earlier ones still fire.
	 */
	public void setControllersVisiable(int visiable) {
		play.setVisibility(visiable);
		progressTV.setVisibility(visiable);
		if (!isFullScreenBtnVisiable) {
			fullScreen.setVisibility(View.GONE);
		} else {
			fullScreen.setVisibility(visiable);	
		}
		seekBar.setVisibility(visiable);
		if(visiable != GONE){
			play.postDelayed(new Runnable() {

				@Override
				public void run() {
					setControllersVisiable(GONE);
				}
			}, 2000);
		}
	}

	private void setOnClick() {
		play.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				setControllersVisiable(GONE);
				// VideoView reports -1 while no media is prepared, so the first tap loads the
				// video through play(); after that the button toggles pause and resume.
				if (videoView.getDuration() == -1) {
					if(videoListCallBack!=null) {
						videoListCallBack.pauseAllVedio();
					}
					play();
				} else {
					if (videoView.isPlaying()) {
						pause();
					} else {
						if(mode==1){
							videoView.seekTo((int) startMills);
						}
						if(videoListCallBack!=null){
							videoListCallBack.pauseAllVedio();
						}
						start();
						// isDestroy must be cleared before PROGRESS is sent, or the loop would
						// stop after one tick.
						isDestroy = false;
						handler.sendEmptyMessage(PROGRESS);
					}
				}
			}
		});
		
		this.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Uses the play button's visibility as the current state of all the controls.
				setControllersVisiable(play.getVisibility()==GONE?VISIBLE:GONE);
			}
		});
		
		fullScreen.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The context is cast to Activity, so this view must be created with an Activity
				// context. Leaving full screen only requests portrait and does not resume playback
				// here.
				if(!mIsFullScreen) {
					mIsFullScreen = true;
					if (null != videoListCallBack) {
						videoListCallBack.transmitVideoToFullScreenOut(videoUrl, videoView.getCurrentPosition(), videoView.isPlaying());
						pause();
					}
					((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				}else {
					mIsFullScreen = false;
					((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				}
			}
		});
		 seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
								
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
									
			}
			
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				// The loop's own setProgress calls arrive with fromUser false, so they do not
				// cause seeks. Example: progress 40 on a 150000 ms video seeks to 60000.
				if(fromUser){
					int seek = (int) (videoView.getDuration()*(progress/100f));
					videoView.seekTo(seek);
				}
			}
		});
	}

	/**
	 * Loads the videoUrl given to setSource and resets the view to mode 0. On an empty URL it
	 * shows a toast and returns, leaving the loading indicator visible and the cover hidden. On
	 * completion the video pauses and rewinds to 0.
	 */
	public void play() {
		load.setVisibility(View.VISIBLE);
		isDestroy = false;
		setMode(0);
		if(videoListCallBack!=null){
			videoListCallBack.pauseAllVedio();
		}
		videoView.setVisibility(View.VISIBLE);
		videoImage.setVisibility(View.GONE);
		if (TextUtils.isEmpty(videoUrl)) {
			ToastUtil.ToastString(context, "视频地址无效");
			return;
		} else {
			videoView.setVideoPath(videoUrl);
		}
		// If the player does not exist yet, setVolume does nothing; start() sets the volume again
		// after preparation.
		setVolume(1);
		videoView.setMediaController(mediaController);
		videoView.requestFocus();
		videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			public void onPrepared(MediaPlayer mp) {// 当视频初始化完成后才能开始播放
				load.setVisibility(View.GONE);
				start();
				handler.sendEmptyMessage(PROGRESS);
				if (onPreparedListener!=null)onPreparedListener.onPrepared(mp);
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
	 * Works like play() but takes the URL directly, stops a video that is already prepared
	 * (duration above 0), and does not call pauseAllVedio.
	 */
	public void playVideo(String videoUrl) {
		this.videoUrl = videoUrl;
		load.setVisibility(View.VISIBLE);
		setMode(0);
		if (videoView.getDuration()>0){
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
		videoView.setMediaController(mediaController);
		videoView.requestFocus();
		videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

			@Override
			public void onPrepared(MediaPlayer mp) {
				load.setVisibility(View.GONE);
				start();
				handler.sendEmptyMessage(PROGRESS);
				if (onPreparedListener!=null)onPreparedListener.onPrepared(mp);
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
	 * Reopens a video at a saved position: after preparation it seeks to seek and starts only if
	 * isStart. The loop runs either way, so a paused resume still shows its position.
	 */
	public void playVideo(String videoUrl,final long seek,final boolean isStart){
		this.videoUrl = videoUrl;
		load.setVisibility(View.VISIBLE);
		setMode(0);
		if (videoView.getDuration()>0){
			videoView.stopPlayback();
		}
		videoView.setVisibility(View.VISIBLE);
		videoImage.setVisibility(View.GONE);
		isDestroy = false;
		if (TextUtils.isEmpty(videoUrl)){
			ToastUtil.ToastString(context, "视频地址无效");
			return;
		}
		setVolume(1);
		videoView.setVideoPath(videoUrl);
		videoView.setMediaController(mediaController);
		videoView.requestFocus();
		videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				load.setVisibility(View.GONE);
				DubcompetitionVideoView.this.seekTo(seek);
				if (isStart) start();
				handler.sendEmptyMessage(PROGRESS);
				if (onPreparedListener!=null)onPreparedListener.onPrepared(mp);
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

	public void setVideoViewVisiable(int visiable){
		videoView.setVisibility(visiable);
	}

	public long getCurrentPosition(){
		return videoView.getCurrentPosition();
	}

	public boolean isPlaying(){
		return videoView.isPlaying();
	}

	/**
	 * Also clears the prepared listener, so a load still in progress will not start playback
	 * later. The progress loop keeps running.
	 */
	public void pause() {
		videoView.pause();
		play.setSelected(true);
		videoView.setOnPreparedListener(null);
	}

	/**
	 * Restores full volume so a silent range does not carry over, and calls MediaPlayerUtil.stop
	 * before starting.
	 */
	public void start() {
		videoImage.setVisibility(GONE);
		MediaPlayerUtil.stop();
		setVolume(1);
		videoView.start();
		play.setSelected(false);
	}
	/**
	 * Stops playback and shows the cover again; playing afterwards has to reload the path through
	 * play or playVideo.
	 */
	public void stop() {
		videoView.stopPlayback();
		play.setSelected(true);
		videoView.setVisibility(View.INVISIBLE);
		videoImage.setVisibility(View.VISIBLE);
		videoView.setOnPreparedListener(null);
	}

	/**
	 * Example: (5000, 9000) seeks to 5000, starts if paused, and the loop pauses once the position
	 * reaches 9000.
	 */
	public void controllVideoRange(long startMills,long endMills) {
		setMode(1);
		setVolume(1);
		this.startMills = startMills;
		this.endMills = endMills;
		isDestroy = false;
		videoView.seekTo((int) startMills);
		if(!videoView.isPlaying()){
			videoView.start();
		}
		handler.sendEmptyMessage(PROGRESS);
	}

	/**
	 * Same as controllVideoRange, but at volume 0.
	 */
	public void controllVideoRangeSilence(long startMills,long endMills){
		setMode(1);
		setVolume(0);
		this.startMills = startMills;
		this.endMills = endMills;
		isDestroy = false;
		videoView.seekTo((int) startMills);
		if(!videoView.isPlaying()){
			videoView.start();
		}
		handler.sendEmptyMessage(PROGRESS);
	}
	public void seekTo(long seek){
		videoView.seekTo((int) seek);
	}

	/**
	 * VideoView has no public volume setter, so this reads its private mMediaPlayer field by
	 * reflection. Any failure is printed and ignored, and a null player is skipped. The volume is
	 * applied to both channels: 0 is silent, 1 is full.
	 */
	public void setVolume(float volume) {
		try {
			Field field = Class.forName("android.widget.VideoView").getDeclaredField("mMediaPlayer");  
			field.setAccessible(true);  
			MediaPlayer mediaPlayer = (MediaPlayer) field.get(videoView);
			if (mediaPlayer != null) {
				mediaPlayer.setVolume(volume, volume);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}   
	}
	/**
	 * pauseAllVedio is called before this view starts playing, so the host can pause other
	 * players. transmitVideoToFullScreenOut receives the URL, the position in ms and the playing
	 * state when entering full screen.
	 */
	public interface VideoListCallBack {
		 void pauseAllVedio();
		 void transmitVideoToFullScreenOut(String path,long seek,boolean isPlaying);
	}
}
