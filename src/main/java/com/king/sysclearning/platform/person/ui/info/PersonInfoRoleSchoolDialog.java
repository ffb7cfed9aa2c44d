/*
 * Shows a full-screen school-picker dialog and closes it through the loading interface. Only one
 * dialog is tracked at a time, in the dialog field. Showing a new one replaces that reference, and
 * both close methods clear it once they dismiss it.
 */
package com.king.sysclearning.platform.person.ui.info;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.king.sysclearning.R;
import com.cylafen.kinsun.core.loading.LoadingInterface;
import com.cylafen.kinsun.ui.core.bar.CylafenCoreStatusBarColor;

public class PersonInfoRoleSchoolDialog implements LoadingInterface {
    Dialog dialog;

    /**
     * When canCancel is true, a dialog still showing is dismissed first; when false, the old
     * reference is overwritten and that dialog stays up.
     */
    public void showDialog(Context context, String str, boolean canCancel) {
        if (canCancel) {
            // The dismiss runs before the new Dialog is created, so the dialog being replaced is
            // closed while the field still points to it.
            hideDialog();
        }
        dialog = new Dialog(context, R.style.Person_DialogStyle);
        CylafenCoreStatusBarColor.StatusBarDialogTransparent(dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.person_dialog_personal_school, null, false);
        // The close button goes through dismissDialog, so the field is cleared even if the dialog
        // is already hidden.
        view.findViewById(R.id.close).setOnClickListener(view1 -> {
            dismissDialog();
        });
        // 设置内容区域
        dialog.setContentView(view);
        // A dialog is shown only for an Activity that is not finishing. Any other context drops
        // the new dialog without showing it.
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            try {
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
    public void showDialog(Context context, String str) {
        // The interface form always passes true, so any earlier dialog still showing is closed
        // first.
        showDialog(context, str, true);
    }

    @Override
    public void hideDialog() {
        try {
            // Only a showing dialog is dismissed and released. A dialog that is already hidden
            // keeps its reference here, unlike in dismissDialog.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
        } catch (Throwable e) {
        }
    }

    @Override
    public void dismissDialog() {
        try {
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
        } catch (Throwable e) {
        }
    }
}
