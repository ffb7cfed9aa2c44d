/*
 * Plays audio through one shared MediaPlayer and records from the microphone through one shared
 * MediaRecorder, both created lazily and kept in static fields. Each play method resets the shared
 * player, sets a source (a bundled asset, a file path or an encoded network URL), prepares it
 * asynchronously and starts it from the prepared callback. stop() either stops at once or, if the
 * player is not yet playing, replaces the prepared listener so preparation ends in a stop; it also
 * cancels the latest timeout timer. Two merge methods join two recordings into one file, and
 * little-endian byte helpers decode the WAV header fields that the second merge reads.
 */
package com.zalrino.sunnytask.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.util.Log;

import com.zalrino.sunnytask.bean.DeloadInfo;
import com.zalrino.sunnytask.callback.LoadCallBack;
import com.zalrino.sunnytask.config.DataBaseUtil;
import com.zalrino.sunnytask.widgets.FrameView;
import com.sz.syslearning.R;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Timer;
import java.util.TimerTask;

public class MediaPlayerUtil {
    private static final String TAG = "MediaPlayerUtil";
    /**
     * Lazily created by getInstance() and shared by every play method. Listeners set on it stay in
     * place across calls until they are replaced or cleared.
     */
    public static MediaPlayer INSTANCE;
    /**
     * Reused across recordings: record() resets it, and it is only released and nulled when
     * recording setup fails.
     */
    public static MediaRecorder recorder;
    /**
     * Holds only the most recent timer from MediaPlayerTimeOut(); stop() cancels this one, and
     * earlier timers can no longer be reached through it.
     */
    public static Timer mTimer;

    /**
     * Creation happens under the class lock so that two threads cannot each build a player; the
     * field is read again after the lock is released.
     */
    public static MediaPlayer getInstance() {
        synchronized (MediaPlayerUtil.class) {
            if (INSTANCE == null) {
                INSTANCE = new MediaPlayer();
            }
        }
        return INSTANCE;
    }

    public static MediaRecorder getMediaRecord() {
        synchronized (MediaPlayerUtil.class) {
            if (recorder == null) {
                recorder = new MediaRecorder();
            }
        }
        return recorder;
    }

