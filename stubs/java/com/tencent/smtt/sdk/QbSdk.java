// Stand-in for the Tencent X5 (TBS) SDK's com.tencent.smtt.sdk.QbSdk, which no registry serves. There is no X5
// core to download here: the X5 WebView stand-in runs on the system WebView, so initialisation keeps the settings
// and reports at once that the core is ready and that the X5 view is not in use (the SDK's answer when it falls
// back to the system WebView).
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class QbSdk {

    private static final Map<String, Object> tbsSettings = new HashMap<>();

    public static void initTbsSettings(Map<String, Object> settings) {
        if (settings != null) {
            tbsSettings.putAll(settings);
        }
    }

    public static void initX5Environment(Context context, final PreInitCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCoreInitFinished();
                callback.onViewInitFinished(false);
            }
        });
    }

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }
}
