// Stand-in for the Tencent X5 (TBS) SDK's com.tencent.smtt.sdk.WebStorage, which no registry serves. It hands on
// to android.webkit.WebStorage, the store of the system WebView that the X5 stand-in wraps.
package com.tencent.smtt.sdk;

public class WebStorage {

    private static WebStorage instance;

    public static synchronized WebStorage getInstance() {
        if (instance == null) {
            instance = new WebStorage();
        }
        return instance;
    }

    public void deleteAllData() {
        android.webkit.WebStorage.getInstance().deleteAllData();
    }

    public void deleteOrigin(String origin) {
        android.webkit.WebStorage.getInstance().deleteOrigin(origin);
    }

    public interface QuotaUpdater {
        void updateQuota(long newQuota);
    }
}
