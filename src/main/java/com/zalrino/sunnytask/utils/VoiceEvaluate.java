package com.zalrino.sunnytask.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.cylafen.kinsun.ui.core.util.ToastUtil;
import com.cylafen.zalrino.media.evalvoice.EvaluateResult;
import com.unisound.edu.oraleval.sdk.sep15.IOralEvalSDK;
import com.unisound.edu.oraleval.sdk.sep15.OralEvalSDKFactory;
import com.unisound.edu.oraleval.sdk.sep15.SDKError;
import com.zalrino.sunnytask.callback.EvaluateCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONException;

/**
 * Scores a spoken answer with the oral evaluation engine: starts it on the text to read, keeps the recorded
 * audio in a file, stops it (the score then arrives at the callback) and reads the score it answers.
 */
public class VoiceEvaluate {
    private static final String TAG = "VoiceEvaluate";
    private final Activity activity;
    private EvaluateCallBack callback;
    private IOralEvalSDK sdk;
    private FileOutputStream fileOut;

    public VoiceEvaluate(Activity activity) {
        this.activity = activity;
    }

    /** Who hears the engine's events; null drops the events of a recording still running. */
    public void setCallback(EvaluateCallBack callback) {
        this.callback = callback;
    }

    /** Starts recording and scoring against text (the question's audio address travels only in the log). */
    public void evaluate(String text, String mp3Url) {
        stopIOralEvalSDK();
        Log.i(TAG, "evaluate \"" + text + "\" (" + mp3Url + ")");
        OralEvalSDKFactory.StartConfig config = new OralEvalSDKFactory.StartConfig(text);
        sdk = OralEvalSDKFactory.start(activity, config, new IOralEvalSDK.ICallback() {
            @Override
            public void onStart(IOralEvalSDK s, int audioId) {
                if (callback != null) {
                    callback.onStart(s, audioId);
                }
            }

            @Override
            public void onStop(IOralEvalSDK s, String result, boolean isOffline, String audioUrl, IOralEvalSDK.EndReason reason) {
                if (sdk == s) {
                    sdk = null;
                }
                if (callback != null) {
                    callback.onStop(s, result, isOffline, audioUrl, reason);
                }
            }

            @Override
            public void onError(IOralEvalSDK s, SDKError error, IOralEvalSDK.OfflineSDKError offlineError) {
                if (sdk == s) {
                    sdk = null;
                }
                if (callback != null) {
                    callback.onError(s, error, offlineError);
                }
            }

            @Override
            public void onAudioData(IOralEvalSDK s, byte[] buffer, int offset, int length) {
                if (callback != null) {
                    callback.onAudioData(s, buffer, offset, length);
                }
            }

            @Override
            public void onOpusData(IOralEvalSDK s, byte[] buffer, int offset, int length) {
                if (callback != null) {
                    callback.onOpusData(s, buffer, offset, length);
                }
            }

            @Override
            public void onStartOralEval() {
                if (callback != null) {
                    callback.onStartOralEval();
                }
            }

            @Override
            public void onAsyncResult(IOralEvalSDK s, String resultJson) {
                if (callback != null) {
                    callback.onAsyncResult(s, resultJson);
                }
            }

            @Override
            public void onVolume(IOralEvalSDK s, int volume) {
                if (callback != null) {
                    callback.onVolume(s, volume);
                }
            }

            @Override
            public void onCancel() {
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
    }

    /** Keeps a piece of the recorded audio, in the recording's file (a new file per recording). */
    public void startRecord(IOralEvalSDK sdk, byte[] data, int offset, int length) {
        try {
            if (fileOut == null) {
                File dir = new File(activity.getCacheDir(), "sunnytask_record");
                dir.mkdirs();
                fileOut = new FileOutputStream(new File(dir, System.currentTimeMillis() + ".pcm"));
            }
            fileOut.write(data, offset, length);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Ends the recording; the engine then answers the score to the callback. */
    public void stopIOralEvalSDK() {
        IOralEvalSDK running = sdk;
        if (running != null) {
            running.stop();
        }
    }

    /** Closes the recording's file. */
    public void closeFileOut() {
        if (fileOut != null) {
            try {
                fileOut.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            fileOut = null;
        }
    }

    /** The engine's answer read into lines and their scores; an answer that can't be read has no lines. */
    public EvaluateResult parseJsonResult(String json) {
        try {
            return EvaluateResult.parse(json);
        } catch (JSONException | RuntimeException e) {
            Log.e(TAG, "parseJsonResult: " + e);
            return new EvaluateResult();
        }
    }

    /** Tells the student that the online scoring failed, and why. */
    public static void onlineSDKError(Context context, SDKError error) {
        ToastUtil.ToastString(context, "评测失败：" + error);
    }
}
