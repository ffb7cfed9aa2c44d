package com.zalrino.sunnytask.callback;

import android.os.Message;

/**
 * Receives the messages a MyHandler delivers (request results and timer ticks).
 */
public interface MyHandlerCallBack {
    void handleMessage(Message msg);
}
