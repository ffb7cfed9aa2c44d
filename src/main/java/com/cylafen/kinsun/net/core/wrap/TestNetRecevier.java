/*
 * Turns a TestNetEntity into a request through the inherited AbstractNetRecevier calls. getUrl
 * builds the address and appends the JSON data as a query string for get. runAction picks doGet,
 * one of four doPost forms, doUpload or doOssUpload by the method name. When monitoring is set, it
 * skips the network and feeds the contents of a local file to onComplete. Setters return the
 * receiver so options can be chained before it runs.
 */
package com.cylafen.kinsun.net.core.wrap;

import android.content.Context;
import android.net.Uri;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.cylafen.kinsun.core.network.HttpsSSLContext;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.util.FileOperate;
import com.cylafen.kinsun.net.core.TestNetEntity;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;

public class TestNetRecevier extends AbstractNetRecevier {

    protected TestNetEntity entity;
    Context context;
    boolean showDialog;

    public TestNetRecevier(Context context, TestNetEntity entity) {
        this.entity = entity;
        this.context = context;
        // The dialog is shown by default; setShowDialog(false) turns it off.
        this.showDialog = true;
    }

    public TestNetRecevier setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
        return this;
    }

    @Override
    public String getUrl() {
        String url;
        // Only get with data changes the URL; every other method, matched here ignoring case, uses
        // netAddress as it is.
        if ("get".equalsIgnoreCase(entity.httpMethod)) {
            if (entity.data != null) {
                url = getMethodUrl();
            } else {
                url = entity.netAddress;
            }
        } else if ("post".equalsIgnoreCase(entity.httpMethod)) {
            url = entity.netAddress;
        } else if ("upload".equalsIgnoreCase(entity.httpMethod)) {
            url = entity.netAddress;
        } else if ("ossUpload".equalsIgnoreCase(entity.httpMethod)) {
            url = entity.netAddress;
        } else {
            url = entity.netAddress;
        }
        return url;
    }

    private String getMethodUrl() {
        Set<Map.Entry<String, JsonElement>> set = entity.data.entrySet();
        Iterator<Map.Entry<String, JsonElement>> it = set.iterator();
        String netAddress = "";
        boolean isFirst = true;
        while (it.hasNext()) {
            Map.Entry<String, JsonElement> entry = it.next();
            String key = entry.getKey();
            // Null values are dropped entirely rather than sent as empty parameters.
            if (entry.getValue() instanceof JsonNull || "null".equals("" + entry.getValue())) {
                continue;
            }
            // Only the value is percent-encoded with Uri.encode; the key goes in unchanged.
            String params = Uri.encode(entry.getValue().getAsString());
            if (isFirst) {
                netAddress = "?" + key + "=" + params;
                isFirst = false;
            } else {
                netAddress += "&" + key + "=" + params;
            }
        }
        return entity.netAddress + netAddress;
    }

    /**
     * Set together with assetPath by setMonitor; when true, runAction sends nothing over the
     * network.
     */
    boolean isMonitor = false;
    String assetPath;

    public TestNetRecevier setMonitor(boolean isMonitor, String assetPath) {
        this.isMonitor = isMonitor;
        this.assetPath = assetPath;
        return this;
    }

    @Override
    public void runAction() {
        if (isMonitor) {
            doMonitor();
            return;
        }
        // Unlike getUrl, these comparisons are case-sensitive, and a method that matches none of
        // them starts no request.
        if ("get".equals(entity.httpMethod)) {
            doGet(context, entity.functionName, showDialog);
        } else if ("post".equals(entity.httpMethod)) {
            // The first non-null payload wins, in this order: data, mapData, serilData; with none
            // of them, doPost is called without a payload.
            if (entity.data != null) {
                doPost(context, entity.functionName, entity.data, showDialog);
            } else if (entity.mapData != null) {
                doPost(context, entity.functionName, showDialog, entity.mapData);
            } else if (entity.serilData != null) {
                doPost(context, entity.functionName, showDialog, entity.serilData);
            } else {
                doPost(context, entity.functionName, showDialog);
            }
        } else if ("upload".equals(entity.httpMethod)) {
            doUpload(context, entity.file, showDialog);
        } else if ("ossUpload".equals(entity.httpMethod)) {
            doOssUpload(context, entity.file, showDialog);
        }
    }

    private void doMonitor() {
        // A null result ends the call silently: neither onComplete nor onFailed runs.
        String jsonStr = FileOperate.readFileToString(context, assetPath);
        if (jsonStr != null) {
            try {
                // The text is parsed under the label "Monitor"; a JSONException goes to onFailed
                // with its message.
                onComplete(HttpsSSLContext.
                        parseNetResult("Monitor", jsonStr.toString()));
            } catch (JSONException e) {
                onFailed(e.getMessage());
            }
        }
    }

    @Override
    public TestNetEntity getEntity() {
        return entity;
    }
}
