// Stand-in for ShareSDK's Platform (cn.sharesdk.framework), one social platform. Nothing leaves the machine: a share is
// handed straight back to the platform's listener (onComplete, with the platform and the content), and signing in,
// which needs the platform's own client app, ends with onError as ShareSDK reports a missing client.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public abstract class Platform {
    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;
    private boolean ssoDisabled;

    /** The platform's name, the key {@link ShareSDK#getPlatform(String)} finds it by. */
    public abstract String getName();

    /** Name of the platform's client app, used in the error a sign-in reports. */
    protected abstract String getClientName();

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** True turns single sign-on through the client app off, leaving the web sign-in. */
    public void SSOSetting(boolean disable) {
        ssoDisabled = disable;
    }

    public void removeAccount(boolean removeCookie) {
        db.removeAccount();
    }

    public PlatformDb getDb() {
        return db;
    }

    /**
     * Asks for the signed-in user's profile. That needs the platform's client app and its servers, neither of which
     * is here, so the listener gets onError.
     */
    public void showUser(String account) {
        final Throwable error = new IllegalStateException(getClientName() + " client is not installed");
        deliver(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(Platform.this, ACTION_USER_INFOR, error);
                }
            }
        });
    }

    /** Shares the content: the listener gets onComplete with this platform and the content handed in. */
    public void share(final ShareParams params) {
        deliver(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onComplete(Platform.this, ACTION_SHARE, params.toMap());
                }
            }
        });
    }

    private static void deliver(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    /** The content of one share, by ShareSDK's key names (title, text, url, imagePath ...). */
    public static class ShareParams {
        private final HashMap<String, Object> params = new HashMap<>();

        public void set(String key, Object value) {
            params.put(key, value);
        }

        public Object get(String key) {
            return params.get(key);
        }

        public HashMap<String, Object> toMap() {
            return new HashMap<>(params);
        }
    }
}
