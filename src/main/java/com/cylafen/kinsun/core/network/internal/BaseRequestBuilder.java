package com.cylafen.kinsun.core.network.internal;

import java.util.Map;

/**
 * Builder of a request: its address, callback and flags, then start.
 */
public interface BaseRequestBuilder {
    BaseRequestBuilder baseUrl(String baseUrl);

    BaseRequestBuilder requestCallback(RequestCallback requestCallback);

    BaseRequestBuilder setFlagData(Map<String, String> flagData);

    void start();
}
