/*
 * Shows short or long messages as a Toast, or, when the app's notifications are disabled, as a
 * Snackbar over the Activity's content view. The ToastString and ToastStringLong methods share one
 * static Toast: it is created on first use from the application context and later only has its
 * text and duration changed. showToast also keeps the last text and the time of the previous call.
 * reset drops the shared Toast so the next call creates a fresh one.
 */
package com.cylafen.kinsun.ui.core.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.design.widget.Snackbar;
import android.support.v4.app.NotificationManagerCompat;
import android.view.View;
import android.widget.Toast;

import com.cylafen.zalrino.ui.core.R;
import com.cylafen.kinsun.ui.core.CylafenCoreApplication;

public class ToastUtil {
    /**
     * Shared by every method except toastShow; it is built from the application context, so it
     * does not keep an Activity alive.
     */
    static Toast toast = null;
    /**
     * Last text shown by showToast; only that method reads or writes it, and it stays null until
     * showToast first gets different text while a Toast already exists.
     */
    private static String oldMsg;
    private static long oneTime = 0;
    private static long twoTime = 0;

    public static void toastShow(final String msg) {
        // The message goes to whichever Activity the application reports as current; if there is
        // none, nothing is shown at all.
        final Activity activity = CylafenCoreApplication.getInstance().currentActivity();
        if (activity != null && !isNotificationsEnabled(activity)) {
            showSnackBar(activity, msg, 1000);
            return;
        }
        if (activity != null) {
            // Posting to the UI thread lets this be called from a background thread; the Activity
            // is looked up again when the Runnable runs, and this path builds a new Toast instead
            // of using the shared one.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(CylafenCoreApplication.getInstance().currentActivity(), msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    public static void ToastString(Context context, String msg) {
        // The notification check runs before the null checks, so a disabled-notification state
        // wins; with a non-Activity context the Snackbar path shows nothing and the method still
        // returns.
        if (context != null && !isNotificationsEnabled(context)) {
            showSnackBar(context, msg, 1000);
            return;
        }
        if (context == null || null == msg) {
            return;
        }
        // The first call creates the shared Toast; later calls only change its text and duration,
        // so a new message replaces the one on screen instead of queuing behind it.
        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    public static void ToastString(Context context, int resId) {
        if (context != null && !isNotificationsEnabled(context)) {
            showSnackBar(context, context.getString(resId), 1000);
            return;
        }
        if (context == null) {
            return;
        }
        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), resId, Toast.LENGTH_SHORT);
        } else {
            toast.setText(resId);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    /**
     * 連续点击吐司提示
     */
    public static void showToast(Context context, String msg) {
        try {
            // The first call creates and shows the Toast and records the time; later calls compare
            // the current time with the time stored by the previous call.
            if (toast == null) {
                toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
                toast.show();
                oneTime = System.currentTimeMillis();
            } else {
                twoTime = System.currentTimeMillis();

                if (toast == null) {
                    toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
                }

                // The same text as last time is set again and shown; new text is remembered and
                // set first.
                if (msg != null && msg.equals(oldMsg)) {
                    toast.setText(msg);
                    // Repeated identical text is shown again only if the clock has moved on since
                    // the previous call's timestamp; two calls within the same millisecond show it
                    // once.
                    if (twoTime - oneTime > 0) {
                        toast.show();
                    }
                } else {
                    oldMsg = msg;
                    toast.setText(msg);
                    toast.show();
                }
            }
            // Stores this call's time as the previous time for the next call.
            oneTime = twoTime;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void ToastStringLong(Context context, int resId) {
        if (context != null && !isNotificationsEnabled(context)) {
            // The long variants give the Snackbar 3000 ms instead of 1000 ms and set LENGTH_LONG
            // on the shared Toast.
            showSnackBar(context, context.getString(resId), 3000);
            return;
        }
        if (context == null) {
            return;
        }
        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), resId, Toast.LENGTH_LONG);
        } else {
            toast.setText(resId);
            toast.setDuration(Toast.LENGTH_LONG);
        }
        toast.show();
    }

    public static void ToastStringLong(Context context, String msg) {
        if (context != null && !isNotificationsEnabled(context)) {
            showSnackBar(context, msg, 3000);
            return;
        }
        if (context == null || null == msg) {
            return;
        }
        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_LONG);
        } else {
            toast.setText(msg);
            toast.setDuration(Toast.LENGTH_LONG);
        }
        toast.show();
    }

    /**
     * The check uses the application context, so the answer concerns the whole app, not the
     * Activity passed in.
     */
    public static boolean isNotificationsEnabled(Context context) {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context.getApplicationContext());
        return notificationManager.areNotificationsEnabled();
    }

    private static void showSnackBar(Context context, String message, int duration) {
        // Only an Activity has a window to attach to, so for any other Context the message is
        // silently dropped.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            View decorView = activity.getWindow().getDecorView();
            View view = decorView.findViewById(android.R.id.content);
            Snackbar snackbar = Snackbar.make(view, message, duration);
            // The colour is set on the Snackbar's own view, so it changes the background of this
            // one Snackbar only.
            snackbar.getView().setBackgroundColor(context.getResources().getColor(R.color.core_base_ui_dialog_toast_bg));
            snackbar.setActionTextColor(Color.BLACK);
            snackbar.show();
        }

    }

    public static void reset() {
        // After this, the next ToastString, ToastStringLong or showToast call creates a new Toast,
        // which for showToast also counts as its first call again.
        toast = null;
    }
}
