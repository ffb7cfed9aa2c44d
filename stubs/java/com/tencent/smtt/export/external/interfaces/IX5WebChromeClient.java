// Stand-in for the Tencent X5 (TBS) SDK's com.tencent.smtt.export.external.interfaces.IX5WebChromeClient, which no
// registry serves. Only its CustomViewCallback is used; the stand-in hands it on to android.webkit's callback.
package com.tencent.smtt.export.external.interfaces;

public interface IX5WebChromeClient {

    interface CustomViewCallback {
        void onCustomViewHidden();
    }
}
