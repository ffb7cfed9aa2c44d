/*
 * Handles intents from the push SDK on the IntentService worker thread, one at a time. A client id
 * goes to the static cidCallBack and a payload becomes a notification. Both static fields must be
 * set before messages arrive, or the id is dropped and no notification is shown.
 */
package com.king.librarys.thirdlib.pushlib;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import org.json.JSONObject;

/**
 * Receives what the push SDK hands to the app (PushManager.registerPushIntentService):
 * <ul>
 * <li>extra "clientid": this device's push client id, passed to {@link #cidCallBack};</li>
 * <li>extra "payload": a message JSON {"Title", "Content", "SetID"}, shown as a notification that
 * opens {@link #type} with the extras "fromPush" = true and "SetID".</li>
 * </ul>
 */
public class PushGeTuiIntentService extends IntentService {

    public static final String EXTRA_CLIENT_ID = "clientid";
    public static final String EXTRA_PAYLOAD = "payload";
    private static final String CHANNEL_ID = "push";

    /**
     * Gets the push client id once the SDK has registered.
     */
    public static CidCallBack cidCallBack;

    /**
     * The activity a push notification opens.
     */
    public static Class<?> type;

    public interface CidCallBack {
        void onCid(String pushCid);
    }

    public PushGeTuiIntentService() {
        super("PushGeTuiIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // IntentService can hand over a null intent, which is ignored.
        if (intent == null) {
            return;
        }
        String clientId = intent.getStringExtra(EXTRA_CLIENT_ID);
        if (!TextUtils.isEmpty(clientId) && cidCallBack != null) {
            cidCallBack.onCid(clientId);
        }
        // One intent can carry both a client id and a payload, and each is handled on its own.
        String payload = intent.getStringExtra(EXTRA_PAYLOAD);
        if (!TextUtils.isEmpty(payload)) {
            showNotification(payload);
        }
    }

    private void showNotification(String payload) {
        if (type == null) {
            return;
        }
        JSONObject message;
        try {
            // A payload that is not valid JSON is logged and dropped without a notification.
            message = new JSONObject(payload);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        Intent open = new Intent(this, type);
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        open.putExtra("fromPush", true);
        // SetID becomes a null extra when the payload lacks it; Title and Content fall back to
        // empty strings through optString.
        open.putExtra("SetID", message.optString("SetID", null));
        // The low 16 bits of the clock, 0 to 65535, serve as both request code and notification
        // id. For example, a time of 0x12345 ms gives 0x2345 = 9029, so pushes at different times
        // usually get separate notifications and separate PendingIntent extras.
        int requestCode = (int) (System.currentTimeMillis() & 0xffff);
        // Android 12 and later require a PendingIntent to state mutability; FLAG_UPDATE_CURRENT
        // replaces the extras of a matching earlier one.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, requestCode, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from Android O; creating the same id again keeps the existing
            // channel.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "push", NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(getApplicationInfo().icon != 0 ? getApplicationInfo().icon : android.R.drawable.stat_notify_chat)
                .setContentTitle(message.optString("Title"))
                .setContentText(message.optString("Content"))
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        manager.notify(requestCode, builder.build());
    }
}
