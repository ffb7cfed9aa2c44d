/*
 * Builds and shows the app-update prompt. It can't be dismissed by touching outside or pressing
 * back. The message shows the new version number and its description; a forced update hides the
 * "later" option, so only the update button is left. Each button calls the matching UpdateListener
 * method first and then closes the dialog through dismissDialog. If no update entity is given,
 * onCancel is called at once and the dialog is closed without any choice.
 */
package com.king.sysclearning.platform.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.king.sysclearning.platform.app.entity.AppUpdateEntity;
import com.cylafen.kinsun.ui.core.bar.CylafenCoreStatusBarColor;

public class AppLaunchUpdateDialog {

    public static void showAppUpdateDialog(Activity activity, final UpdateListener updateHandler,
            AppUpdateEntity appUpdateEntity) {
        final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.App_CustomDialog)
                .create();
        //是否能触屏取消
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // The dialog is shown only while the activity is alive; its content view is set at the end
        // of the method, after show.
        if (activity != null && !activity.isFinishing()) {
            dialog.show();
        }
        CylafenCoreStatusBarColor.StatusBarDialogTransparent(dialog);
        View errorView = LayoutInflater.from(activity).inflate(
                R.layout.app_activity_launch_dialog_update, null, false);

        TextView mTvMessage = errorView.findViewById(R.id.tv_update_detail);
        Button mBtnUpdate = errorView.findViewById(R.id.btn_update_now);
        TextView mTvUpdateLater = errorView.findViewById(R.id.tv_uodate_later);

        mTvMessage.setMovementMethod(ScrollingMovementMethod.getInstance());

        if (appUpdateEntity != null) {
            mTvMessage.setText("最新版本：" + appUpdateEntity.getAppVersionNumber()
                    + "\n更新内容：\n" + appUpdateEntity.getAppVersionDescribe());
            // A value of "1" means the update is forced, so the "later" link is hidden and the
            // dialog can't be cancelled.
            if (appUpdateEntity.getIsForcedUpdate().equals("1")) {
                mTvUpdateLater.setVisibility(View.GONE);
            } else {
                mTvUpdateLater.setVisibility(View.VISIBLE);
            }
            mBtnUpdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 直接更新
                    if (updateHandler != null) {
                        updateHandler.onOk();
                    }
                    dismissDialog(dialog);
                }
            });

            mTvUpdateLater.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 稍后更新
                    if (updateHandler != null) {
                        updateHandler.onCancel();
                    }
                    dismissDialog(dialog);
                }
            });

        } else {
            // With no update data, the caller is sent onCancel right away, as if "later" had been
            // pressed.
            if (updateHandler != null) {
                updateHandler.onCancel();
            }
            dismissDialog(dialog);
        }

        dialog.setContentView(errorView);
    }

    public static void dismissDialog(AlertDialog dialog) {
        // Acts only on a dialog that is still showing; any exception from closing it is caught and
        // printed, not thrown.
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.cancel();
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 回调接口
     */
    public interface UpdateListener {
        void onOk();

        void onCancel();
    }
}
