package com.cylafen.kinsun.core.network.internal;

/**
 * Progress of one request: started, completed with the parsed answer, or failed with a message.
 */
public interface RequestCallback {
    void onStart();

    void onComplete(ResponseEntity entity);

    void onFailed(String e);
}
