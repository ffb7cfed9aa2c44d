/*
 * Shows a loading indicator as a plain Dialog kept in a field, with a rotating image and a message
 * line. showDialog inflates and styles the dialog once, then shows it only when the context is an
 * Activity that is not finishing; in any other case it drops the reference. hideDialog dismisses
 * only a showing dialog, while dismissDialog dismisses any held one. Both clear the field, so the
 * next showDialog builds a fresh dialog. setText changes the message on the view inflated last.
 */
package com.cylafen.kinsun.core.loading;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylafen.zalrino.core.R;

/**
 * 默认Loading
 */
public class DefaultDialogLoading implements LoadingInterface {
    /**
     * Kept between calls; null means the next showDialog inflates a new one. hideDialog,
     * dismissDialog and a non-Activity context clear it.
     */
    Dialog dialog;
    TextView tv_msg;

    public void showDialog(Context context, String msg, boolean isCancelable) {
        // A null context returns at once and leaves any held dialog as it is.
        if (context == null) {
            return;
        }
        // With isCancelable true, any showing dialog is dismissed and dropped first, so a fresh one
        // is built with the new message. With false, a held dialog is reused and only its text
        // changes.
        if (isCancelable) {
            hideDialog();
        }

        if (dialog == null) {
            dialog = new Dialog(context, R.style.Cylafen_Core_CustomDialog);
            statusBarDialogTransparent(dialog);
            View view = LayoutInflater.from(context).inflate(R.layout.cylafen_core_load, null);
            // tv_msg always points at this layout's view. When msg is empty, the layout's own
            // text is shown.
            tv_msg = (TextView) view.findViewById(R.id.tv_msg);
            if (!TextUtils.isEmpty(msg)) {
                tv_msg.setText(msg);
            }
            ImageView img_load = (ImageView) view.findViewById(R.id.img_load);
            RotateAnimation animation = (RotateAnimation) AnimationUtils.loadAnimation(context, R.anim.cylafen_core_refresh);
            img_load.setAnimation(animation);
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            // A dim amount of 0 leaves the screen behind the loader undimmed.
            lp.dimAmount = 0f;
            dialog.getWindow().setAttributes(lp);
            // The back key and outside touches never cancel the dialog, whatever isCancelable is,
            // so it closes only through hideDialog or dismissDialog.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(view);
        } else {
            setText(msg);
        }
        // Showing needs a live Activity window, and errors from show() are swallowed. For any
        // other context the dialog is not shown and the field is cleared, so the next call
        // inflates again.
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            try {
                // The check matters when a held dialog is reused with isCancelable false and may
                // already be visible.
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            } catch (Throwable e) {
            }
        } else {
            dialog = null;
        }
    }

    @Override
    public void showDialog(Context context, String msg) {
        // Always passes true, so a showing dialog is dismissed and rebuilt with the new message.
        showDialog(context, msg, true);
    }

    public void setText(String msg) {
        if (tv_msg != null) {
            tv_msg.setText(msg);
        }
    }

    @Override
    public void hideDialog() {
        try {
            // Only a showing dialog is dismissed and cleared; a held dialog that is not showing
            // stays held and is reused by the next showDialog.
            if (null != dialog && dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
        } catch (Throwable e) {
        }
    }

    @Override
    public void dismissDialog() {
        try {
            // Unlike hideDialog, this releases the held dialog whether or not it is showing.
            if (null != dialog) {
                dialog.dismiss();
                dialog = null;
            }
        } catch (Throwable e) {
        }
    }

    /**
     * On Lollipop and later it makes the status bar transparent and lets the content lay out
     * behind it; older versions get the translucent-status flag instead. The dialog must already
     * have a window.
     */
    public static void statusBarDialogTransparent(Dialog dialog) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog.getWindow().setStatusBarColor(Color.TRANSPARENT);
            dialog.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            );
        } else {
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
