/*
 * Bridges WebView JavaScript to Java: shareContent is exposed through @JavascriptInterface and
 * passes its JSON string to the callback given to the constructor, doing nothing when that
 * callback is null.
 */
package com.zalrino.synstudy.english.function.prereader;

import android.webkit.JavascriptInterface;

public class JsToAndroidFunction {
    String TAG = "JsToAndroidFunction";
    private JsGiveAndroidMsgInterface callBack = null;

    public JsToAndroidFunction(JsGiveAndroidMsgInterface callBack1) {
        callBack = callBack1;
    }

    @JavascriptInterface
    public void shareContent(String json) {
        if (callBack != null) {
            callBack.giveMsg(json);
        }
    }

    interface JsGiveAndroidMsgInterface {
        void giveMsg(String json);
    }

}
