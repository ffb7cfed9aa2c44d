/*
 * Shows a dialog that asks a student for their real name before joining a class, checks the input,
 * and passes an accepted name to a JoinClassListener before closing. All three methods share the
 * single dialog field, and each sets it to null when it closes or drops the dialog. The
 * two-argument showDialog always replaces any dialog that is already open.
 */
package com.king.sysclearning.platform.person.ui.grade;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.king.sysclearning.R;
import com.king.sysclearning.platform.person.logic.PersonMethodService;
import com.king.sysclearning.platform.person.logic.PersonModuleService;
import com.cylafen.kinsun.core.loading.LoadingInterface;
import com.cylafen.kinsun.ui.core.bar.CylafenCoreStatusBarColor;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

/**
 * <p>
 * 描述：加入班级弹窗
 */
public class PersonGradeStudentJoinClassSelectDialog implements LoadingInterface {
    /**
     * The dialog currently shown, or null. showDialog overwrites it, so after a call with
     * isHideOldThis false the earlier dialog can no longer be reached through this field.
     */
    Dialog dialog;
    /**
     * 回调监听器
     */
    JoinClassListener listener;

    public PersonGradeStudentJoinClassSelectDialog(JoinClassListener listener) {
        this.listener = listener;
    }



    /**
     * 显示选择弹窗
     *
     * @param context
     * @param message       文本内容
     * @param isHideOldThis 是否隐藏旧的弹窗，如果传false，注意不要连续调用两次
     */
    public void showDialog(final Context context, String message, boolean isHideOldThis) {
        //隐藏之前的弹窗
        if (isHideOldThis) {
            // Closes the previous dialog first, so the new one does not stack on top of one that
            // can no longer be dismissed.
            dismissDialog();
        }
        dialog = new Dialog(context, R.style.Person_DialogStyle);
        CylafenCoreStatusBarColor.StatusBarDialogTransparent(dialog);
        final View rootView = LayoutInflater.from(context).inflate(R.layout.person_grade_dialog_join_class, null, false);
        final TextView tv_djc_title = (TextView) rootView.findViewById(R.id.tv_djc_title);
        final EditText et_djc_truename = (EditText) rootView.findViewById(R.id.et_djc_truename);
        final TextView tv_djc_tips = (TextView) rootView.findViewById(R.id.tv_djc_tips);
        final Button mBtnCancel = (Button) rootView.findViewById(R.id.btn_djc_cancel);
        final Button mBtnPost = (Button) rootView.findViewById(R.id.btn_djc_confirm);

        // The input is capped at 20 characters; together with the minimum-length check below, this
        // gives the 2–20 range named in the toast.
        et_djc_truename.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        tv_djc_title.setText(message);
        PersonModuleService.getInstance().iUser().getTrueName();
        et_djc_truename.setVisibility(View.VISIBLE);
        tv_djc_tips.setVisibility(View.VISIBLE);
        et_djc_truename.requestFocus();
        //取消
        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });
        //确定
        mBtnPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Surrounding spaces are trimmed first, so " Li " becomes "Li" and passes the
                // two-character minimum.
                String trueName = et_djc_truename.getText().toString().trim();
                if (trueName == null || "".equals(trueName)) {
                    ToastUtil.ToastString(context, "真实姓名不能为空~");
                    return;
                }
                // For example, a single character such as "A" is rejected here with the range
                // hint.
                if (trueName.length() < 2) {
                    ToastUtil.ToastString(context, "请输入2到20个字符~");
                    return;
                }
                // The character rule itself lives in isRegNickname; the toast tells the user that
                // only Chinese characters, English letters and digits are accepted.
                if (!PersonMethodService.isRegNickname(trueName)) {
                    ToastUtil.ToastString(context, "真实姓名不能包含非法字符,仅允许汉语英文和数字，请重新设置~");
                    return;
                }

                // The listener gets the trimmed name while the dialog is still showing and is
                // dismissed afterwards; the listener must not be null, because the constructor
                // does not check it.
                listener.onJoinSuccess(trueName);
                dismissDialog();
            }
        });
        dialog.setContentView(rootView);
        // The dialog is only shown for an Activity that is not finishing. For any other Context
        // the field is cleared and nothing appears, so the listener is never called.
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
    public void showDialog(final Context context, String message) {
        // The LoadingInterface entry point always replaces any previous dialog.
        showDialog(context, message, true);
    }

    /**
     * <p>
     * 方法名称： hideDialog
     * <p>
     * 功能描述：隐藏Dialog<br>
     */
    @Override
    public void hideDialog() {
        // Hides the dialog only if it is showing, then clears the field, so later calls treat it
        // as gone. Errors from a window that is already torn down are swallowed.
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.hide();
                dialog = null;
            }
        } catch (Throwable e) {
        }
    }

    /**
     * <p>
     * 方法名称： dismissDialog
     * <p>
     * 功能描述： 隐藏,回收内存,尤其是对Activity非正常状态时<br>
     */
    @Override
    public void dismissDialog() {
        // Dismisses whenever a reference exists, even if the dialog is not showing, and ignores
        // any exception so the field is still cleared only on success.
        try {
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
        } catch (Throwable e) {
        }
    }

    /**
     * 加入班级选择事件
     */
    public interface JoinClassListener {
        /**
         * 加入成功回调
         *
         * @param trueName
         */
        void onJoinSuccess(String trueName);
    }

}
