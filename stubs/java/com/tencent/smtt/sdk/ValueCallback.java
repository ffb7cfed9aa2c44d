// Stand-in for the Tencent X5 (TBS) SDK's com.tencent.smtt.sdk.ValueCallback, which no registry serves. It is
// android.webkit's ValueCallback, so values from the system WebView pass through unchanged.
package com.tencent.smtt.sdk;

public interface ValueCallback<T> extends android.webkit.ValueCallback<T> {
}
