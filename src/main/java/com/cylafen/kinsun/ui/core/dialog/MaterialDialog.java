/*
 * Static helpers that show dialogs and prompt windows on the application's current activity, plus
 * a small per-day click counter. Most methods look up the activity through CylafenCoreApplication
 * and return early, or return null, when there is none. They then build either a
 * CylafenCoreDialogBuilder chain or an AlertDialog with an inflated layout, size its window from
 * the display metrics, and wire button clicks to the caller's listeners and to dismissal. The
 * guide and share dialogs report clicks by posting EventMessage codes through EventBusUtils, and
 * some guide buttons call upData. upData keeps per-day click counts per button type as a Gson JSON
 * list saved through DatabaseUtil under "StatisticalData". The only shared state is the static
 * date formatter used for those day keys.
 */
package com.cylafen.kinsun.ui.core.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.king.percent.support.PercentLinearLayout;
import com.cylafen.zalrino.ui.core.R;
import com.cylafen.kinsun.core.util.EventMessage;
import com.cylafen.kinsun.net.core.StatisticalDataEntity;
import com.cylafen.kinsun.ui.core.CylafenCoreApplication;
import com.cylafen.kinsun.ui.core.util.DatabaseUtil;
import com.cylafen.kinsun.ui.core.util.EventBusUtils;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;

/**
 * All members are static, so callers never create an instance; each call builds and configures its
 * own dialog.
 */
public class MaterialDialog {

