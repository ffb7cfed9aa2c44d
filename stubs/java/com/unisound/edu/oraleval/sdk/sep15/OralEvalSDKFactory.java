// Stand-in for the Unisound (云之声) oral-evaluation SDK's OralEvalSDKFactory (com.unisound.edu.oraleval.sdk.sep15).
// The SDK records the microphone and streams it to Unisound's cloud, which scores it against the text. That cloud is
// not reachable, so the evaluation started here records the microphone itself and works the scores out from the text
// and the recorded audio (see standin.speech.ReadAloudScorer); IOralEvalSDK.ICallback describes what it reports. The
// cloud keeps each recording and answers its address (onStop's audioUrl); here the recording is handed to the stand-in
// server's file store (standin.speech.FileStore) and onStop answers the address it is served at.
package com.unisound.edu.oraleval.sdk.sep15;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import standin.speech.FileStore;
import standin.speech.MicrophoneRecorder;
import standin.speech.ReadAloudScorer;

/**
 * start wraps the application context, the config and the callback in an Evaluation whose recorder
 * starts at once and reports each chunk's volume and data. Whichever comes first of stop, cancel,
 * the length limit or a recorder failure claims the recorder through the synchronized end(), so
 * only that one ends the evaluation and any later call does nothing. After a stop or the limit, a
 * new thread writes the PCM to a WAV file in the cache, hands it to the file store, scores it and
 * builds the result JSON. Each failure on that path goes to onError, and no onStop follows it.
 * Text containing any CJK ideograph is split into characters, and other text into English words.
 */
public class OralEvalSDKFactory {
    /** Longest recording; reaching it ends the recording and scores it (EndReason.MaxLength). */
    private static final long MAX_RECORD_MILLIS = 60000;
    private static final int ERRNO_RECORD = 1001;
    private static final int ERRNO_TEXT = 2001;
    private static final int ERRNO_STORE = 2002;
    private static final AtomicInteger audioIds = new AtomicInteger();

    private OralEvalSDKFactory() {
    }

    /** What to evaluate. */
    public static class StartConfig {
        private final String oralText;
        private float scoreAdjuest = 1f;
        private String mode;

        /** oralText: the text to read; lines are separated by '\n'. */
        public StartConfig(String oralText) {
            this.oralText = oralText;
        }

        /** Leniency: scores are multiplied by it (and kept within the top score). */
        public void setScoreAdjuest(float scoreAdjuest) {
            this.scoreAdjuest = scoreAdjuest;
        }

        /** The evaluation mode; it is passed back in the result ("mode") and does not change the scoring. */
        public void setMode(String mode) {
            this.mode = mode;
        }
    }

    /** Starts recording at once and returns the running evaluation. */
    public static IOralEvalSDK start(Context context, StartConfig config, IOralEvalSDK.ICallback callback) {
        Evaluation evaluation = new Evaluation(context.getApplicationContext() != null ? context.getApplicationContext() : context, config, callback);
        evaluation.begin();
        return evaluation;
    }

    private static final class Evaluation implements IOralEvalSDK {
        private final Context context;
        private final StartConfig config;
        private final ICallback callback;
        private final int audioId = audioIds.incrementAndGet();
        private MicrophoneRecorder recorder;
        private boolean ended;

        Evaluation(Context context, StartConfig config, ICallback callback) {
            this.context = context;
            this.config = config;
            this.callback = callback;
        }

