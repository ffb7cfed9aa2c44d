/*
 * Defines an ARouter interceptor named Speak whose route list is empty, so it names no entry
 * routes of its own. Its flags ask AppBaseInterceptor for a logged-in user and a selected book,
 * but no module permission. Once the base checks pass, it applies the same role rule as
 * RoleVerifyInterceptor: a Guide or UnKnow role interrupts navigation and opens role selection on
 * the main thread, and other roles continue. It also contains a private helper that shows a
 * join-class tip dialog which cannot be cancelled.
 */
package com.king.sysclearning.platform.app.logic.interceptor;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.king.sysclearning.platform.app.R;
import com.king.sysclearning.platform.app.support.AppBaseInterceptor;
import com.king.sysclearning.platform.person.entity.PersonUserEntity;

import xl.kings.gif.MuiltDrawableGifView;

/**
 * Function: 拦截  游学说
 */
@Interceptor(priority = 1002004, name = "Speak")
public class SpeakEnterInterceptor extends AppBaseInterceptor implements IInterceptor {

    @Override
    public String[] requestUriInfo() {
        // The array is empty, so no target route is listed for this interceptor.
        return new String[]{
        };
    }


    @Override
    protected boolean needUser() {
        //登录状态
        return true;
    }

    @Override
    protected boolean needBook() {
        //分册着色
        return true;
    }

    @Override
    protected boolean needPermissions() {
        //是否需要模型权限
        return false;
    }


    /**
     * Narrows the base controller so goToSelectRole can be called; a controller of another type
     * makes this cast throw.
     */
    @Override
    public DefaultModuleActionController iAppAction() {
        return (DefaultModuleActionController) super.iAppAction();
    }

    @Override
    protected boolean onInterruptUri(final Context context, String targetUri) {
        //执行父类
        if (super.onInterruptUri(context, targetUri)) {
            return true;
        }
        PersonUserEntity.UserRole currentUserRole = iUser().getCurrentUserRole();
        switch (currentUserRole) {
            case Guide:
            case UnKnow:
                // Navigation is interrupted for these roles even when there is no controller; in
                // that case no role screen opens.
                if (iAppAction() != null) {
                    runOnMainUi(new Runnable() {
                        @Override
                        public void run() {
                            iAppAction().goToSelectRole();
                        }
                    });
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * 加入班级的提示
     */
    private void createJoinClassTipDialog(final Context context, View.OnClickListener confirmBtn) {
        // Cancellation by the back key and by touching outside is turned off, so only the two
        // views wired below can close the dialog.
        final AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.App_CustomDialog).create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        // The dialog is shown before its content is set, because AlertDialog installs its own
        // layout when first shown and would replace a content view set earlier.
        alertDialog.show();
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_bundle_class_tips, null, false);
        MuiltDrawableGifView imageView = (MuiltDrawableGifView) contentView.findViewById(R.id.egiv_bundle_class_img);
        Button button = (Button) contentView.findViewById(R.id.btn_bundle_class_confirm);
        TextView textView = (TextView) contentView.findViewById(R.id.tv_bundle_class_i_know);
        imageView.setGifs(R.drawable.gif_dialog_join_class_transition,
                R.drawable.gif_dialog_join_class_normal,
                R.drawable.gif_dialog_join_class_normal);
        // Confirm runs the caller's listener before dismissing, so the listener still sees the
        // dialog open; confirmBtn must be non-null, or the click throws.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmBtn.onClick(view);
                alertDialog.dismiss();
            }
        });
        // This view only dismisses the dialog, without calling confirmBtn.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        alertDialog.setContentView(contentView);
    }

    @Override
    public String getModuleName() {
        return "app";
    }

}
