/*
 * Mixes a background audio file with a list of time-offset audio clips into one AAC file through
 * an ffmpeg command, then muxes that AAC with the video track of an existing MP4 into a new MP4.
 * start() derives both output paths from the background audio's folder, fires onStart and launches
 * the ffmpeg job. The job's onFinish hands off to finalCompose, which uses mp4parser, unless
 * onFailure has already set isCMDFailed. Results reach the callback as onSuccess with the new
 * path, or onFailed with a Message whose what is -1 for an ffmpeg failure and -2 for an
 * unsupported device or an I/O error.
 */
package com.ixdador.libffmpeg.function;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Message;
import android.util.Log;

import com.coremedia.iso.boxes.Container;
import com.googlecode.mp4parser.FileDataSourceImpl;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.AACTrackImpl;
import com.ixdador.libffmpeg.callback.ComposeCallback;
import com.ixdador.libffmpeg.entity.ComposeAudioInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.UUID;

import nl.bravobit.ffmpeg.ExecuteBinaryResponseHandler;
import nl.bravobit.ffmpeg.FFmpeg;
import nl.bravobit.ffmpeg.FFtask;

/**
 * 把多条音频合并到MP4
 */
@SuppressLint("NewApi")
public class ComposeAudios {
	private final String TAG = "ComposeAudios";
	private FFmpeg ffmpeg;
	/**
	 * The current ffmpeg job; it is killed before a new one starts and again after muxing
	 * succeeds.
	 */
	private FFtask task;
	private String bgAudioPath;//背景音频地址
	private String fullVedioPath;//MP4路径
	private String aacPath;//生成的MP4的AAC音频文件合集
	private String resultPath;//最终完成的mp4文件
	private List<ComposeAudioInfo> audioInfos;//需要混合的音频集合
	private boolean deleteSource = false;//是否删除原文件,仅mp4文件
	private ComposeCallback callback;
	/**
	 * Reset in start() and again in finalCompose, so the second timing log covers muxing only.
	 */
	private long startTime = 0;
	/**
	 * Set by onFailure and read by onFinish, which the handler also calls after a failure.
	 */
	private boolean isCMDFailed = false;

	public ComposeAudios(Context context, String bgAudioPath, String fullVedioPath, List<ComposeAudioInfo> audioInfos,
	                     boolean deleteSource) {
		this.bgAudioPath = bgAudioPath;
		this.fullVedioPath = fullVedioPath;
		this.audioInfos = audioInfos;
		this.deleteSource = deleteSource;
		ffmpeg = FFmpeg.getInstance(context.getApplicationContext());
	}

	public ComposeAudios setCallback(ComposeCallback callback) {
		this.callback = callback;
		return this;
	}

	public void start() {
		isCMDFailed = false;
		File one = new File(bgAudioPath);
		// A fixed name in the background audio's folder, so each run reuses the same file; the -y
		// flag lets ffmpeg overwrite it.
		aacPath = one.getParent() + File.separator + "append.aac";
		// A random UUID name, so each run writes a new result file instead of replacing an earlier
		// one.
		resultPath = one.getParent() + File.separator + UUID.randomUUID() + ".mp4";
		Log.i(TAG, "aacPath : " + aacPath);
		Log.i(TAG, "resultPath : " + resultPath);
		startTime = System.currentTimeMillis();
		if (callback != null)
			callback.onStart();
		composeToAAC();
	}

	/**
	 * For two clips with offsets 1.5 and 4, this yields "-y -i bg -vol 100 -itsoffset 1.5 -i a
	 * -vol 3000 -itsoffset 4 -i b -vol 3000 ... amix=inputs=3 ...". The string is split on single
	 * spaces, so paths and offsets must contain no spaces.
	 */
	private String[] getCMD() {
		String source = "-y -i " + bgAudioPath + " -vol 100";
		for (int i = 0; i < audioInfos.size(); i++) {
			source += " -itsoffset " + audioInfos.get(i).getOffset() + " -i " + audioInfos.get(i).getFilePath() + " -vol 3000";
		}
		// The input count is the clip count plus one for the background. duration=first makes the
		// mix as long as the background audio.
		String s = source + " -filter_complex amix=inputs=" + (audioInfos.size() + 1) + ":duration=first:dropout_transition=0 -async 1 -f adts -acodec libfdk_aac " + aacPath;
		Log.d(TAG, "cmd: " + s);
		return s.split(" ");
	}

