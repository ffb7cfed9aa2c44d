package com.zalrino.sunnytask.callback;

/**
 * Told where a question's audio is (1 already local, 2 downloaded, 3 not downloaded), or that fetching failed
 * or progressed.
 */
public interface LoadCallBack<T> {
    void onSuccess(int state);

    void onFailure(int state);

    void onLoading(long count, long current, boolean success, int state);
}
