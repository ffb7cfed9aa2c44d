package com.cylafen.kinsun.core.network;

import com.google.gson.JsonObject;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.Map;

/**
 * Description of one request: address, method, function name, flags, body and the answer's type.
 */
public interface HttpNetDesc {
    Map<String, String> getFlagData();

    String getFuctionDesc();

    String getNetAddress();

    String getHttpMethod();

    Serializable getSerilData();

    JsonObject getData();

    Type getType();

    String getFileOnlyKey();

    String getFunctionName();

    Map<String, String> getMapData();
}
