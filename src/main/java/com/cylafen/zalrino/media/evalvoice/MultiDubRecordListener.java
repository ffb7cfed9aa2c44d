/*
 * Callbacks for a recording run: recording started, result with audio path, or SDK error.
 */
package com.cylafen.zalrino.media.evalvoice;

import com.unisound.edu.oraleval.sdk.sep15.SDKError;

public interface MultiDubRecordListener {
    void startRecodSuc();

    // 录音完成回调: 消息
    void onSuccess(EvaluateResult result, Object obj, String mAudioPath);

    void onError(SDKError error, Object obj);
}
