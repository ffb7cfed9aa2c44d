package com.cylafen.kinsun.ui.core.web;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * JS bridge between the page and the app. When a page finishes loading, the bridge script is
 * added to it; the script defines window.WebViewJavascriptBridge with registerHandler(name, fn)
 * and callHandler(name, data, callback), calls the functions queued in window.WVJBCallbacks and
 * fires the document event "WebViewJavascriptBridgeReady".
 * <p>
 * Page to app: each message is JSON {handlerName, data, callbackId} or {responseId, responseData},
 * sent as the URL wvjbscheme://__WVJB_QUEUE_MESSAGE__/&lt;encodeURIComponent(json)&gt; through a
 * hidden iframe; shouldOverrideUrlLoading takes it. App to page: the same JSON is passed to
 * WebViewJavascriptBridge._handleMessageFromJava by loadUrl("javascript:...").
 */
public class WVJBWebViewClient extends WebViewClient {

    private static final String TAG = "WVJBWebViewClient";
    static final String SCHEME = "wvjbscheme";
    static final String QUEUE_MESSAGE = SCHEME + "://__WVJB_QUEUE_MESSAGE__/";

    private static final String BRIDGE_SCRIPT = "(function(){"
            + "if(window.WebViewJavascriptBridge){return;}"
            + "var handlers={},callbacks={},uid=1;"
            + "function send(m){var f=document.createElement('iframe');f.style.display='none';"
            + "f.src='" + QUEUE_MESSAGE + "'+encodeURIComponent(JSON.stringify(m));"
            + "document.documentElement.appendChild(f);"
            + "setTimeout(function(){if(f.parentNode){f.parentNode.removeChild(f);}},0);}"
            + "window.WebViewJavascriptBridge={"
            + "registerHandler:function(n,h){handlers[n]=h;},"
            + "callHandler:function(n,d,cb){if(typeof d==='function'){cb=d;d=null;}"
            + "var m={handlerName:n,data:d};if(cb){var id='js_cb_'+(uid++);callbacks[id]=cb;m.callbackId=id;}send(m);},"
            + "_handleMessageFromJava:function(m){"
            + "if(m.responseId){var c=callbacks[m.responseId];delete callbacks[m.responseId];if(c){c(m.responseData);}return;}"
            + "var h=handlers[m.handlerName];"
            + "var r=m.callbackId?function(d){send({responseId:m.callbackId,responseData:d});}:function(){};"
            + "if(h){h(m.data,r);}else if(m.callbackId){r(null);}}};"
            + "var q=window.WVJBCallbacks;delete window.WVJBCallbacks;"
            + "if(q){for(var i=0;i<q.length;i++){q[i](window.WebViewJavascriptBridge);}}"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady',false,false);"
            + "e.bridge=window.WebViewJavascriptBridge;document.dispatchEvent(e);"
            + "})();";

    /**
     * A handler the page can call by name. callback answers the page's call (it may be ignored).
     */
    public interface WVJBHandler {
        void request(Object data, WVJBResponseCallback callback);
    }

    /**
     * Receives the page's answer to callHandler, or sends the app's answer to the page.
     */
    public interface WVJBResponseCallback {
        void callback(Object data);
    }

    /**
     * Told each time the bridge script has been added to a finished page.
     */
    public interface AddScriptCallBack {
        void onAddScript(String url);
    }

    protected final WebView webView;
    private final Map<String, WVJBHandler> messageHandlers = new HashMap<>();
    private final Map<String, WVJBResponseCallback> responseCallbacks = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private List<JSONObject> startupMessageQueue = new ArrayList<>();
    private AddScriptCallBack addScriptCallBack;
    private long uniqueId = 0;
    private boolean logging = false;
    private int stringReplaceType = 0;

    public WVJBWebViewClient(WebView webView) {
        this.webView = webView;
        this.webView.getSettings().setJavaScriptEnabled(true);
    }

    public void enableLogging() {
        logging = true;
    }

    /**
     * 0 hands string data to the handlers as received. 1 is for pages that send a JSON text that
     * was stringified twice: the outer quotes and the escaping of its quotes and backslashes are
     * removed first, so the handler gets the JSON text itself.
     */
    public void setStringReplaceType(int stringReplaceType) {
        this.stringReplaceType = stringReplaceType;
    }

    public void setAddScriptCallBack(AddScriptCallBack addScriptCallBack) {
        this.addScriptCallBack = addScriptCallBack;
    }