	private void composeToAAC() {
		final String[] command = getCMD();
		// When ffmpeg is missing or unsupported, nothing runs and onFailed gets what -2.
		if (ffmpeg != null && ffmpeg.isSupported()) {
			ffmpeg.killRunningProcesses(task);
			task = ffmpeg.execute(command, new ExecuteBinaryResponseHandler() {
				@Override
				public void onStart() {
					Log.d(TAG, "Started command : ffmpeg " + command);
				}

				@Override
				public void onProgress(String message) {
					Log.d(TAG, "onProgress : " + message);
				}

				@Override
				public void onFailure(String message) {
					Log.i(TAG, "FAILED with output : " + message);
					isCMDFailed = true;
					if (callback != null) {
						Message msg = new Message();
						msg.what = -1;
						msg.obj = message;
						callback.onFailed(msg);
					}
				}

				@Override
				public void onSuccess(String message) {
					Log.i(TAG, "SUCCESS with output : " + message);
				}

				@Override
				public void onFinish() {
					// Without this guard, a failed run would report onFailed and then still try to
					// mux.
					if (isCMDFailed)
						return;
					Log.d(TAG, "Finished command : ffmpeg " + command);
					Log.d(TAG, "FFmpeg use time: " + (System.currentTimeMillis() - startTime) + "ms");
					finalCompose();
				}
			});
		} else if (callback != null) {
			Message msg = new Message();
			msg.what = -2;
			msg.obj = "当前设备不支持ffmpeg库";
			callback.onFailed(msg);
		}
	}

	private void finalCompose() {
		startTime = System.currentTimeMillis();
		Movie sourceMovie = null;
		FileDataSourceImpl aacSource = null;
		try {
			Movie movie = MovieCreator.build(fullVedioPath);
			sourceMovie = movie;
			Track videoTrack = null;
			// Only the video track is taken from the source MP4.
			for (Track track : movie.getTracks()) {
				// The last track with the "vide" handler wins; if none is found, nothing is
				// written and the failure callback fires.
				if (track.getHandler().equals("vide"))
					videoTrack = track;
			}
			aacSource = new FileDataSourceImpl(aacPath);
			Track aacTrack = new AACTrackImpl(aacSource);
			if (videoTrack != null) {
				// A new Movie holding just the video and the mixed AAC, so any audio in the source
				// MP4 is left out.
				movie = new Movie();
				movie.addTrack(videoTrack);
				movie.addTrack(aacTrack);
				Container out = new DefaultMp4Builder().build(movie);
				FileOutputStream fos = new FileOutputStream(new File(resultPath));
				// The stream is closed even when writing fails, and the IOException still reaches
				// the catch below.
				try {
					out.writeContainer(fos.getChannel());
				} finally {
					fos.close();
				}
				Log.d(TAG, "AAC insert to mp4 use time: " + (System.currentTimeMillis() - startTime) + "ms");
				ffmpeg.killRunningProcesses(task);
				if (callback != null) {
					callback.onSuccess(resultPath);
				}
			} else {
				// Thrown so that a missing video track is reported through the same onFailed path
				// (what -2) as I/O errors.
				throw new IOException("no video track in " + fullVedioPath);
			}
		} catch (IOException e) {
			e.printStackTrace();
			if (callback != null) {
				Message msg = new Message();
				msg.what = -2;
				msg.obj = e.getMessage();
				callback.onFailed(msg);
			}
		} finally {
			// Runs on success and on failure, releasing whatever was opened before any exception.
			closeSources(sourceMovie, aacSource);
		}
	}

	/**
	 * Each close has its own try, so one failing close does not stop the remaining tracks or the
	 * AAC source from closing.
	 */
	private void closeSources(Movie movie, FileDataSourceImpl aacSource) {
		if (movie != null) {
			for (Track track : movie.getTracks()) {
				try {
					track.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		if (aacSource != null) {
			try {
				aacSource.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
