// Stand-in for the Unisound (云之声) oral-evaluation SDK's IOralEvalSDK (com.unisound.edu.oraleval.sdk.sep15): one
// running evaluation, started by OralEvalSDKFactory.start, and the callbacks it reports to.
package com.unisound.edu.oraleval.sdk.sep15;

public interface IOralEvalSDK {

    /** Ends the recording; the result follows through ICallback.onStop (or onError). */
    void stop();

    /** Ends the recording without a result; ICallback.onCancel follows. */
    void cancel();

    /** Why a recording ended. */
    enum EndReason {
        /** stop() was called. */
        UserAction,
        /** The recording reached the longest allowed length. */
        MaxLength
    }

    /** Error of the on-device engine; the stand-in scores in one place only, so there is never one. */
    enum OfflineSDKError {
        NO_ERROR
    }

    /**
     * What an evaluation reports. In order: onStartOralEval and onStart once the microphone records (on the thread
     * that started it), onVolume and onAudioData for each 100 ms of 16 kHz mono 16-bit PCM (on the recording thread),
     * then onStop with the result JSON or onError (on a background thread), or onCancel (on the thread that
     * cancelled).
     * <p>
     * The result JSON: {"lines": [{"sample": reference line, "usertext": the words heard, "begin": s, "end": s,
     * "score": 0-100, "fluency": 0-100, "integrity": 0-100, "pronunciation": 0-100,
     * "words": [{"text", "score": 0-10, "type": 2, "begin": s, "end": s}]}], "score": mean of the line scores}.
     */
    interface ICallback {
        void onStart(IOralEvalSDK sdk, int audioId);

        /** result: the JSON above; isOffline: scored on the device; audioUrl: the stored recording (a WAV file). */
        void onStop(IOralEvalSDK sdk, String result, boolean isOffline, String audioUrl, EndReason reason);

        void onError(IOralEvalSDK sdk, SDKError error, OfflineSDKError offlineError);

        void onOpusData(IOralEvalSDK sdk, byte[] buffer, int offset, int length);

        void onAudioData(IOralEvalSDK sdk, byte[] buffer, int offset, int length);

        void onStartOralEval();

        void onAsyncResult(IOralEvalSDK sdk, String resultJson);

        void onVolume(IOralEvalSDK sdk, int volume);

        void onCancel();
    }
}
