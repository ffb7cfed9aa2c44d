package com.cylafen.kinsun.core.network.internal;

/**
 * Builder of a GET request with query parameters.
 */
public interface GetRequestBuilder {
    GetRequestBuilder baseUrl(String url);

    GetRequestBuilder addParams(String key, String value);

    GetRequestBuilder isOrigin(boolean isOrigin);

    GetRequestBuilder requestCallback(RequestCallback requestCallback);

    void start();
}