    public void registerHandler(String handlerName, WVJBHandler handler) {
        if (handlerName == null || handler == null) {
            return;
        }
        messageHandlers.put(handlerName, handler);
    }

    /**
     * Calls the page's handler with data (a String, a JSONObject or any JSON value). The answer
     * comes to responseCallback, which may be null.
     */
    public void callHandler(String handlerName, Object data, WVJBResponseCallback responseCallback) {
        JSONObject message = new JSONObject();
        try {
            message.put("handlerName", handlerName);
            if (data != null) {
                message.put("data", data);
            }
            if (responseCallback != null) {
                String callbackId = "java_cb_" + (++uniqueId);
                responseCallbacks.put(callbackId, responseCallback);
                message.put("callbackId", callbackId);
            }
        } catch (JSONException e) {
            Log.e(TAG, "callHandler " + handlerName, e);
            return;
        }
        queueMessage(message);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url == null || !url.startsWith(SCHEME + "://")) {
            return false;
        }
        if (url.startsWith(QUEUE_MESSAGE)) {
            String payload = Uri.decode(url.substring(QUEUE_MESSAGE.length()));
            try {
                handleMessage(new JSONObject(payload));
            } catch (JSONException e) {
                Log.e(TAG, "bad bridge message " + payload, e);
            }
        } else if (logging) {
            Log.d(TAG, "unknown bridge url " + url);
        }
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        loadJavascript(BRIDGE_SCRIPT);
        if (startupMessageQueue != null) {
            List<JSONObject> queue = startupMessageQueue;
            startupMessageQueue = null;
            for (JSONObject message : queue) {
                dispatchMessage(message);
            }
        }
        if (addScriptCallBack != null) {
            addScriptCallBack.onAddScript(url);
        }
    }

    private void handleMessage(JSONObject message) {
        if (logging) {
            Log.d(TAG, "page -> app: " + message);
        }
        String responseId = message.optString("responseId", null);
        if (responseId != null) {
            WVJBResponseCallback callback = responseCallbacks.remove(responseId);
            if (callback != null) {
                callback.callback(valueOf(message.opt("responseData")));
            }
            return;
        }
        final String callbackId = message.optString("callbackId", null);
        WVJBResponseCallback responseCallback = new WVJBResponseCallback() {
            @Override
            public void callback(Object data) {
                if (callbackId == null) {
                    return;
                }
                JSONObject response = new JSONObject();
                try {
                    response.put("responseId", callbackId);
                    if (data != null) {
                        response.put("responseData", data);
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "response " + callbackId, e);
                    return;
                }
                queueMessage(response);
            }
        };
        String handlerName = message.optString("handlerName", null);
        WVJBHandler handler = handlerName == null ? null : messageHandlers.get(handlerName);
        if (handler == null) {
            Log.w(TAG, "no handler for " + handlerName);
            responseCallback.callback(null);
            return;
        }
        handler.request(replaceString(valueOf(message.opt("data"))), responseCallback);
    }

    private Object replaceString(Object data) {
        if (stringReplaceType == 1 && data instanceof String) {
            String text = ((String) data).trim();
            if (text.length() >= 2 && text.startsWith("\"") && text.endsWith("\"")) {
                text = text.substring(1, text.length() - 1);
            }
            return text.replace("\\\"", "\"").replace("\\\\", "\\");
        }
        return data;
    }

    private static Object valueOf(Object jsonValue) {
        return jsonValue == JSONObject.NULL ? null : jsonValue;
    }

    private void queueMessage(JSONObject message) {
        if (startupMessageQueue != null) {
            startupMessageQueue.add(message);
        } else {
            dispatchMessage(message);
        }
    }

    private void dispatchMessage(JSONObject message) {
        if (logging) {
            Log.d(TAG, "app -> page: " + message);
        }
        // "%" would be read as an escape in a javascript: URL; inside JSON strings \u0025 is the
        // same character.
        String json = message.toString().replace("%", "\\u0025")
                .replace("\u2028", "\\u2028").replace("\u2029", "\\u2029");
        loadJavascript("WebViewJavascriptBridge._handleMessageFromJava(" + json + ");");
    }

    private void loadJavascript(final String script) {
        Runnable load = new Runnable() {
            @Override
            public void run() {
                webView.loadUrl("javascript:" + script);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            load.run();
        } else {
            mainHandler.post(load);
        }
    }
}