        void begin() {
            final MicrophoneRecorder microphone = new MicrophoneRecorder(context, MAX_RECORD_MILLIS);
            synchronized (this) {
                recorder = microphone;
            }
            try {
                microphone.start(new MicrophoneRecorder.Listener() {
                    @Override
                    public void onAudio(byte[] data, int length, int volume) {
                        callback.onVolume(Evaluation.this, volume);
                        callback.onAudioData(Evaluation.this, data, 0, length);
                    }

                    @Override
                    public void onLimitReached() {
                        finish(EndReason.MaxLength);
                    }

                    @Override
                    public void onFailure(Exception e) {
                        if (end() != null) {
                            callback.onError(Evaluation.this, new SDKError(SDKError.Category.Device, ERRNO_RECORD, e), OfflineSDKError.NO_ERROR);
                        }
                    }
                });
            } catch (IOException | SecurityException e) {
                end();
                final SDKError error = new SDKError(SDKError.Category.Device, ERRNO_RECORD, e);
                inBackground(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(Evaluation.this, error, OfflineSDKError.NO_ERROR);
                    }
                });
                return;
            }
            callback.onStartOralEval();
            callback.onStart(this, audioId);
        }

        @Override
        public void stop() {
            finish(EndReason.UserAction);
        }

        @Override
        public void cancel() {
            MicrophoneRecorder microphone = end();
            if (microphone != null) {
                microphone.stop();
                callback.onCancel();
            }
        }

        /** Marks the evaluation ended; returns its recorder the first time, null after. */
        private synchronized MicrophoneRecorder end() {
            if (ended) {
                return null;
            }
            ended = true;
            MicrophoneRecorder microphone = recorder;
            recorder = null;
            return microphone;
        }

        private void finish(final EndReason reason) {
            final MicrophoneRecorder microphone = end();
            if (microphone == null) {
                return;
            }
            final byte[] pcm = microphone.stop();
            inBackground(new Runnable() {
                @Override
                public void run() {
                    score(pcm, reason);
                }
            });
        }

        private void score(byte[] pcm, EndReason reason) {
            String text = config.oralText == null ? "" : config.oralText;
            List<String> lines = new ArrayList<>();
            List<List<String>> lineUnits = new ArrayList<>();
            List<String> units = new ArrayList<>();
            boolean chinese = hasChinese(text);
            for (String line : text.split("\n")) {
                List<String> words = chinese ? ReadAloudScorer.chineseCharacters(line) : ReadAloudScorer.englishWords(line);
                if (!words.isEmpty()) {
                    lines.add(line.trim());
                    lineUnits.add(words);
                    units.addAll(words);
                }
            }
            if (units.isEmpty()) {
                callback.onError(this, new SDKError(SDKError.Category.Server, ERRNO_TEXT,
                        new IllegalArgumentException("nothing to read in: " + text)), OfflineSDKError.NO_ERROR);
                return;
            }
            File audio = new File(new File(context.getCacheDir(), "oraleval"), audioId + "_" + System.currentTimeMillis() + ".wav");
            try {
                MicrophoneRecorder.writeWav(audio, pcm);
            } catch (IOException e) {
                callback.onError(this, new SDKError(SDKError.Category.Server, ERRNO_STORE, e), OfflineSDKError.NO_ERROR);
                return;
            }
            String audioUrl;
            try {
                audioUrl = FileStore.store(audio, "unisound/" + audio.getName());
            } catch (IOException e) {
                callback.onError(this, new SDKError(SDKError.Category.Server, ERRNO_STORE, e), OfflineSDKError.NO_ERROR);
                return;
            }
            ReadAloudScorer.Report report = ReadAloudScorer.score(pcm, units, chinese, config.scoreAdjuest);
            String result;
            try {
                result = toJson(report, lines, lineUnits, chinese);
            } catch (JSONException e) {
                callback.onError(this, new SDKError(SDKError.Category.Server, ERRNO_STORE, e), OfflineSDKError.NO_ERROR);
                return;
            }
            callback.onStop(this, result, false, audioUrl, reason);
        }

        /** Each line's score: its words' mean (as pronunciation and integrity), with the reading's fluency. */
        private String toJson(ReadAloudScorer.Report report, List<String> lines, List<List<String>> lineUnits, boolean chinese) throws JSONException {
            JSONArray lineArray = new JSONArray();
            double total = 0;
            int index = 0;
            for (int l = 0; l < lines.size(); l++) {
                // report.units follows the text order across all lines, so each line takes the
                // next run of units of its own length. For example, lines of 3 and 2 words take
                // units 0–3 and then 3–5.
                List<ReadAloudScorer.Unit> units = report.units.subList(index, index + lineUnits.get(l).size());
                index += units.size();
                JSONArray words = new JSONArray();
                StringBuilder heard = new StringBuilder();
                double sum = 0;
                int read = 0;
                for (ReadAloudScorer.Unit unit : units) {
                    sum += unit.score;
                    if (unit.score >= 30) {
                        read++;
                        if (heard.length() > 0 && !chinese) {
                            heard.append(' ');
                        }
                        heard.append(unit.text);
                    }
                    words.put(new JSONObject().put("text", unit.text).put("score", ReadAloudScorer.round(unit.score / 10, 1))
                            .put("type", 2).put("begin", unit.startMillis / 1000.0).put("end", unit.endMillis / 1000.0));
                }
                double pronunciation = ReadAloudScorer.round(sum / units.size(), 1);
                double integrity = ReadAloudScorer.round(100.0 * read / units.size(), 1);
                // Worked example: pronunciation 80, fluency 70 and integrity 100 give 0.6·80 +
                // 0.2·70 + 0.2·100 = 48 + 14 + 20 = 82.0.
                double score = ReadAloudScorer.round(0.6 * pronunciation + 0.2 * report.fluency + 0.2 * integrity, 1);
                total += score;
                lineArray.put(new JSONObject().put("sample", lines.get(l)).put("usertext", heard.toString())
                        .put("begin", String.valueOf(units.get(0).startMillis / 1000.0))
                        .put("end", String.valueOf(units.get(units.size() - 1).endMillis / 1000.0))
                        .put("score", String.valueOf(score)).put("fluency", report.fluency)
                        .put("integrity", integrity).put("pronunciation", pronunciation).put("words", words));
            }
            JSONObject json = new JSONObject();
            json.put("lines", lineArray);
            json.put("score", ReadAloudScorer.round(total / lines.size(), 1));
            json.put("mode", config.mode == null ? "" : config.mode);
            return json.toString();
        }

        private static boolean hasChinese(String text) {
            for (int i = 0; i < text.length(); i++) {
                if (Character.UnicodeBlock.of(text.charAt(i)) == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS) {
                    return true;
                }
            }
            return false;
        }

        private static void inBackground(Runnable task) {
            new Thread(task, "OralEval").start();
        }
    }
}
