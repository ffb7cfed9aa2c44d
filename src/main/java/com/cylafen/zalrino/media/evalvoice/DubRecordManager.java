/*
 * Runs one oral evaluation session at a time. recording cancels any earlier session, opens an
 * optional WAV file and starts the SDK with a new RecordCallback, which becomes currentCallback.
 * The SDK's callbacks first check that their callback is still current. They write PCM into the
 * file, and on stop or error they write the WAV header and post the listener call to the main
 * thread. cancel and finish clear currentCallback, so later callbacks from an old session are
 * dropped. audioOut is touched from both the caller's thread and the SDK's callback thread, so its
 * writes and close are synchronized.
 */
package com.cylafen.zalrino.media.evalvoice;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.unisound.edu.oraleval.sdk.sep15.IOralEvalSDK;
import com.unisound.edu.oraleval.sdk.sep15.OralEvalSDKFactory;
import com.unisound.edu.oraleval.sdk.sep15.SDKError;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 云之声口语评测的录音与评测：recording 开始录音评测，stop 结束录音并等待评测结果，cancel 放弃。
 * 结果在主线程交给 MultiDubRecordListener：onSuccess(结果, recording 的第二个参数, 录音地址)。
 * 给了保存路径时录音同时写成 WAV 文件（引擎录音为 16kHz 单声道 16 位 PCM）；录音地址优先用引擎返回的地址，
 * 没有时用保存路径。
 */
public class DubRecordManager {
    private static final String TAG = "DubRecordManager";
    private static final int WAV_HEADER_SIZE = 44;
    private static final int SAMPLE_RATE = 16000;
    private static final int CHANNELS = 1;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * May be null. It is read on the main thread when a result is delivered, so a listener set
     * after recording starts still gets that recording's result.
     */
    private MultiDubRecordListener listener;

    /** null: the engine's own default */
    private Float scoreAdjuest;
    /**
     * null leaves the mode of the start config unset.
     */
    private String mode;

    /**
     * The running session. It is null after cancel, or once a stop or error result has been
     * delivered.
     */
    private IOralEvalSDK oralEvalSDK;
    /** Callback of the running recording; callbacks of a cancelled or replaced one are dropped. */
    private volatile RecordCallback currentCallback;
    /**
     * WAV file of the current recording. It is null when no path was given, when opening failed,
     * or after a write failure or close.
     */
    private RandomAccessFile audioOut;

    public DubRecordManager(Context context) {
        this(context, null);
    }