    /**
     * Produces the day key for upData. Entries are matched by comparing these strings for
     * equality, so changing the pattern would stop already stored entries from ever matching
     * today's key. One instance is shared by every call.
     */
    private static SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * 一行提示的 Dialog
     *
     * @param body
     * @param duration
     */
    public static void showOneLineTipDialog(String body, long duration) {
        // The activity is resolved at call time; when none is current nothing is shown and no
        // dismissal is scheduled.
        Activity appActivity = CylafenCoreApplication.getInstance().currentActivity();
        if (appActivity != null) {
            // A null title leaves only the message line, which is what distinguishes this from
            // showTipDialog.
            final CylafenCoreDialogBuilder dialogBuilder = CylafenCoreDialogBuilder.getInstance(appActivity);
            dialogBuilder
                    .withTitle(null)
                    .withMessage(body)
                    .withEffect(CylafenCoreEffectstype.Fadein)
                    .isCancelable(false)
                    .isCancelableOnTouchOutside(false)
                    .show();
            // The Handler is bound to the main looper, so the dismissal runs on the UI thread
            // after duration milliseconds. A zero or negative duration is treated by Handler as no
            // delay, and the runnable keeps dialogBuilder reachable until it runs.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                public void run() {
                    //execute the task
                    dialogBuilder.dismiss();

                }
            }, duration);
        }

    }

    /**
     * 有标题，显示一段时间后消失
     *
     * @param title
     * @param body
     * @param duration
     */
    public static void showTipDialog(String title, String body, long duration) {
        // Same flow as the one-line variant, with a title shown above the body.
        Activity appActivity = CylafenCoreApplication.getInstance().currentActivity();
        if (appActivity != null) {
            final CylafenCoreDialogBuilder dialogBuilder = CylafenCoreDialogBuilder.getInstance(appActivity);
            dialogBuilder.withTitle(title)
                    .withMessage(body)
                    .isCancelable(false)
                    .withEffect(CylafenCoreEffectstype.Fadein)
                    .isCancelableOnTouchOutside(false)
                    .show();
            // The dialog closes only when this posted runnable fires, duration milliseconds later
            // on the main thread.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                public void run() {
                    //execute the task
                    dialogBuilder.dismiss();

                }
            }, duration);
        }
    }


    /**
     * This delegates with autoDismiss true, so the overload it calls dismisses on click.
     */
    public static void showSureDialog(String title, String body, final View.OnClickListener ok) {
        showSureDialog(title, body, ok, true);
    }

    /**
     * 显示 一个按钮的dialog
     *
     * @param title
     * @param body
     * @param ok
     * @return
     */
    public static CylafenCoreDialogBuilder showSureDialog(String title, String body, final View.OnClickListener ok, boolean autoDismiss) {
        // The builder is returned so a caller can close the dialog itself, which is the only way
        // it closes when autoDismiss is false. The result is null when no activity is current, so
        // callers must check it before use.
        Activity appActivity = CylafenCoreApplication.getInstance().currentActivity();
        if (appActivity != null) {
            final CylafenCoreDialogBuilder dialogBuilder = CylafenCoreDialogBuilder.getInstance(appActivity);
            dialogBuilder
                    .withTitle(title)
                    .withMessage(body)
                    .withDuration(700)
                    .withEffect(CylafenCoreEffectstype.Fadein)
                    .isCancelable(false)
                    .isCancelableOnTouchOutside(false)
                    .withButton1Text("确定")
                    .setButton1Click(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // ok runs first, then the dialog is dismissed when autoDismiss is
                            // true. A null ok is skipped.
                            if (ok != null)
                                ok.onClick(v);
                            if (autoDismiss)
                                dialogBuilder.dismiss();
                        }
                    }).show();
            return dialogBuilder;
        }
        return null;
    }

    /**
     * 显示 一个按钮的dialog
     *
     * @param title
     * @param body
     * @param text
     * @param ok
     */
    public static void showOneButtonDialog(String title, String body, String text, final View.OnClickListener ok) {
        // Fixes autoDismiss to true and discards the builder returned by the delegate.
        showOneButtonDialog(title, body, text, ok, true);
    }

    /**
     * 显示 一个按钮的dialog
     *
     * @param title
     * @param body
     * @param text
     * @param ok
     * @return
     */
    public static CylafenCoreDialogBuilder showOneButtonDialog(Activity activity, String title, String body, String text, final View.OnClickListener ok, boolean autoDismiss) {
        // Uses the caller's activity instead of looking one up; a null activity shows nothing and
        // yields null. The label for the single button comes from text rather than a fixed string.
        if (activity != null) {
            final CylafenCoreDialogBuilder dialogBuilder = CylafenCoreDialogBuilder.getInstance(activity);
            dialogBuilder
                    .withTitle(title)
                    .withMessage(body)
                    .withDuration(700)
                    .withEffect(CylafenCoreEffectstype.Fadein)
                    .isCancelable(false)
                    .isCancelableOnTouchOutside(false)
                    .withButton1Text(text)
                    .setButton1Click(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The callback runs while the dialog is still open; with autoDismiss
                            // false the button never closes it, and the caller must dismiss the
                            // returned builder.
                            if (ok != null)
                                ok.onClick(v);
                            if (autoDismiss)
                                dialogBuilder.dismiss();
                        }
                    }).show();
            return dialogBuilder;
        }
        return null;
    }


    /**
     * 显示 一个按钮的dialog
     *
     * @param title
     * @param body
     * @param text
     * @param ok
     * @return
     */
    public static CylafenCoreDialogBuilder showOneButtonDialog(String title, String body, String text, final View.OnClickListener ok, boolean autoDismiss) {
        // Passes the current activity through, so a missing activity gives null exactly as the
        // Activity overload does.
        return showOneButtonDialog(CylafenCoreApplication.getInstance().currentActivity(), title, body, text, ok, autoDismiss);
    }

    public static void showSureAndCancelDialog(String title, String body, final View.OnClickListener cancel, final View.OnClickListener ok) {
        // Always closes on either button and drops the returned builder.
        showSureAndCancelDialog(title, body, cancel, ok, true);
    }

    /**
     * 2个按钮
     *
     * @param title
     * @param body
     * @param cancel
     * @param ok
     * @return
     */
    public static CylafenCoreDialogBuilder showSureAndCancelDialog(String title, String body, final View.OnClickListener cancel, final View.OnClickListener ok, boolean autoDismiss) {
        // Button 1 gets the fixed confirm label and ok, and button 2 gets the fixed cancel label
        // and cancel; only the callbacks vary between calls.
        Activity appActivity = CylafenCoreApplication.getInstance().currentActivity();
        if (appActivity != null) {
            final CylafenCoreDialogBuilder dialogBuilder = CylafenCoreDialogBuilder.getInstance(appActivity);
            dialogBuilder
                    .withTitle(title)
                    .withMessage(body)
                    .withDuration(700)
                    .withEffect(CylafenCoreEffectstype.Fadein)
                    .isCancelable(false)
                    .isCancelableOnTouchOutside(false)
                    .withButton1Text("确认")
                    .withButton2Text("取消")
                    .setButton1Click(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Each button runs only its own callback. A null callback is skipped,
                            // and the button still dismisses when autoDismiss is true.
                            if (ok != null)
                                ok.onClick(v);

                            if (autoDismiss)
                                dialogBuilder.dismiss();
                        }
                    }).setButton2Click(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cancel != null)
                        cancel.onClick(v);
                    if (autoDismiss)
                        dialogBuilder.dismiss();
                }
            }).show();
            return dialogBuilder;
        }
        return null;
    }

    public static void showTwoButtonDialog(String title, String body, String cancelText, final View.OnClickListener cancel, String okText, final View.OnClickListener ok) {
        // Delegates with autoDismiss true and ignores the returned builder.
        showTwoButtonDialog(title, body, cancelText, cancel, okText, ok, true);
    }


    /**
     * 显示两个按钮的dialog
     *
     * @param title      顶部显示的标题
     * @param body       正文内容
     * @param cancelText 取消文字
     * @param cancel     取消回调
     * @param okText     确认文字
     * @param ok         确认回调
     * @return 对应的dialog
     */
    public static CylafenCoreDialogBuilder showTwoButtonDialog(Activity activity, String title, String body, String cancelText, final View.OnClickListener cancel, String okText, final View.OnClickListener ok, boolean autoDismiss) {
        // okText and ok go to button 1, and cancelText and cancel go to button 2, the reverse of
        // the parameter order. Swapping arguments at a call site therefore swaps which label runs
        // which callback. A null activity returns null without showing anything.
        if (activity != null) {
            final CylafenCoreDialogBuilder dialogBuilder = CylafenCoreDialogBuilder.getInstance(activity);
            dialogBuilder
                    .withTitle(title)
                    .withMessage(body)
                    .withDuration(700)
                    .withEffect(CylafenCoreEffectstype.Fadein)
                    .isCancelable(false)
                    .isCancelableOnTouchOutside(false)
                    .withButton1Text(okText)
                    .withButton2Text(cancelText)
                    .setButton1Click(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ok != null)
                                ok.onClick(v);

                            if (autoDismiss)
                                dialogBuilder.dismiss();
                        }
                    }).setButton2Click(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cancel != null)
                        cancel.onClick(v);
                    if (autoDismiss)
                        dialogBuilder.dismiss();
                }
            }).show();
            return dialogBuilder;
        }
        return null;
    }


    /**
     * 显示两个按钮的dialog
     *
     * @param title
     * @param body
     * @param cancelText
     * @param cancel
     * @param okText
     * @param ok
     * @return 对应的dialog
     */
    public static CylafenCoreDialogBuilder showTwoButtonDialog(String title, String body, String cancelText, final View.OnClickListener cancel, String okText, final View.OnClickListener ok, boolean autoDismiss) {
        // Resolves the current activity and passes it through; null propagates as a null result.
        return showTwoButtonDialog(CylafenCoreApplication.getInstance().currentActivity(), title, body, cancelText, cancel, okText, ok, autoDismiss);
    }

    /**
     * 显示  公共的 提示
     */
    public static void showCommonExpectDialog() {

        final Activity activity = CylafenCoreApplication.getInstance().currentActivity();

        // Without a current activity nothing is shown.
        if (activity == null)
            return;
        // show() is called before setContentView so the inflated view replaces the content
        // AlertDialog installs when it is first shown. A view set before show() would be
        // overwritten by that step.
        final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.Core_Common_Custom_Dialog).create();
        // Both the back key and a touch outside close it, in addition to the image click below.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();

        // Inflated with a null root, so the layout_* attributes on the XML root are not applied to
        // any parent.
        View view = LayoutInflater.from(activity).inflate(R.layout.core_common_expect_dialog, null, false);

        ImageView ivExpectImg = view.findViewById(R.id.iv_expect_img);

        // Tapping the image closes the dialog from inside its content.
        ivExpectImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(view);
    }

    /**
     * 显示  公共的 提示
     */
    public static void showCommonExpectDialog(Context context) {

        // Same as the overload above, but it uses the given context without a null or finishing
        // check. The context must be able to host a dialog window, such as an Activity, or show()
        // fails.
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.Core_Common_Custom_Dialog).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();

        View view = LayoutInflater.from(context).inflate(R.layout.core_common_expect_dialog, null, false);

        ImageView ivExpectImg = view.findViewById(R.id.iv_expect_img);

        ivExpectImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(view);
    }

    /**
     * 显示 toast
     */
    public static void showCommonToastDialog(String msg, final int delayMillis) {
        // Returns without showing anything when no activity is current.
        final Activity activity = CylafenCoreApplication.getInstance().currentActivity();
        if (activity == null)
            return;
        final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.Core_Common_Custom_Dialog).create();
        // The window exists as soon as the dialog is created, so it can be fetched here even
        // though gravity and attributes are applied only after show().
        Window win = dialog.getWindow();

        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();

        // With bottom gravity, params.y below is an upward offset from the bottom edge.
        win.setGravity(Gravity.BOTTOM | Gravity.CENTER);

        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        int sw;
        // sw is the shorter screen side, so the offset is the same in portrait and landscape.
        if (screenWidth < screenHeight) {
            sw = screenWidth;
        } else {
            sw = screenHeight;
        }

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Example: on a 1080x1920 display sw is 1080, and the message sits (int)(0.18 × 1080) =
        // 194 pixels above the bottom edge.
        params.y = (int) (sw * 0.18f);
        // A zero dim amount leaves the activity behind undimmed, so the window looks like a toast
        // rather than a modal dialog.
        params.dimAmount = 0.0f;

        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);

        // The layout is inflated after the window attributes are set; wrap-content width and
        // height then size the window to this message view.
        View view = LayoutInflater.from(activity).inflate(R.layout.core_base_ui_toast_layout, null, false);

        TextView tvMsg = view.findViewById(R.id.tv_msg);
        tvMsg.setText(msg);

        dialog.setContentView(view);

        // Dismisses on the main thread after delayMillis, whether or not the user already closed
        // it by tapping outside or pressing back.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            public void run() {
                //execute the task
                dialog.dismiss();
            }
        }, delayMillis);
    }

    /**
     * 保护眼睛提示信息 dialog
     *
     * @return
     */
    public static AlertDialog showProtectEyeTipsDialog(Activity activity, int minute, final View.OnClickListener listener) {
        // Only a null argument falls back to the current activity, and only that fallback is
        // rejected when it is finishing. A passed-in activity is used without the finishing check.
        if (activity == null) {
            activity = CylafenCoreApplication.getInstance().currentActivity();
            if (activity == null)
                return null;
            else {
                if (activity.isFinishing()) return null;
            }
        }
        final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.Core_Protect_Eye_Dialog).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();

        Window win = dialog.getWindow();
        win.setGravity(Gravity.BOTTOM);

        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

        // sw is the shorter side and sh the longer side, whichever way the display reports its
        // width and height.
        int sw, sh;
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        if (screenWidth < screenHeight) {
            sw = screenWidth;
        } else {
            sw = screenHeight;
        }

        if (screenWidth > screenHeight) {
            sh = screenWidth;
        } else {
            sh = screenHeight;
        }

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();

        View view;
        // Portrait uses width = shorter side and height = longer side. Landscape swaps them and
        // inflates the horizontal layout, so the window covers the screen either way. Example: a
        // 1920x1080 landscape display gives sw 1080 and sh 1920, so the window is 1920 wide and
        // 1080 high.
        int hv = activity.getResources().getConfiguration().orientation;
        params.width = sw;
        params.height = sh;
        if (hv == Configuration.ORIENTATION_LANDSCAPE) {//横屏
            params.width = sh;
            params.height = sw;
            view = LayoutInflater.from(activity).inflate(R.layout.core_base_dialog_protect_eye_tips_horizontal, null, false);
        } else {
            view = LayoutInflater.from(activity).inflate(R.layout.core_base_dialog_protect_eye_tips, null, false);
        }
        dialog.getWindow().setAttributes(params);

        // Both layout variants must define these three ids, since the views are looked up the same
        // way for either orientation.
        ImageView ivClose = view.findViewById(R.id.iv_close);
        TextView tvMinutes = view.findViewById(R.id.tv_minutes);
        Button btnKnow = view.findViewById(R.id.btn_know);

        // Appending an empty string turns the int into text. Passing the int directly to setText
        // would be taken as a string resource id.
        tvMinutes.setText(minute + "");

        // listener is invoked here and in the button below without a null check, so callers must
        // pass a non-null listener. It runs before the dialog is dismissed.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        btnKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });

        dialog.setContentView(view);

        // Returned so the caller can close or inspect the dialog; null is returned only on the
        // fallback path when no usable activity exists.
        return dialog;
    }

    /**
     * 公共的 2个按钮
     *
     * @param body
     * @param leftListener 对应显示在对话框左边的按钮的回调
     */
    public static void showCommonTwoButtonDialog(String body, final View.OnClickListener leftListener) {
        // Passes null labels, so both buttons keep the text defined in the layout. Only the left
        // button gets a callback, and the right button just dismisses.
        showCommonTwoButtonDialog(body, null, leftListener, null, null);
    }

    /**
     * @param body
     * @param leftText      左
     * @param leftListener
     */
    public static void showCommonTwoButtonDialog(String body, String leftText, final View.OnClickListener leftListener) {
        // Sets the left label and callback; the right button keeps its layout text and only
        // dismisses.
        showCommonTwoButtonDialog(body, leftText, leftListener, null, null);
    }

    /**
     * 显示 公库 的2个按钮的dialog
     *
     * @param body
     * @param leftListener  对应显示在对话框左边的按钮的回调
     * @param rightListener 对应显示在对话框右边的按钮的回调
     */
    public static void showCommonTwoButtonDialog(String body, final View.OnClickListener leftListener, final View.OnClickListener rightListener) {
        // Both callbacks are given, and both labels stay as defined in the layout.
        showCommonTwoButtonDialog(body, null, leftListener, null, rightListener);
    }

    /**
     * 显示 公库 的2个按钮的dialog
     *
     * @param body
     * @param leftText      左边的文字text
     * @param leftListener  对应显示在对话框左边的按钮的回调
     * @param rightText     右边的文字text
     * @param rightListener 对应显示在对话框右边的按钮的回调
     */
    public static void showCommonTwoButtonDialog(String body, String leftText, final View.OnClickListener leftListener, String rightText, final View.OnClickListener rightListener) {
        // Full form that the three shorter overloads delegate to; a missing activity shows
        // nothing.
        Activity activity = CylafenCoreApplication.getInstance().currentActivity();
        if (activity == null)
            return;
        final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.Core_Common_Custom_Dialog).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();

        Window win = dialog.getWindow();
        win.setGravity(Gravity.CENTER);

        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();

        int sw;
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        if (screenWidth < screenHeight) {
            sw = screenWidth;
        } else {
            sw = screenHeight;
        }

        // Width is 67.2% of the shorter side, so it does not grow in landscape. Example: sw 1080
        // gives (int) 725.76 = 725 pixels, and the height wraps the content.
        params.width = (int) (sw * 0.672);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);

        // The layout must provide tv_message, btn_left and btn_right, which are used below.
        View view = LayoutInflater.from(activity).inflate(R.layout.core_base_dialog_common, null, false);

        TextView tvMessage = view.findViewById(R.id.tv_message);
        Button btnLeft = view.findViewById(R.id.btn_left);
        Button btnRight = view.findViewById(R.id.btn_right);
        tvMessage.setText(body);
        // A null or empty text leaves the label from the layout unchanged.
        if (!TextUtils.isEmpty(leftText)) {
            btnLeft.setText(leftText);
        }
        if (!TextUtils.isEmpty(rightText)) {
            btnRight.setText(rightText);
        }
        // Each button dismisses on every click, after running its callback when one was given.
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (leftListener != null) {
                    leftListener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rightListener != null) {
                    rightListener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
    }

    /**
     * 显示 公库 的2个按钮的dialog
     *
     * @param body
     * @param leftText      左边的文字text
     * @param leftListener  对应显示在对话框左边的按钮的回调
     * @param rightText     右边的文字text
     * @param rightListener 对应显示在对话框右边的按钮的回调
     */
    public static AlertDialog showCommonStyle2Dialog(String body, String leftText, final View.OnClickListener leftListener, String rightText, final View.OnClickListener rightListener) {
        // Same flow as showCommonTwoButtonDialog but with another layout, a 75% width, and
        // cancelling by back key or outside touch turned off. It closes only through its buttons
        // or through the returned dialog, and returns null when no activity is current.
        Activity activity = CylafenCoreApplication.getInstance().currentActivity();
        if (activity == null)
            return null;
        final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.Core_Common_Custom_Dialog).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();

        Window win = dialog.getWindow();
        win.setGravity(Gravity.CENTER);

        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();

        int sw;
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        if (screenWidth < screenHeight) {
            sw = screenWidth;
        } else {
            sw = screenHeight;
        }

        // Example: sw 1080 gives (int) 810.0 = 810 pixels.
        params.width = (int) (sw * 0.75);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);

        View view = LayoutInflater.from(activity).inflate(R.layout.core_base_dialog_style2, null, false);

        TextView tvMessage = view.findViewById(R.id.tv_message);
        Button btnLeft = view.findViewById(R.id.btn_left);
        Button btnRight = view.findViewById(R.id.btn_right);
        tvMessage.setText(body);
        if (!TextUtils.isEmpty(leftText)) {
            btnLeft.setText(leftText);
        }
        if (!TextUtils.isEmpty(rightText)) {
            btnRight.setText(rightText);
        }
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (leftListener != null) {
                    leftListener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rightListener != null) {
                    rightListener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        return dialog;
    }

    /**
     * 引导 dialog
     *
     * @param type
     * @param title
     * @param body
     */
    public static void showGuideDialog(final int type, String title, String body, final String tvBottomMsg) {
        // type chooses both the layout and the variant. Type 6 uses the share-guide layout, type 0
        // the member layout, and any other type the general layout. The switch below then adjusts
        // labels, images and visibility, and the three listeners post events or record clicks
        // according to type.
        final Activity activity = CylafenCoreApplication.getInstance().currentActivity();
        if (activity == null)
            return;
        final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.Core_Common_Custom_Dialog).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();

        Window win = dialog.getWindow();

        win.setGravity(Gravity.CENTER);


        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();

        int sw, sh;
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        // Unlike the other dialogs, sw here is the raw screen width rather than the shorter side.
        // In landscape, the dialog and the button sizes derived from sw come out larger.
        sw = screenWidth;
        sh = screenHeight;
        View view = null;

        params.width = sw;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        dialog.getWindow().setAttributes(params);

        // These start as null because each layout provides a different set. For type 6, imgTop,
        // tvTitle, tvTop and imgTop1 stay null, and the switch has no case 6 that would touch
        // them.
        ImageView imgTop = null;
        TextView tvTitle = null;
        Button btnSure = null;
        ImageView ivClose = null;
        TextView tvBotton = null;
        TextView tvTop = null;
        TextView tvBody = null;
        ImageView imgTop1 = null;
        if (type == 6) {
            view = LayoutInflater.from(activity).inflate(R.layout.core_action_guide_share_dialogbg, null, false);
            ivClose = view.findViewById(R.id.iv_close);
            tvBody = view.findViewById(R.id.tvBody);
            btnSure = view.findViewById(R.id.btnSure);
            tvBotton = view.findViewById(R.id.tvBottom);
            // Type 6 sets only the body; the bottom text keeps whatever its layout defines.
            tvBody.setText(body);
        } else {
            if (type == 0) {
                view = LayoutInflater.from(activity).inflate(R.layout.core_action_guide_dialog_member_layoutbg, null, false);
            } else {
                view = LayoutInflater.from(activity).inflate(R.layout.core_action_guide_dialogbg, null, false);
            }
            imgTop = view.findViewById(R.id.imgTop);
            imgTop1 = view.findViewById(R.id.imgTop1);
            ivClose = view.findViewById(R.id.iv_close);
            tvTitle = view.findViewById(R.id.tvTitle);
            tvBody = view.findViewById(R.id.tvBody);
            tvBotton = view.findViewById(R.id.tvBottom);
            tvTop = view.findViewById(R.id.tvTop);
            btnSure = view.findViewById(R.id.btnSure);

            // Title, body and bottom message are set first; some cases below then overwrite the
            // bottom text or the body.
            tvTitle.setText(title);
            tvBody.setText(body);
            tvBotton.setText(tvBottomMsg);
        }

        switch (type) {
            case 0:
                btnSure.setText("立即分享");
                imgTop.setBackgroundResource(R.drawable.core_base_img_membering);
                //设置Button的Margin
                int btnWidth = sw * 5026 / 10000;
                int btnHeight = sw * 1485 / 10000;
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(btnWidth, btnHeight);
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                // The margin is in raw pixels, not density-independent units, so it looks smaller
                // on denser screens.
                layoutParams.bottomMargin = 20;
                btnSure.setLayoutParams(layoutParams);
                // Type 0 shows only the image, title, body and button; its bottom text is hidden
                // even though tvBottomMsg is still posted on click.
                tvTop.setVisibility(View.GONE);
                imgTop1.setVisibility(View.GONE);
                tvBotton.setVisibility(View.GONE);
                break;
            case 1:
                btnSure.setText("立即延期");
                imgTop.setBackgroundResource(R.drawable.core_base_img_membering);
                tvBotton.setText("不了谢谢");
                tvBotton.setVisibility(View.VISIBLE);
                // Type 1 hides the close icon, so the bottom text and the button are the only ways
                // out besides back and outside touch.
                ivClose.setVisibility(View.GONE);
                tvTop.setVisibility(View.GONE);
                imgTop1.setVisibility(View.GONE);
                break;
            case 2:
                btnSure.setText("立即开通");
                imgTop.setBackgroundResource(R.drawable.core_base_img_member_finish);
                tvBotton.setText("分享并邀请注册获取7天会员");
                tvBotton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                tvBotton.setVisibility(View.VISIBLE);
                tvTop.setVisibility(View.GONE);
                imgTop1.setVisibility(View.GONE);
                break;
            case 4:
                imgTop.setVisibility(View.GONE);
                // Type 4 drops the top image for tvTop and uses a left-aligned bold title. Bold is
                // applied both through the typeface and through fake bold on the paint.
                tvTitle.setGravity(Gravity.LEFT);
                tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvTitle.getPaint().setFakeBoldText(true);
                btnSure.setText("马上邀请");
                tvBotton.setText("不了谢谢");
                tvBotton.setVisibility(View.VISIBLE);
                tvTop.setVisibility(View.VISIBLE);
                imgTop1.setVisibility(View.GONE);
                ivClose.setVisibility(View.GONE);
                break;
            case 5:
                imgTop.setVisibility(View.GONE);
                tvTop.setVisibility(View.GONE);
                imgTop1.setVisibility(View.VISIBLE);
                // Type 5 replaces the top image with imgTop1 and reuses the same button sizing as
                // type 0.
                tvBody.setGravity(Gravity.CENTER);
                imgTop1.setBackgroundResource(R.drawable.core_base_img_noebook);
                btnSure.setText("知道了");
                //设置Button的Margin
                int btnWidth2 = sw * 5026 / 10000;
                int btnHeight2 = sw * 1485 / 10000;
                RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(btnWidth2, btnHeight2);
                layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
                layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layoutParams2.bottomMargin = 20;
                btnSure.setLayoutParams(layoutParams2);
                ivClose.setVisibility(View.GONE);
                break;
            case 3:
            // Types 3 and 7 share all of the layout setup and differ only in the event their
            // button posts.
            case 7:
                imgTop.setBackgroundResource(R.drawable.core_base_img_membering);
                btnSure.setText("立即领取");
                tvBotton.setVisibility(View.INVISIBLE);
                tvBody.setGravity(Gravity.CENTER);
                tvBody.setText(Html.fromHtml(body));
                SpannableString spanString = new SpannableString(body);
                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#Fe8620"));
                // Colours the first six characters of body. body must be at least six characters
                // long, or setSpan throws IndexOutOfBoundsException.
                spanString.setSpan(span, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvBody.setText(spanString);
                tvTop.setVisibility(View.GONE);
                imgTop1.setVisibility(View.GONE);
                //设置Button的Margin
                int btnWidth7 = sw * 5026 / 10000;
                int btnHeight7 = sw * 1485 / 10000;
                RelativeLayout.LayoutParams layoutParams7 = new RelativeLayout.LayoutParams(btnWidth7, btnHeight7);
                layoutParams7.addRule(RelativeLayout.CENTER_HORIZONTAL);
                layoutParams7.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layoutParams7.bottomMargin = 20;
                btnSure.setLayoutParams(layoutParams7);
                break;
            // Type 6, and any type not listed, keeps the layout as inflated.
            default:
                break;
        }

        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Dismisses first, then reports the click by type. Type 5 and type 6 only close
                // the dialog.
                dialog.dismiss();
                switch (type) {
                    case 0:
                        // Type 0 forwards tvBottomMsg as the event payload.
                        EventBusUtils.post(new EventMessage<>(1012, tvBottomMsg));
                        break;
                    case 1:
                    case 2:
                        EventBusUtils.post(new EventMessage<>(1001, ""));
                        // Types 1 and 2 post the same event but are recorded as different button
                        // types, 1 and 3, under page "2".
                        if (type == 1) {
                            upData(activity, 1, "2");
                        } else if (type == 2) {
                            upData(activity, 3, "2");
                        }
                        break;
                    case 3:
                        EventBusUtils.post(new EventMessage<>(1000, ""));
                        break;
                    case 4:
                        EventBusUtils.post(new EventMessage<>(1024, ""));
                        // Type 4 records button type 4 under page "1".
                        upData(activity, 4, "1");
                        break;
                    case 5:
                        break;
                    case 7:
                        EventBusUtils.post(new EventMessage<>(1023, ""));
                        break;
                }
            }
        });

        // The close icon dismisses for every type and posts an event only for type 0. For types 1,
        // 4 and 5 it is hidden.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (type == 0) {
                    EventBusUtils.post(new EventMessage<>(1029, ""));
                }
            }
        });

        // Only types 1, 2 and 4 react to the bottom text; for any other type a click does nothing
        // and the dialog stays open. Types 1 and 4 record button type 2, under page "2" and page
        // "1" respectively.
        tvBotton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (type) {
                    case 1:
                        dialog.dismiss();
                        upData(activity, 2, "2");
                        break;
                    case 2:
                        dialog.dismiss();
                        EventBusUtils.post(new EventMessage<>(1011, ""));
                        break;
                    case 4:
                        dialog.dismiss();
                        upData(activity, 2, "1");
                        break;
                }
            }
        });
        dialog.setContentView(view);
    }

    /**
     * 分享（微信，朋友圈，QQ，QQ空间，取消）
     *
     * @param type
     */
    public static void shareDialog(final int type) {
        // type is passed through to postMessage, which chooses the event code. The four platform
        // rows differ only in the platform string they send.
        final Activity activity = CylafenCoreApplication.getInstance().currentActivity();
        if (activity == null)
            return;
        final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.Core_Common_Custom_Dialog).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();

        Window win = dialog.getWindow();

        win.setGravity(Gravity.CENTER);

        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();

        int sw, sh;
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        sw = screenWidth;
        sh = screenHeight;

        // The dialog takes the full screen width with content height, centred on screen.
        params.width = sw;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        dialog.getWindow().setAttributes(params);

        // The layout must contain the four platform rows and the cancel text view found below.
        View view = LayoutInflater.from(activity).inflate(R.layout.core_action_share_dialog_layout, null, false);
        PercentLinearLayout wxLayout = view.findViewById(R.id.wxLayout);
        PercentLinearLayout pyqLayout = view.findViewById(R.id.pyqLayout);
        PercentLinearLayout qqLayout = view.findViewById(R.id.qqLayout);
        PercentLinearLayout qqZoneLayout = view.findViewById(R.id.QQZoneLayout);
        TextView tvCancle = view.findViewById(R.id.tvCancle);
        wxLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postMessage(dialog, type, "Wechat");
            }
        });
        pyqLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postMessage(dialog, type, "WechatMoments");
            }
        });
        qqLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postMessage(dialog, type, "QQ");
            }
        });
        qqZoneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postMessage(dialog, type, "QZone");
            }
        });

        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Cancel posts its own event for any type, while platform clicks post only for
                // types 1 to 5.
                EventBusUtils.post(new EventMessage<>(1020, ""));
            }
        });
        dialog.setContentView(view);
    }

    /**
     * Always dismisses first. Types 1 to 5 each map to their own event code with the platform
     * string as payload, and any other type posts nothing.
     */
    private static void postMessage(AlertDialog dialog, int type, String platform) {
        dialog.dismiss();
        switch (type) {
            case 1:
                EventBusUtils.post(new EventMessage<>(1022, platform));
                break;
            case 2:
                EventBusUtils.post(new EventMessage<>(1025, platform));
                break;
            case 3:
                EventBusUtils.post(new EventMessage<>(1026, platform));
                break;
            case 4:
                EventBusUtils.post(new EventMessage<>(1031, platform));
                break;
            case 5:
                EventBusUtils.post(new EventMessage<>(1030, platform));
                break;
        }
    }

    /**
     * Records one click of buttonType for today in the JSON list stored under "StatisticalData".
     * An entry matches when both its button type and its date equal today's; a match has its count
     * increased, and otherwise a new entry with count 1 is appended. page only fills new entries
     * and plays no part in the match.
     */
    private static void upData(Activity activity, int buttonType, String page) {
        String string = DatabaseUtil.getString(activity, "StatisticalData");
        Date date = new Date(System.currentTimeMillis());
        // Today's date is formatted with the shared yyyy-MM-dd pattern, giving the key that stored
        // createDate values are compared against.
        String dateTime = simpleDateFormat.format(date);
        ArrayList<StatisticalDataEntity.DataEntity> dataEntities = new ArrayList<>();
        // When nothing is stored yet (a null or empty string), a one-element list is saved.
        if (string == null || string.equals("")) {
            dataEntities.add(addEntity(dateTime, buttonType, page));
            Gson gson = new Gson();
            String json = gson.toJson(dataEntities);
            DatabaseUtil.saveString(activity, "StatisticalData", json);
        } else {
            ArrayList<StatisticalDataEntity.DataEntity> listData = getListByJson(string, StatisticalDataEntity.DataEntity.class);
            // A stored string that fails to parse (null result) or holds an empty array skips the
            // loop, so this click is not saved.
            if (listData != null && listData.size() > 0) {
                // Trace: with stored [{type 1, today, count 2}], buttonType 1 increments the count
                // to 3 at i = 0. buttonType 2 misses at i = 0, which is also the last index, so
                // {type 2, today, count 1} is appended. Each write is followed by break, so at
                // most one save happens and appending inside the loop never runs the loop over the
                // new entry.
                for (int i = 0; i < listData.size(); i++) {
                    int button_type = listData.get(i).getButtonType();
                    if (button_type == buttonType) {
                        String createDate = listData.get(i).getCreateDate();
                        // Dates are compared as strings. An entry for the same button type from an
                        // earlier day stays as it is, and today gets a new entry.
                        if (createDate.equals(dateTime)) {
                            int clickCount = listData.get(i).getClickCount();
                            clickCount++;
                            listData.get(i).setClickCount(clickCount);
                            Gson gson = new Gson();
                            String json = gson.toJson(listData);
                            DatabaseUtil.saveString(activity, "StatisticalData", json);
                            break;
                        } else {
                            // A non-matching entry triggers an append only when it is the last
                            // one, so every earlier entry is checked for a match first.
                            if (i == listData.size() - 1) {
                                listData.add(addEntity(dateTime, buttonType, page));
                                Gson gson = new Gson();
                                String json = gson.toJson(listData);
                                DatabaseUtil.saveString(activity, "StatisticalData", json);
                                break;
                            }
                        }
                    } else {
                        if (i == listData.size() - 1) {
                            listData.add(addEntity(dateTime, buttonType, page));
                            Gson gson = new Gson();
                            String json = gson.toJson(listData);
                            DatabaseUtil.saveString(activity, "StatisticalData", json);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a fresh entry with a click count of 1 for the given day string, button type and page.
     */
    private static StatisticalDataEntity.DataEntity addEntity(String dateTime, int buttonType, String page) {
        StatisticalDataEntity.DataEntity dataEntity = new StatisticalDataEntity.DataEntity();
        dataEntity.setClickCount(1);
        dataEntity.setButtonType(buttonType);
        dataEntity.setCreateDate(dateTime);
        dataEntity.setPage(page);
        return dataEntity;
    }

    /**
     * Parses a JSON array by handing each element's text to Gson with clazz. E is whatever type
     * the caller assigns the result to and is not checked against clazz. Any exception is logged
     * and null is returned instead of a partial list, so callers must handle null as well as an
     * empty list; "[]" yields an empty list.
     */
    public static <T, E> ArrayList<E> getListByJson(String json, Class<T> clazz) {
        ArrayList<E> result = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                // getString gives the element's JSON text, which Gson maps onto clazz. A new Gson
                // instance is created for each element.
                E obj = new Gson().fromJson(array.getString(i), (Type) clazz);
                result.add(obj);
            }
        } catch (Exception e) {
            Log.e("HH", e.toString());
            result = null;
        }
        return result;
    }
}
