// Stand-in for the Getui push SDK's PushManager (com.igexin.sdk). There is no Getui push server here, so no client id
// is ever issued and no message arrives; the stand-in only keeps the services the app registers with it.
package com.igexin.sdk;

import android.content.Context;
import android.util.Log;

public class PushManager {
    private static final String TAG = "PushManager";
    private static final PushManager INSTANCE = new PushManager();

    private Class<?> pushServiceClass;
    private Class<?> pushIntentServiceClass;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** Keeps the app's push service class; with no push server it is never started. */
    public void initialize(Context context, Class<?> userPushServiceClass) {
        pushServiceClass = userPushServiceClass;
        Log.i(TAG, "initialize: " + userPushServiceClass + " (no push server in this build)");
    }

    /** Keeps the class that would receive the client id and the push messages. */
    public void registerPushIntentService(Context context, Class<?> userIntentServiceClass) {
        pushIntentServiceClass = userIntentServiceClass;
        Log.i(TAG, "registerPushIntentService: " + userIntentServiceClass);
    }
}
