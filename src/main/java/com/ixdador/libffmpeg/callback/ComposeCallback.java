package com.ixdador.libffmpeg.callback;

import android.os.Message;

/**
 * 音频合成回调。onFailed 的 msg.what 为错误码（-1 ffmpeg 执行失败，-2 设备不支持或写文件失败），
 * msg.obj 为错误信息。
 */
public interface ComposeCallback {
    void onStart();

    void onSuccess(String resultPath);

    void onFailed(Message msg);

    void onProgress(int progress);
}