    public DubRecordManager(Context context, MultiDubRecordListener listener) {
        // Keeps the application context because the manager can outlive the caller's component.
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    public void setMultiDubRecordListener(MultiDubRecordListener listener) {
        this.listener = listener;
    }

    /**
     * 评分宽松系数，越大得分越高。
     */
    public void setScoreAdjuest(float scoreAdjuest) {
        // Autoboxed into the Float field. Nothing resets it to null, so once it is set the engine
        // default no longer applies to later recordings.
        this.scoreAdjuest = scoreAdjuest;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    /**
     * @param refText   评测原文
     * @param msg       原样带回给监听者的数据
     * @param audioPath 录音保存路径，可为 null
     */
    public void recording(String refText, final Object msg, final String audioPath) {
        // Cancelling first drops the old session's callbacks and finishes its WAV file before a
        // file is opened for the new one, which may use the same path.
        cancel();
        // If the file cannot be opened, the recording still runs; it just saves no audio file.
        audioOut = openAudioOut(audioPath);
        OralEvalSDKFactory.StartConfig config = new OralEvalSDKFactory.StartConfig(refText);
        if (scoreAdjuest != null) {
            config.setScoreAdjuest(scoreAdjuest);
        }
        if (mode != null) {
            config.setMode(mode);
        }
        // Set before start, so callbacks the SDK fires during start already pass isCurrent.
        currentCallback = new RecordCallback(msg, audioPath);
        oralEvalSDK = OralEvalSDKFactory.start(context, config, currentCallback);
    }

    /**
     * 结束录音，评测结果随后回调。
     */
    public void stop() {
        // Does nothing when no session is running. The result comes later through onStop or
        // onError.
        if (oralEvalSDK != null) {
            oralEvalSDK.stop();
        }
    }

    /**
     * 放弃本次录音，不再回调。
     */
    public void cancel() {
        IOralEvalSDK sdk = oralEvalSDK;
        // Both fields are cleared before sdk.cancel, so any callback fired from inside sdk.cancel
        // sees a stale callback and returns.
        oralEvalSDK = null;
        currentCallback = null;
        if (sdk != null) {
            sdk.cancel();
        }
        // Writes the header for the audio recorded so far, so a cancelled recording still leaves a
        // valid, shorter WAV file.
        closeAudioOut();
    }

    private RandomAccessFile openAudioOut(String audioPath) {
        if (audioPath == null || audioPath.length() == 0) {
            return null;
        }
        try {
            File file = new File(audioPath);
            File parent = file.getParentFile();
            // The result of mkdirs is not checked. If it fails, opening the file throws an
            // IOException, which the outer catch logs.
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            RandomAccessFile out = new RandomAccessFile(file, "rw");
            try {
                // Truncates an existing file at that path, so bytes from an earlier, longer
                // recording cannot remain after the new data.
                out.setLength(0);
                // Room for the WAV header, written with the real sizes when the recording ends.
                out.write(new byte[WAV_HEADER_SIZE]);
            } catch (IOException e) {
                // Closes the half-prepared file before rethrowing, so the outer catch can log and
                // return null without leaving it open.
                try {
                    out.close();
                } catch (IOException ignored) {
                }
                throw e;
            }
            return out;
        } catch (IOException e) {
            Log.e(TAG, "can not write " + audioPath + ": " + e);
            return null;
        }
    }

    /**
     * Synchronized with closeAudioOut, because the SDK thread writes here while cancel may close
     * the file from the caller's thread.
     */
    private synchronized void writeAudio(byte[] buffer, int offset, int length) {
        if (audioOut == null) {
            return;
        }
        try {
            audioOut.write(buffer, offset, length);
        } catch (IOException e) {
            Log.e(TAG, "write audio failed: " + e);
            // After a failed write, the file is finished with whatever was already written, and
            // the rest of the audio is discarded while the evaluation goes on.
            closeAudioOut();
        }
    }

    private synchronized void closeAudioOut() {
        if (audioOut != null) {
            try {
                audioOut.seek(0);
                // Overwrites the placeholder with the real sizes. For example, 5 s of audio is
                // 16000 × 2 × 5 = 160000 bytes, so the file length is 160044 and dataLength is
                // 160000.
                audioOut.write(wavHeader(audioOut.length() - WAV_HEADER_SIZE));
            } catch (IOException e) {
                Log.e(TAG, "close audio failed: " + e);
            } finally {
                try {
                    audioOut.close();
                } catch (IOException e) {
                    Log.e(TAG, "close audio failed: " + e);
                }
            }
            // Cleared so that later writes and closes do nothing.
            audioOut = null;
        }
    }

    /**
     * 44-byte PCM WAV header, little-endian, for dataLength bytes of 16 kHz mono 16-bit audio.
     */
    private static byte[] wavHeader(long dataLength) {
        ByteBuffer header = ByteBuffer.allocate(WAV_HEADER_SIZE).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size counts everything after its first 8 bytes: 36 header bytes plus the data,
        // so 160000 bytes of data gives 160036.
        header.put("RIFF".getBytes()).putInt((int) (dataLength + 36)).put("WAVE".getBytes());
        // fmt chunk size 16 and format 1 mean plain PCM. The byte rate is 16000 × 1 × 2 = 32000
        // and the block align is 2 bytes.
        header.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) CHANNELS)
                .putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * CHANNELS * 2).putShort((short) (CHANNELS * 2))
                .putShort((short) 16);
        header.put("data".getBytes()).putInt((int) dataLength);
        return header.array();
    }

    /**
     * One instance per recording, carrying that recording's msg and save path back to the
     * listener.
     */
    private class RecordCallback implements IOralEvalSDK.ICallback {
        private final Object msg;
        private final String audioPath;

        RecordCallback(Object msg, String audioPath) {
            this.msg = msg;
            this.audioPath = audioPath;
        }

        private boolean isCurrent() {
            // An identity check against the volatile field, so a callback from a replaced session
            // never matches the new one.
            return this == currentCallback;
        }

        private void finish() {
            // Clears the session only if this callback is still current, so a late callback cannot
            // wipe out a newer recording.
            if (isCurrent()) {
                currentCallback = null;
                oralEvalSDK = null;
            }
        }

        @Override
        public void onStart(IOralEvalSDK sdk, int audioId) {
            if (!isCurrent()) {
                return;
            }
            // The listener is called on the main thread, not on the SDK's callback thread.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.startRecodSuc();
                    }
                }
            });
        }

        @Override
        public void onStop(IOralEvalSDK sdk, String result, boolean isOffline, String audioUrl,
                           IOralEvalSDK.EndReason reason) {
            if (!isCurrent()) {
                return;
            }
            // Finishes the WAV file before the result is posted, so the file at playUrl is
            // complete when the listener runs.
            closeAudioOut();
            EvaluateResult evaluateResult;
            // Any exception, including one from a null or non-JSON result, gives an empty result
            // with score 0 and still goes to onSuccess, not onError.
            try {
                evaluateResult = EvaluateResult.parse(result);
            } catch (Exception e) {
                Log.e(TAG, "result can not be parsed: " + result);
                evaluateResult = new EvaluateResult();
            }
            final EvaluateResult finalResult = evaluateResult;
            // Prefers the engine's non-empty audioUrl and otherwise uses audioPath, which may be
            // null. For example, an audioUrl of "" with a path given returns the path.
            final String playUrl = audioUrl != null && audioUrl.length() > 0 ? audioUrl : audioPath;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Checked again because cancel or a new recording may have run between the
                    // post and this run; in that case the listener is not called.
                    if (!isCurrent()) {
                        return;
                    }
                    // Clears the session before the listener runs, so a recording or stop started
                    // from inside onSuccess does not touch the finished SDK.
                    finish();
                    if (listener != null) {
                        listener.onSuccess(finalResult, msg, playUrl);
                    }
                }
            });
        }

        @Override
        public void onError(IOralEvalSDK sdk, final SDKError error, IOralEvalSDK.OfflineSDKError offlineError) {
            if (!isCurrent()) {
                return;
            }
            // Same path as onStop: the file is finished and the error goes to the listener with
            // the recording's msg, only if the callback is still current at delivery.
            closeAudioOut();
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (!isCurrent()) {
                        return;
                    }
                    finish();
                    if (listener != null) {
                        listener.onError(error, msg);
                    }
                }
            });
        }

        @Override
        public void onAudioData(IOralEvalSDK sdk, byte[] buffer, int offset, int length) {
            if (isCurrent()) {
                // Only the current session writes, so audio from a cancelled session never lands
                // in a newer file.
                writeAudio(buffer, offset, length);
            }
        }

        /**
         * Opus data, start of evaluation, async results, volume and cancel notices are all
         * ignored.
         */
        @Override
        public void onOpusData(IOralEvalSDK sdk, byte[] buffer, int offset, int length) {
        }

        @Override
        public void onStartOralEval() {
        }

        @Override
        public void onAsyncResult(IOralEvalSDK sdk, String resultJson) {
        }

        @Override
        public void onVolume(IOralEvalSDK sdk, int volume) {
        }

        @Override
        public void onCancel() {
        }
    }
}
