// Stand-in for the SingSound (先声) speech-scoring SDK's BaseSingEngine (com.xs; com.xs.SingEngine is the app's
// subclass). The SDK records the microphone and sends the audio with the request to SingSound's cloud, which answers
// with a JSON result. That cloud is not reachable, so this engine records the microphone itself (16 kHz mono PCM, kept
// as a WAV file) and works the result out here from the request's reference text and the recorded audio (see
// standin.speech.ReadAloudScorer). The cloud keeps each recording and answers its address; here the recording is handed
// to the stand-in server's file store (BuildConfig.fileSercice, which the build points at it) and served from there.
// The result goes, as the SDK's results do, through ssoundCallBack as JSON: scores in "result" (overall, details with
// "char" and "score" per word or Chinese character, wavetime ...), the recording's address in "audioUrl", or
// {"errId", "error"} when the request cannot be scored.
package com.xs;

import android.content.Context;
import android.media.MediaPlayer;

import com.constraint.CoreProvideTypeEnum;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import standin.speech.FileStore;
import standin.speech.MicrophoneRecorder;
import standin.speech.ReadAloudScorer;

public abstract class BaseSingEngine {
    private static final String TAG = "BaseSingEngine";
    /** Longest recording; reaching it ends the recording (onRecordLengthOut) and scores it. */
    private static final long MAX_RECORD_MILLIS = 60000;
    /** With VAD open: no voice this long after the start is a front timeout, silence this long after voice a back timeout. */
    private static final long VAD_FRONT_MILLIS = 3000;
    private static final long VAD_BACK_MILLIS = 1500;
    /** Chunks at this volume (-40 dBFS) or louder count as voice. */
    private static final int VAD_VOICE_VOLUME = 33;
    private static final int ERROR_REQUEST = 70001;
    private static final int ERROR_RECORD = 70006;
    private static final int ERROR_NETWORK = 16385;

    /** False while recording; true once the recording has been asked to stop (or before any start). */
    protected volatile boolean mIsRecordStop = true;
    /** Handle of the engine; 0 while none is created. */
    protected long mEngineState;
    /** Where the last result was scored (a CoreProvideTypeEnum value). */
    protected String mResultTag;

    private final Context mContext;
    private ResultListener mListener;
    private CoreProvideTypeEnum mServerType = CoreProvideTypeEnum.CLOUD;
    private boolean mVadOpen;
    private JSONObject mInitCfg;
    private JSONObject mStartCfg;
    private MicrophoneRecorder mRecorder;
    private int mSession;
    private String mTokenId;
    private String mWavPath;
    private MediaPlayer mPlayer;
    private long mRecordedMillis;
    private long mLastVoiceMillis;
    private boolean mVadTimeoutSent;

