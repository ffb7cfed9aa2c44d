/*
 * Runs as a bound service that plays a list of sound clips one after another and reports progress
 * through broadcasts. play starts the clip at currentIndex. That clip's completion listener moves
 * the index and posts a message, and the handler then calls play again with the stored list, which
 * chains through the list. After the last clip the index returns to zero. Depending on model, the
 * list then restarts or a (-1, -1) refresh broadcast ends it. Apart from the clip at stair 0 and
 * secondary 0, a clip only plays when combo is true, which is set from a permission check at bind
 * time. A separate timer broadcasts a shrinking countdown once a second.
 */
package com.zalrino.english.youxue.xylisten.ui;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.zalrino.english.youxue.support.YouxuePermissionsController;
import com.zalrino.english.youxue.xylisten.entity.XyListenSoundUrlConfig;
import com.zalrino.english.youxue.xylisten.logic.XyListenAppCipher;
import com.zalrino.english.youxue.xylisten.logic.XyListenModuleService;
import com.zalrino.english.youxue.xylisten.logic.XylistenPermissionsController;
import com.zalrino.english.youxue.xymainlist.net.XymainlistConstant;
import com.zalrino.english.youxue.xyworkbook.logic.XyworkbookModuleService;
import com.cylafen.zalrino.media.internal.MediaUriUtil;
import com.cylafen.zalrino.media.support.MediaPlayerUtil;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class XyListenEverService extends Service {

	private List<XyListenSoundUrlConfig> soundUrlConfigs = new ArrayList<XyListenSoundUrlConfig>();
	private Timer timer;
	private TimerTask task;
	private Intent intent;
	/**
	 * false loops the list back to the first clip; true plays it once.
	 */
	private boolean model;
	/**
	 * Result of the book permission check. It gates every clip except the one at stair 0,
	 * secondary 0.
	 */
	private boolean combo = false;
	/**
	 * Position of the clip being played. It is reset to 0 by stop and after the last clip
	 * finishes.
	 */
	private int currentIndex = 0;
	/**
	 * Remaining countdown in milliseconds.
	 */
	private long mills = 0;
	private final int multiple = 10;
	private final int oneSecond = 1000;

	public void setModel(boolean model) {
		this.model = model;
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Re-evaluated on every bind for the current workbook's book ID.
		this.combo = new XylistenPermissionsController().hasPermissionsAccess(
				XyworkbookModuleService.getInstance().iDigitalBooks()
						.getBookID());
		return new ListenEverBinder();
	}

	@Override
	public void onDestroy() {
		cancelTimer();
		super.onDestroy();
	}

	public void play(List<XyListenSoundUrlConfig> configs) {
		// Replaces the stored list, and the handler replays this same list, so it keeps driving
		// every later clip.
		soundUrlConfigs = configs;
		if (soundUrlConfigs != null && soundUrlConfigs.size() > 0) {
			// If a shorter new list leaves currentIndex at or beyond its size, nothing plays and
			// nothing is broadcast.
			if (currentIndex < soundUrlConfigs.size()) {
				final XyListenSoundUrlConfig soundUrlConfig = soundUrlConfigs
						.get(currentIndex);
				Uri soundUri = soundUrlConfig.getSoundUrl();
				sendRefreshTrumpetBroadcast(soundUrlConfig.getStairIndex(),
						soundUrlConfig.getSecondaryIndex());
				// A new listener is installed for each clip, which is why pause clears it to break
				// the chain.
				MediaPlayerUtil.getInstance().setOnCompletionListener(
						new MediaPlayer.OnCompletionListener() {

							@Override
							public void onCompletion(MediaPlayer mp) {
								// With three clips, finishing index 2 resets to 0, while finishing
								// index 0 or 1 moves on by one.
								if (currentIndex == (soundUrlConfigs.size() - 1)) {
									currentIndex = 0;
									if (!model) {
										handler.sendEmptyMessage(1048640);
									} else {
										sendRefreshTrumpetBroadcast(-1, -1);
									}
								} else {
									currentIndex++;
									handler.sendEmptyMessage(1048640);
								}
							}
						});
				// 提前加载当前及后续的音频
				try {
					// The result is checked again below, so either a network URI or a local file
					// URI may come back from the resource service.
					if (MediaUriUtil.isNetworkUri(soundUri)) {
						//提早下载
						soundUri = XyListenModuleService
								.getInstance().iResource().getResourceUri(
										soundUri.toString());
					}
					// Requests URIs for up to the next four clips and stops at the list end; the
					// returned values are discarded. With the current index at 5 of 7 clips, only
					// index 6 is requested.
					int tempIndex = currentIndex;
					//预先加载后面的四个音频
					for(int order=1;order<5;order++){
						tempIndex = tempIndex+1;
						if(tempIndex<soundUrlConfigs.size()){
							Uri uri = soundUrlConfigs.get(tempIndex).getSoundUrl();
							XyListenModuleService
							.getInstance().iResource().getResourceUri(
									uri.toString());
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				// A URI that is neither a network nor a local file plays nothing, and the chain
				// stops there.
				if (MediaUriUtil.isNetworkUri(soundUri)) {
					MediaPlayerUtil.playFromIntenet(this, soundUri.toString(),
							handler, new MediaPlayer.OnPreparedListener() {

								@Override
								public void onPrepared(MediaPlayer mp) {
									doActionWork(
											soundUrlConfig.getStairIndex(),
											soundUrlConfig.getSecondaryIndex(), mp);
								}
							});
				} else if (MediaUriUtil.isLocalFileUri(soundUri)) {
					// Local files are decrypted with the current book's secret key into a separate
					// path, and that path is played.
					String dataKey = XyListenModuleService
							.getInstance().iDigitalBooks()
							.getDigitalBookSecretKey();
					MediaPlayerUtil.playFromSdCard(this, XyListenAppCipher
							.getDecryptedPath(this, "xylisten",
									soundUri.getPath(), dataKey),
							new MediaPlayer.OnPreparedListener() {

								@Override
								public void onPrepared(MediaPlayer mp) {
									doActionWork(
											soundUrlConfig.getStairIndex(),
											soundUrlConfig.getSecondaryIndex(), mp);
								}
							});
				}
			}
		} else {
			ToastUtil.ToastString(this, "请选择需要播放的段落");
			sendPlayStateBroadcast();
		}
	}
	
	/**
	 * Runs once the player is prepared. Any clip other than section 0, item 0 needs combo. Without
	 * combo, the clip is stopped, the highlight is cleared with (-1, -1) and the permission check
	 * runs again. Its onCombo callback can enable combo for later clips but does not restart this
	 * one.
	 */
	private void doActionWork(int stairIndex,int secondaryIndex,MediaPlayer player){
		if(stairIndex==0&&secondaryIndex==0){
			player.start();
		}else {
			if(combo){
				player.start();
			}else{
				player.stop();
				sendRefreshTrumpetBroadcast(-1, -1);
				new XylistenPermissionsController().judgeCurrentCoursePermissions(
						"xyworkbook",
						new YouxuePermissionsController.CoursePermissionsResult() {

							@Override
							public void onCombo() {
								if (!XymainlistConstant.currGlobalPayOhters
										|| XymainlistConstant.currGlobalAccess) {
									combo = true;
									XymainlistConstant.currGlobalPayisHasPay = true;
								}
							}
						});
			}
		}
	}

	/**
	 * Reuses the intent field. Both indices are -1 when playback ends in play-once mode or a clip
	 * is refused.
	 */
	private void sendRefreshTrumpetBroadcast(int stairIndex, int secondaryIndex) {
		intent = new Intent("action.listenever.refresh.trumpet");
		intent.putExtra("listeneverStairIndex", stairIndex);
		intent.putExtra("listeneverSecondaryIndex", secondaryIndex);
		sendBroadcast(intent);
	}
	
	private void sendPlayStateBroadcast(){
		intent = new Intent("action.listenever.playbutton.state");
		sendBroadcast(intent);
	}

	/**
	 * Any running countdown is cancelled first, so select 0 simply leaves the timer off.
	 */
	public void startCountDown(int select) {
		cancelTimer();
		if (select != 0) {
			// For example, select 2 gives 2 * 1000 * 10 * 60 = 1,200,000 ms, which is twenty
			// minutes.
			mills = select * oneSecond * multiple * 60;
			timer = new Timer();
			task = new TimerTask() {

				@Override
				public void run() {
					// Runs on the timer's own thread. The first tick fires at once, so the first
					// broadcast already shows one second less. Nothing here stops at zero; only
					// cancelTimer or onDestroy ends the ticks.
					mills = mills - oneSecond;
					Intent intent = new Intent("action.listenever.COUNT_DOWN");
					intent.putExtra("listeneverTimer", mills);
					sendBroadcast(intent);
				}
			};
			timer.schedule(task, 0, oneSecond);
		}
	}

	/**
	 * Clearing the completion listener keeps a finished clip from starting the next one.
	 */
	public void pause() {
		MediaPlayerUtil.pause();
		MediaPlayerUtil.getInstance().setOnCompletionListener(null);
	}

	/**
	 * Resetting the index makes the next play start from the first clip.
	 */
	public void stop() {
		currentIndex = 0;
		MediaPlayerUtil.stop();
	}

	public void cancelTimer() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		if (task != null) {
			task.cancel();
			task = null;
		}
	}

	public class ListenEverBinder extends Binder {
		public XyListenEverService getService() {
			return XyListenEverService.this;
		}
	}

	/**
	 * Built with the no-argument constructor, so it uses the looper of the thread that creates the
	 * service.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1048640:
				play(soundUrlConfigs);
				break;
			// Expects a String in msg.obj. This message is not sent by this class itself; the
			// handler is passed to MediaPlayerUtil.playFromIntenet.
			case 1048643:
				ToastUtil.ToastString(XyListenEverService.this, (String) msg.obj);
				sendPlayStateBroadcast();
				break;
			default:
				break;
			}
		}
	};

}
