/*
 * Adds POST-only options to the base builder's address, callback and flags. Every method here
 * returns the builder, so the options chain before the inherited start().
 */
package com.cylafen.kinsun.core.network.internal;

import com.cylafen.kinsun.core.loading.LoadingInterface;
import com.google.gson.JsonObject;

import java.io.Serializable;
import java.util.Map;

/**
 * Builder of a POST request: body, form or JSON, function name, encryption, gzip and loading.
 */
public interface PostRequestBuilder extends BaseRequestBuilder {
    PostRequestBuilder isWrap(boolean dataWrap);

    PostRequestBuilder isOrigin(boolean isOrigin);

    PostRequestBuilder setShowDialog(boolean showDialog);

    PostRequestBuilder setDialogLoading(LoadingInterface loading);

    PostRequestBuilder setFuncName(String funName);

    PostRequestBuilder isEncrypt(boolean isEncrypt);

    PostRequestBuilder isGzip(boolean isGzip);

    /**
     * The three setData overloads take the body as a JSON object, a string map or a Serializable.
     */
    PostRequestBuilder setData(JsonObject jsonObject);

    PostRequestBuilder setData(Map<String, String> map);

    PostRequestBuilder setData(Serializable serializable);
}
