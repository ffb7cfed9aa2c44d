package com.cylafen.kinsun.core.network.internal;

import android.util.LruCache;

/**
 * 服务器响应结果内存缓存
 */
public final class ResponseCache {

    private ResponseCache() {
    }

    public static class ResponseHttpCache {
        /**
         * Shared by all requests; the least recently used of more than 100 answers is dropped.
         */
        public static final LruCache<String, ResponseCacheDesc> httpCache = new LruCache<>(100);
    }
}
