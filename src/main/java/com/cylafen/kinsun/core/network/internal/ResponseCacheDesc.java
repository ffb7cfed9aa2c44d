package com.cylafen.kinsun.core.network.internal;

/**
 * A cached answer and the time (ms since the epoch) up to which it may be served.
 */
public class ResponseCacheDesc {
    public long expiredTime;
    public ResponseEntity loadContent;
}