    protected BaseSingEngine(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Receives each JSON message of the engine: a result, an error, or a VAD / volume report. */
    protected abstract void ssoundCallBack(String result);

    public void setListener(ResultListener listener) {
        mListener = listener;
    }

    public void setServerType(CoreProvideTypeEnum serverType) {
        mServerType = serverType;
    }

    /** Turns voice activity detection on; the stand-in detects voice by volume, so no VAD resource is read. */
    public void setOpenVad(boolean open, String vadResourcePath) {
        mVadOpen = open;
    }

    public JSONObject buildInitJson(String appKey, String secretKey) throws JSONException {
        JSONObject cfg = new JSONObject();
        cfg.put("appKey", appKey);
        cfg.put("secretKey", secretKey);
        cfg.put("provideType", mServerType.getValue());
        cfg.put("vad", new JSONObject().put("enable", mVadOpen ? 1 : 0));
        return cfg;
    }

    public void setNewCfg(JSONObject cfg) {
        mInitCfg = cfg;
    }

    public void createEngine() {
        if (mInitCfg == null) {
            buildEndResult(ERROR_REQUEST, "no engine config: call setNewCfg before createEngine");
            return;
        }
        mEngineState = System.identityHashCode(this) | 1L;
        if (mListener != null) {
            mListener.onReady();
        }
    }

    public JSONObject buildStartJson(String userId, JSONObject request) throws JSONException {
        JSONObject cfg = new JSONObject();
        cfg.put("coreProvideType", mServerType.getValue());
        cfg.put("app", new JSONObject().put("userId", userId));
        cfg.put("audio", new JSONObject().put("audioType", "wav").put("channel", 1).put("sampleBytes", 2)
                .put("sampleRate", MicrophoneRecorder.SAMPLE_RATE));
        cfg.put("request", request);
        return cfg;
    }

    public void setStartCfg(JSONObject cfg) {
        mStartCfg = cfg;
    }

    /** Starts recording for the request set with setStartCfg. */
    public void start() {
        if (mEngineState == 0 || mStartCfg == null) {
            ssoundCallBack(error(ERROR_REQUEST, mEngineState == 0 ? "engine not created" : "no start config"));
            return;
        }
        MicrophoneRecorder recorder;
        synchronized (this) {
            if (mRecorder != null) {
                return;
            }
            recorder = new MicrophoneRecorder(mContext, MAX_RECORD_MILLIS);
            mRecorder = recorder;
            mSession++;
            mTokenId = Long.toHexString(System.currentTimeMillis()) + Integer.toHexString(mSession);
            mWavPath = new File(new File(mContext.getCacheDir(), "singsound"), mTokenId + ".wav").getPath();
            mRecordedMillis = 0;
            mLastVoiceMillis = -1;
            mVadTimeoutSent = false;
            mIsRecordStop = false;
        }
        try {
            recorder.start(new MicrophoneRecorder.Listener() {
                @Override
                public void onAudio(byte[] data, int length, int volume) {
                    onRecorded(data, length, volume);
                }

                @Override
                public void onLimitReached() {
                    if (mListener != null) {
                        mListener.onRecordLengthOut();
                    }
                    stop();
                }

                @Override
                public void onFailure(Exception e) {
                    cancel();
                    ssoundCallBack(error(ERROR_RECORD, "recording failed: " + e.getMessage()));
                }
            });
        } catch (IOException | SecurityException e) {
            synchronized (this) {
                mRecorder = null;
                mIsRecordStop = true;
            }
            ssoundCallBack(error(ERROR_RECORD, "cannot record: " + e.getMessage()));
            return;
        }
        if (mListener != null) {
            mListener.onBegin();
        }
    }

    /** Ends the recording and scores it; the result arrives through ssoundCallBack. Does nothing when not recording. */
    public void stop() {
        final MicrophoneRecorder recorder;
        final int session;
        final String tokenId;
        final String wavPath;
        final JSONObject startCfg;
        synchronized (this) {
            recorder = mRecorder;
            if (recorder == null) {
                return;
            }
            mRecorder = null;
            mIsRecordStop = true;
            session = mSession;
            tokenId = mTokenId;
            wavPath = mWavPath;
            startCfg = mStartCfg;
        }
        final byte[] pcm = recorder.stop();
        if (mListener != null) {
            mListener.onRecordStop();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                String result = evaluate(pcm, startCfg, tokenId, wavPath);
                synchronized (BaseSingEngine.this) {
                    if (session != mSession) {
                        return;
                    }
                }
                ssoundCallBack(result);
            }
        }, "SingEngine-eval").start();
    }

    /** Ends the recording without a result, and drops a result still being worked out. */
    public void cancel() {
        MicrophoneRecorder recorder;
        synchronized (this) {
            recorder = mRecorder;
            mRecorder = null;
            mIsRecordStop = true;
            mSession++;
        }
        if (recorder != null) {
            recorder.stop();
        }
    }

    /** Releases the engine; it must be created again before the next start. */
    public void deleteSafe() {
        cancel();
        stopPlayBack();
        mEngineState = 0;
    }

    /** Plays the last recording; onPlayCompeleted follows when it ends. */
    public void playback() {
        stopPlayBack();
        if (mWavPath == null || !new File(mWavPath).exists()) {
            return;
        }
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(mWavPath);
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stopPlayBack();
                    if (mListener != null) {
                        mListener.onPlayCompeleted();
                    }
                }
            });
            player.prepare();
            player.start();
            mPlayer = player;
        } catch (IOException | RuntimeException e) {
            player.release();
            com.xs.utils.LogUtil.w(TAG, "playback failed: " + e);
        }
    }

    public void stopPlayBack() {
        MediaPlayer player = mPlayer;
        mPlayer = null;
        if (player != null) {
            if (player.isPlaying()) {
                player.stop();
            }
            player.release();
        }
    }

    /** The WAV file of the last recording. */
    public String getWavPath() {
        return mWavPath;
    }

    /** An error result names the cloud server to use next; the stand-in has no server to change. */
    protected void updateWssUrl(String result) {
    }

    /** Ends the session with the error of an {"errId", "error"} result. */
    protected void buildEndResult(String result) {
        try {
            JSONObject json = new JSONObject(result);
            buildEndResult(json.optInt("errId", ERROR_REQUEST), json.optString("error"));
        } catch (JSONException e) {
            buildEndResult(ERROR_REQUEST, result);
        }
    }

    protected void buildEndResult(int code, String msg) {
        if (mListener != null) {
            mListener.onEnd(code, msg);
        }
    }

    protected void notifyUpdateVolume(int volume) {
        if (mListener != null) {
            mListener.onUpdateVolume(volume);
        }
    }

    protected void notifyBackVadTimeOut() {
        if (mListener != null) {
            mListener.onBackVadTimeOut();
        }
    }

    protected void notifyFrontVadTimeOut() {
        if (mListener != null) {
            mListener.onFrontVadTimeOut();
        }
    }

    protected void notifyResult(JSONObject result) {
        mResultTag = mServerType.getValue();
        if (mListener != null) {
            mListener.onResult(result);
        }
    }

    /** Intermediate results; the stand-in scores once, at the end, so it sends none. */
    protected void notifyRealTimeEval(JSONObject result) {
        com.xs.utils.LogUtil.d(TAG, "real-time result: " + result);
    }

    private void onRecorded(byte[] data, int length, int volume) {
        if (mListener != null) {
            mListener.onRecordingBuffer(data, length);
        }
        mRecordedMillis += length * 1000L / (2 * MicrophoneRecorder.SAMPLE_RATE);
        if (!mVadOpen) {
            notifyUpdateVolume(volume);
            return;
        }
        boolean voice = volume >= VAD_VOICE_VOLUME;
        if (voice) {
            mLastVoiceMillis = mRecordedMillis;
        }
        int status = voice ? 1 : 0;
        if (!mVadTimeoutSent) {
            if (mLastVoiceMillis < 0 && mRecordedMillis >= VAD_FRONT_MILLIS) {
                status = 3;
                mVadTimeoutSent = true;
            } else if (mLastVoiceMillis >= 0 && mRecordedMillis - mLastVoiceMillis >= VAD_BACK_MILLIS) {
                status = 2;
                mVadTimeoutSent = true;
            }
        }
        ssoundCallBack("{\"vad_status\":" + status + ",\"sound_intensity\":" + volume + "}");
    }

    /** Scores the recording against the request and builds the result JSON (or an error JSON). */
    private String evaluate(byte[] pcm, JSONObject startCfg, String tokenId, String wavPath) {
        long startedAt = System.currentTimeMillis();
        JSONObject request = startCfg.optJSONObject("request");
        if (request == null) {
            return error(ERROR_REQUEST, "start config has no request");
        }
        String coreType = request.optString("coreType");
        String refText = request.optString("refText");
        boolean chinese = coreType.startsWith("cn.");
        if (!chinese && !coreType.equals("en.word.score") && !coreType.equals("en.sent.score")) {
            return error(ERROR_REQUEST, "unsupported coreType: " + coreType);
        }
        List<String> units = chinese ? ReadAloudScorer.chineseCharacters(refText) : ReadAloudScorer.englishWords(refText);
        if (units.isEmpty()) {
            return error(ERROR_REQUEST, "refText has nothing to read");
        }
        try {
            MicrophoneRecorder.writeWav(new File(wavPath), pcm);
        } catch (IOException e) {
            return error(ERROR_RECORD, "cannot save the recording: " + e.getMessage());
        }
        String audioUrl;
        try {
            audioUrl = FileStore.store(new File(wavPath), "singsound/" + tokenId + ".wav");
        } catch (IOException e) {
            return error(ERROR_NETWORK, "cannot store the recording: " + e.getMessage());
        }
        ReadAloudScorer.Report report = ReadAloudScorer.score(pcm, units, chinese, request.optDouble("rateScale", 1.0));
        int rank = request.optInt("rank", 100);
        double precision = request.optDouble("precision", 1);
        try {
            JSONObject result = new JSONObject();
            result.put("overall", ranked(report.overall, rank, precision));
            result.put("rank", rank);
            result.put("precision", precision);
            result.put("wavetime", report.durationMillis);
            result.put("res", coreType);
            result.put("version", "standin");
            result.put("pretime", 0);
            result.put("delaytime", 0);
            result.put("forceout", 0);
            result.put("info", new JSONObject().put("volume", report.volume).put("clip", report.clip)
                    .put("snr", report.snr).put("tipId", report.hasSpeech ? 0 : 10001));
            if (!chinese) {
                result.put("pron", ranked(report.pronunciation, rank, precision));
            }
            if (coreType.equals("en.sent.score")) {
                result.put("accuracy", ranked(report.pronunciation, rank, precision));
                result.put("integrity", ranked(report.integrity, rank, precision));
                result.put("fluency", new JSONObject().put("overall", ranked(report.fluency, rank, precision))
                        .put("pause", report.pauses).put("speed", report.speed));
            }
            JSONArray details = new JSONArray();
            for (ReadAloudScorer.Unit unit : report.units) {
                details.put(new JSONObject().put("char", unit.text).put("score", ranked(unit.score, rank, precision))
                        .put("start", unit.startMillis).put("end", unit.endMillis).put("dur", unit.endMillis - unit.startMillis));
            }
            result.put("details", details);
            result.put("systime", (int) (System.currentTimeMillis() - startedAt));

            String applicationId = mInitCfg == null ? "" : mInitCfg.optString("appKey");
            JSONObject app = startCfg.optJSONObject("app");
            JSONObject params = new JSONObject();
            params.put("app", new JSONObject().put("applicationId", applicationId)
                    .put("userId", app == null ? "" : app.optString("userId")).put("timestamp", String.valueOf(startedAt / 1000)));
            params.put("audio", startCfg.optJSONObject("audio"));
            params.put("request", new JSONObject(request.toString()).put("tokenId", tokenId).put("attachAudioUrl", 1));

            JSONObject json = new JSONObject();
            json.put("recordId", tokenId);
            json.put("tokenId", tokenId);
            json.put("applicationId", applicationId);
            json.put("audioUrl", audioUrl);
            json.put("dtLastResponse", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS", Locale.US).format(new Date()));
            json.put("eof", 1);
            json.put("refText", refText);
            json.put("params", params);
            json.put("result", result);
            return json.toString();
        } catch (JSONException e) {
            return error(ERROR_REQUEST, "cannot build the result: " + e.getMessage());
        }
    }

    /** A 0-100 score on the request's scale (rank) and rounded to its precision. */
    private static double ranked(double score, int rank, double precision) {
        double value = score * rank / 100;
        return precision > 0 ? ReadAloudScorer.round(Math.round(value / precision) * precision, 6) : value;
    }

    private static String error(int code, String message) {
        try {
            return new JSONObject().put("errId", code).put("error", message).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** What the engine reports while recording and scoring. */
    public interface ResultListener {
        void onBegin();

        void onResult(JSONObject result);

        void onEnd(int code, String msg);

        void onUpdateVolume(int volume);

        void onFrontVadTimeOut();

        void onBackVadTimeOut();

        void onRecordingBuffer(byte[] data, int size);

        void onRecordLengthOut();

        void onReady();

        void onPlayCompeleted();

        void onRecordStop();
    }
}