    /**
     * The url is a path inside the app's assets, opened as a file descriptor so the player can
     * read only that entry's byte range from the packaged file.
     */
    public static void play(Context context, String url) {
        AssetFileDescriptor afd = null;
        try {
            afd = context.getAssets().openFd(url);
            getInstance().reset(); //重置为初始状态
            Log.e(TAG, "reset");
            getInstance().setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            Log.e(TAG, "setDataSource");
            // Preparation runs in the background, so start() happens only in the prepared callback
            // and never in this method.
            getInstance().prepareAsync();
            Log.e(TAG, "prepare");
            getInstance().setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer player) {
                    Log.d(TAG, "preparedfinished");
                    player.start();
                }
            });
            // Returning false lets MediaPlayer go on to call the completion listener, which may
            // still be one set by playFromIntenet().
            getInstance().setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    Log.e(TAG, "onError");
                    mp.stop();
                    return false;
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "catch");
            e.printStackTrace();
        } finally {
            // The asset descriptor is closed whether or not setup succeeded; the player has
            // already been handed the descriptor at this point.
            try {
                if (afd != null) {
                    afd.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Does nothing when the file is missing. A prepared listener that starts playback is set
     * here, replacing any OnPreparedListener already on the shared player.
     */
    public static void playFromSdCard(Context context, String paths) {
        try {
            File file = new File(paths);
            if (file.exists()) {
                getInstance().reset(); //重置为初始状态
                Log.e(TAG, "reset");
                getInstance().setDataSource(paths);//路径path是需要播放的音频文件的绝对路径
                Log.e(TAG, "setDataSource");
                getInstance().setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer player) {
                        player.start();
                    }
                });
                // The start listener is set before prepareAsync() here, so it is in place before
                // preparation can finish.
                getInstance().prepareAsync();
                Log.e(TAG, "prepare");
            }
        } catch (Exception e) {
            Log.e(TAG, "catch");
            e.printStackTrace();
        }
    }

    public static void doalAudioFormIntenet(Context context, String urlString, String answerText) {
    }

    // 回调结果：1 本地资源已存在，2 已下载，3 未下载
    public static void doalAudioFormIntenet2(Context context, String urlString, final String answerText, final LoadCallBack<Boolean> call_back) {
        // Keeps the part of answerText after the first "/天天练/" marker and appends it to the
        // resource root. If the marker is missing, indexOf gives -1 and the substring starts at
        // index 4, that is -1 plus the marker's five characters.
        String localPath = SharedPreferencesUtil.getResRoot() + answerText.substring(answerText.indexOf("/天天练/") + "/天天练/".length(), answerText.length());
        File localFile = null;
        if (!StringUtils.isEmpty(localPath)) {
            localFile = new File(localPath);
        }
        // Result 1 comes first: a local resource file counts as present whatever the download
        // records say.
        if (localFile != null && localFile.exists()) {
            call_back.onSuccess(1);
        } else {
            String url = QuestionUtil.cutUrlString(urlString, answerText);
            File f = new File(url);
            DeloadInfo deloadInfo = new DeloadInfo(url, 0);
            // A stored record, if one exists, replaces the default tag 0 and the URL; only tag 2
            // counts as downloaded below.
            DeloadInfo info = DataBaseUtil.findFiristDeloaInfo(context, url);
            if (info != null) {
                deloadInfo.setTag(info.getTag());
                deloadInfo.setUrlString(info.getUrlString());
            }
            String session = (String) Session.getSession().get(url);
            // && binds tighter than ||, so this is (tag not 2 and no session entry) or file
            // missing. For example, tag 2 with the file present gives 2, and tag 0 with the file
            // missing gives 3. Tag not 2 with a session entry and the file present matches neither
            // branch, so no callback is made.
            if (deloadInfo != null && deloadInfo.getTag() != 2 && StringUtils.isEmpty(session) || !f.exists()) {
                call_back.onSuccess(3);
            } else if (deloadInfo != null && deloadInfo.getTag() == 2 && f.exists()) {
                call_back.onSuccess(2);
            }
        }


    }

    /**
     * 播放网络音频
     *
     * @param context
     * @param urlString
     */
    @TargetApi(23)
    public static void playFromIntenet(Context context, String urlString) {
        try {
            // With no network a toast is shown and the method returns before the shared player is
            // touched, so any current playback goes on.
            if (!NetWorkHelper.IsHaveInternet(context)) {
                ToastUtil.ToastString(context, context.getResources().getString(R.string.no_network));
                return;
            }
            Log.e(TAG, "url:" + urlString);

            // The URL is encoded before being set as the data source; the raw form is what gets
            // logged above.
            urlString = QuestionUtil.encodeUrl(urlString);
            getInstance().reset();
            Log.e(TAG, "reset");
            getInstance().setDataSource(urlString);
            getInstance().prepareAsync();
            getInstance().setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer player) {
                    Log.d(TAG, "preparedfinished");
                    Log.e(TAG, "setDataSource");
                    Log.e(TAG, "prepare");
                    player.start();
                }
            });
            getInstance().setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    Log.e(TAG, "onError");
                    mp.stop();
                    return false;
                }
            });
            // Stopping on completion leaves the player in a state where only reset() (done by the
            // next play call) lets it be used again.
            getInstance().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {//播放完成监听器
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.stop();
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "catch");
            e.printStackTrace();
        }
    }


    /**
     * After 5000 ms the task cancels its own timer and reports true to the listener on the Timer's
     * background thread, not the UI thread. Calling stop() before then cancels the timer and
     * suppresses the report.
     */
    public static void MediaPlayerTimeOut() {
        final Timer timer = new Timer();
        mTimer = timer;
        mTimer.schedule(new TimerTask() {
            public void run() {
                timer.cancel();
                getMediaPlayerTimeOutListioner().MediaPlayerListioner(true);

            }
        }, 5000);
    }

    public static Timer getmTimer() {
        return mTimer;
    }

    public static void setmTimer(Timer mTimer) {
        MediaPlayerUtil.mTimer = mTimer;
    }

    public static MediaPlayerTimeOutListioner getMediaPlayerTimeOutListioner() {
        return mediaPlayerTimeOutListioner;
    }

    /**
     * Only one listener is held; setting a new one replaces the previous one for every later
     * timeout.
     */
    public static void setMediaPlayerTimeOutListioner(MediaPlayerTimeOutListioner mediaPlayerTimeOutListioner) {
        MediaPlayerUtil.mediaPlayerTimeOutListioner = mediaPlayerTimeOutListioner;
    }

    private static MediaPlayerTimeOutListioner mediaPlayerTimeOutListioner;

    public interface MediaPlayerTimeOutListioner {
        void MediaPlayerListioner(boolean isTimeOut);
    }


    /**
     * Calling this when no player exists yet makes getInstance() create one, so the null check
     * below always passes.
     */
    public static void stop() {
        if (getInstance() != null) {

            // Stopping while playing clears the completion and error listeners so that no stale
            // callback runs later, then stops the FrameView animation.
            if (getInstance().isPlaying()) {
                getInstance().stop();
                getInstance().setOnCompletionListener(null);
                getInstance().setOnErrorListener(null);
                FrameView.stop();
            } else {
                // If the player is preparing, the start listener is swapped for one that stops as
                // soon as preparation finishes, so an async play request ends without starting.
                getInstance().setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer player) {
                        getInstance().stop();
                        getInstance().setOnCompletionListener(null);
                        getInstance().setOnErrorListener(null);
                        FrameView.stop();
                    }
                });

            }
            // The timeout timer is cancelled in both branches so the 5-second timeout report does
            // not fire after a stop.
            if (getmTimer() != null) {
                getmTimer().cancel();
            }
        }
    }

    /**
     * Records AMR-NB audio from the microphone to filePath until stopRecord() is called.
     */
    public static void record(String filePath) {
        try {
            recorder = getMediaRecord();
            File file = new File(filePath);
            // The setters run in the order MediaRecorder requires: source, then output format,
            // then encoder, then output file, then prepare() before start().
            recorder.reset();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC); // 设置音源
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB); // 输出格式
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB); // 编码方式
            recorder.setOutputFile(file.getAbsolutePath()); // 保存文件

            recorder.prepare(); // 准备好
            recorder.start(); // 正式开始录音
        } catch (Exception e) {
            // Releasing and nulling the recorder on failure makes the next getMediaRecord() build
            // a fresh one instead of reusing a recorder in an error state.
            recorder.release();
            recorder = null;
        }
    }

    /**
     * Exceptions from stop(), such as calling it when nothing is recording, are ignored. The
     * recorder is kept for reuse by the next record() call.
     */
    public static void stopRecord() {
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (Exception e) {
            }
        }
    }

    public static void stopRecordAndchangePage() {
        stopRecord();
    }

    /**
     * 合并录音
     *
     * @param path1 第一个录音文件
     * @param path2 第二个录音文件
     * @param path3 最终录音文件
     */
    public static void MerRecord(String path1, String path2, String path3) {
        int bufferSize = 8 * 1024;// 定义缓存的大小可以随便定义
        File[] file = new File[2];

        File fileOut = new File(path3);// 最终合成的文件地址
        file[0] = new File(path1);// 每次录音的单个文件，原始文件
        file[1] = new File(path2);// 每次录音的单个文件，原始文件

        FileOutputStream fileOutS = null;
        RandomAccessFile fileInS = null;
        try {
            fileOutS = new FileOutputStream(fileOut);
            // The first file is copied whole, header included, and the second is appended after it
            // in 8 KB blocks, so the output has a single header.
            for (int k = 0; k < file.length; k++) {
                fileInS = new RandomAccessFile(file[k], "r");

                // The offset only applies from the second file on; seeking sets where the next
                // read starts.
                if (k != 0)
                    fileInS.seek(6);// 跳过音频头文件
                byte[] byt = new byte[bufferSize];
                int size = 0;
                while ((size = fileInS.read(byt)) != -1) {
                    fileOutS.write(byt, 0, size);
                }
                fileInS.close();
            }
            fileInS.close();
            fileOutS.flush();
            fileOutS.close();

        } catch (Exception e) {
            e.printStackTrace();
            return;
        } finally {
            closeQuietly(fileInS);
            closeQuietly(fileOutS);
        }

        // 删除单个文件
        for (File ff : file) {
            // Both source files are deleted only after the merge succeeded; a failed merge keeps
            // the inputs.
            if (ff.exists()) {
                ff.delete();
            }
        }
    }


    /**
     * Builds a 44-byte WAV header for the joined audio, then appends each input's bytes from
     * offset 44 on. Unlike MerRecord, it deletes neither input, and any IOException is swallowed,
     * leaving whatever part of the output was already written.
     */
    public static void MerRecord2(String path1, String path2, String path3) {
        FileOutputStream fileOutS = null;
        RandomAccessFile fileInS = null;
        try {
            File[] file = new File[2];
            File fileOut = new File(path3);// 最终合成的文件地址
            file[0] = new File(path1);// 每次录音的单个文件，原始文件
            file[1] = new File(path2);// 每次录音的单个文件，原始文件
            long totalAudioLen = 0;//数据长度
            long totalDataLen = 0;//数据总长度
            long longSampleRate = 0;//采样率
            long byteRate = 0;
            // First pass over both inputs: it reads the header fields at fixed offsets through a
            // single RandomAccessFile. The other variable names all refer to that same object.
            for (int i = 0; i < file.length; i++) {
                RandomAccessFile randomAccessFile = new RandomAccessFile(file[i], "r");
                randomAccessFile.seek(4);//截取每个文件的文件总长度
                byte[] b = new byte[4];
                randomAccessFile.read(b);
                RandomAccessFile randomAccessFile1 = randomAccessFile;
                // The mask turns the signed int into an unsigned 32-bit value. For example, bytes
                // 00 00 00 80 give the int -2147483648, which becomes 2147483648.
                totalDataLen += byteArrtoInt(b) & 0xffffffffL;
                Log.e("merTag", "第一个文件数据总长度================" + totalDataLen);

                RandomAccessFile randomAccessFile4 = randomAccessFile;
                randomAccessFile4.seek(22);//截取每个文件的声道数
                byte[] b4 = new byte[1];
                randomAccessFile4.read(b4);
                Log.e("merTag", "第一个文件双声道================" + 2);

                RandomAccessFile randomAccessFile5 = randomAccessFile;
                randomAccessFile5.seek(24);//截取每个文件的采样率
                byte[] b5 = new byte[4];
                randomAccessFile5.read(b5);
                // The sample rate and byte rate are taken from the first file whose value is
                // non-zero, which is normally the first file. They are not summed.
                if (longSampleRate == 0) {
                    longSampleRate += byteArrtoInt(b5) & 0xffffffffL;
                }
                Log.e("merTag", "第一个文件采样率================" + longSampleRate);

                RandomAccessFile randomAccessFile6 = randomAccessFile;
                randomAccessFile6.seek(28);//截取每个文件的byteRate
                byte[] b6 = new byte[4];
                randomAccessFile6.read(b6);
                if (byteRate == 0) {
                    byteRate += byteArrtoInt(b6) & 0xffffffffL;
                }
                Log.e("merTag", "第一个文件byteRate================" + byteRate);

                RandomAccessFile randomAccessFile2 = randomAccessFile;
                randomAccessFile2.seek(40);//截取每个文件的数据长度
                byte[] b2 = new byte[4];
                randomAccessFile2.read(b2);
                // Data lengths are summed. For example, 1000 bytes plus 1000 bytes give 2000
                // (0x7D0), which the header stores as D0 07 00 00 in bytes 40 to 43.
                totalAudioLen += byteArrtoInt(b2) & 0xffffffffL;
                Log.e("merTag", "第一个文件totalAudioLen================" + totalAudioLen);
                randomAccessFile.close();

            }
            int bufferSize = 8 * 1024;// 定义缓存的大小可以随便定义
            fileOutS = new FileOutputStream(fileOut);
            {
                // Multi-byte fields are written least-significant byte first, and only the low 32
                // bits of each long are kept.
                byte[] longStr = new byte[44];
                longStr[0] = 'R';
                longStr[1] = 'I';
                longStr[2] = 'F';
                longStr[3] = 'F';//文件标记（RIFF）
                longStr[4] = (byte) (totalDataLen & 0xff);//数据大小
                longStr[5] = (byte) ((totalDataLen >> 8) & 0xff);//数据大小
                longStr[6] = (byte) ((totalDataLen >> 16) & 0xff);//数据大小
                longStr[7] = (byte) ((totalDataLen >> 24) & 0xff);//数据大小
                longStr[8] = 'W';
                longStr[9] = 'A';
                longStr[10] = 'V';
                longStr[11] = 'E';//文件类型（WAVE）
                longStr[12] = 'f';
                longStr[13] = 'm';
                longStr[14] = 't';
                longStr[15] = ' ';//格式块标记（fmt）
                longStr[16] = (byte) (16 & 0xff);//格式块长度
                longStr[17] = (byte) ((0 >> 8) & 0xff);//格式块长度
                longStr[18] = (byte) ((0 >> 16) & 0xff);//格式块长度
                longStr[19] = (byte) ((0 >> 24) & 0xff);//格式块长度
                longStr[20] = (byte) (1 & 0xff);//格式标签（索引）
                longStr[21] = (byte) ((1 >> 8) & 0xff);//格式标签（索引）
                // The channel count is written as 2, the block size as 4 and the sample size as
                // 16, whatever the inputs' own headers hold.
                longStr[22] = (byte) 2;//声道数
                longStr[23] = (byte) 0;//声道数
                longStr[24] = (byte) (longSampleRate & 0xff);//采样率（每秒样本数）
                longStr[25] = (byte) ((longSampleRate >> 8) & 0xff);//采样率（每秒样本数）
                longStr[26] = (byte) ((longSampleRate >> 16) & 0xff);//采样率（每秒样本数）
                longStr[27] = (byte) ((longSampleRate >> 24) & 0xff);//采样率（每秒样本数）
                longStr[28] = (byte) (byteRate & 0xff);//波形音频数据传送速率
                longStr[29] = (byte) ((byteRate >> 8) & 0xff);//波形音频数据传送速率
                longStr[30] = (byte) ((byteRate >> 16) & 0xff);//波形音频数据传送速率
                longStr[31] = (byte) ((byteRate >> 24) & 0xff);//波形音频数据传送速率
                longStr[32] = 4;//数据块大小
                longStr[33] = 0;//数据块大小
                longStr[34] = 16;//单个采样数据大小
                longStr[35] = 0;//单个采样数据大小
                longStr[36] = 'd';
                longStr[37] = 'a';
                longStr[38] = 't';
                longStr[39] = 'a';//数据
                longStr[40] = (byte) (totalAudioLen & 0xff);//数据大小
                longStr[41] = (byte) ((totalAudioLen >> 8) & 0xff);//数据大小
                longStr[42] = (byte) ((totalAudioLen >> 16) & 0xff);//数据大小
                longStr[43] = (byte) ((totalAudioLen >> 24) & 0xff);//数据大小
                fileOutS.write(longStr, 0, 44);

            }
            for (int k = 0; k < file.length; k++) {
                fileInS = new RandomAccessFile(file[k], "r");
                // Every input, the first included, is read from offset 44, so only its audio data
                // follows the single header written above.
                fileInS.seek(44);// 跳过音频头文件
                int byteread = 0;
                byte[] datas = new byte[bufferSize];
                while ((byteread = fileInS.read(datas)) != -1) {
                    fileOutS.write(datas, 0, byteread);
                }
                fileInS.close();
            }

            fileInS.close();
            fileOutS.flush();
            fileOutS.close();
        } catch (IOException ex) {
        } finally {
            closeQuietly(fileInS);
            closeQuietly(fileOutS);
        }

    }

    /**
     * Close failures are printed instead of thrown, so a finally block can still close the second
     * stream after the first one fails.
     */
    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the same 44-byte little-endian header as MerRecord2 but takes the channel count as a
     * parameter; the block size and sample size bytes stay fixed at 4 and 16.
     */
    private static void WriteWaveFileHeader(FileOutputStream out, long totalAudioLen, long totalDataLen, long longSampleRate, int channels, long byteRate) throws IOException {
        byte[] longStr = new byte[44];
        longStr[0] = 'R';
        longStr[1] = 'I';
        longStr[2] = 'F';
        longStr[3] = 'F';//文件标记（RIFF）
        longStr[4] = (byte) (totalDataLen & 0xff);//数据大小
        longStr[5] = (byte) ((totalDataLen >> 8) & 0xff);//数据大小
        longStr[6] = (byte) ((totalDataLen >> 16) & 0xff);//数据大小
        longStr[7] = (byte) ((totalDataLen >> 24) & 0xff);//数据大小
        longStr[8] = 'W';
        longStr[9] = 'A';
        longStr[10] = 'V';
        longStr[11] = 'E';//文件类型（WAVE）
        longStr[12] = 'f';
        longStr[13] = 'm';
        longStr[14] = 't';
        longStr[15] = ' ';//格式块标记（fmt）
        longStr[16] = (byte) (16 & 0xff);//格式块长度
        longStr[17] = (byte) ((0 >> 8) & 0xff);//格式块长度
        longStr[18] = (byte) ((0 >> 16) & 0xff);//格式块长度
        longStr[19] = (byte) ((0 >> 24) & 0xff);//格式块长度
        longStr[20] = (byte) (1 & 0xff);//格式标签（索引）
        longStr[21] = (byte) ((1 >> 8) & 0xff);//格式标签（索引）
        longStr[22] = (byte) channels;//声道数
        longStr[23] = (byte) 0;//声道数
        longStr[24] = (byte) (longSampleRate & 0xff);//采样率（每秒样本数）
        longStr[25] = (byte) ((longSampleRate >> 8) & 0xff);//采样率（每秒样本数）
        longStr[26] = (byte) ((longSampleRate >> 16) & 0xff);//采样率（每秒样本数）
        longStr[27] = (byte) ((longSampleRate >> 24) & 0xff);//采样率（每秒样本数）
        longStr[28] = (byte) (byteRate & 0xff);//波形音频数据传送速率
        longStr[29] = (byte) ((byteRate >> 8) & 0xff);//波形音频数据传送速率
        longStr[30] = (byte) ((byteRate >> 16) & 0xff);//波形音频数据传送速率
        longStr[31] = (byte) ((byteRate >> 24) & 0xff);//波形音频数据传送速率
        longStr[32] = 4;//数据块大小
        longStr[33] = 0;//数据块大小
        longStr[34] = 16;//单个采样数据大小
        longStr[35] = 0;//单个采样数据大小
        longStr[36] = 'd';
        longStr[37] = 'a';
        longStr[38] = 't';
        longStr[39] = 'a';//数据
        longStr[40] = (byte) (totalAudioLen & 0xff);//数据大小
        longStr[41] = (byte) ((totalAudioLen >> 8) & 0xff);//数据大小
        longStr[42] = (byte) ((totalAudioLen >> 16) & 0xff);//数据大小
        longStr[43] = (byte) ((totalAudioLen >> 24) & 0xff);//数据大小
        out.write(longStr, 0, 44);
    }

    //byte数组转int型
    public static int byteArrtoInt(byte[] b) {

        // Reads b as little-endian. For example, {0x10, 0x27, 0, 0} gives 16 + (0x27 << 8) =
        // 10000. With four bytes and a top byte of 0x80 or more the int comes out negative, so
        // callers mask it.
        int result = 0;

        for (int i = 0; i < b.length; i++) {
            result += (b[i] & 0xff) << (8 * i);
        }

        return result;
    }

    //byte数组转化成long类型的方法
    public static long byteArrToLong(byte[] b) {
        byte[] b0 = new byte[8];
        // Copies b right-aligned into eight bytes, keeping only its last eight if it is longer,
        // and zero-fills the high end.
        for (int j = 7, k = b.length - 1; j >= 0; j--, k--) {//从b的尾部(即int值的最低位)开始copy数据
            if (k >= 0) {
                b0[j] = b[k];
            } else {
                b0[j] = 0;//如果b.length不足8,高位补0
            }
        }
        long l = 0;
        for (int i = 0; i < b0.length; i++) {
            // b0[7] is taken as the lowest byte, so this reads big-endian, the opposite order to
            // byteArrtoInt. For example, {0x01, 0x02} gives 2 + (1 << 8) = 258.
            l += ((long) (b0[b0.length - i - 1] & 0xff) << (8 * i));
        }
        return l;
    }


}
