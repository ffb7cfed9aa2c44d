package com.cylafen.kinsun.core.network.wrap;

/**
 * Result of a request made through an AbstractNetRecevier: its url and the answer's data, or the
 * error text.
 */
public interface NetSuccessFailedListener {
    void onSuccess(AbstractNetRecevier recevier, String url, String data);

    void onFailed(AbstractNetRecevier recevier, String url, String data);
}
