/*
 * A two-button confirmation dialog whose title, message and button labels are fixed at
 * construction. The Dialog is built once, on the first showDialog call, and reused afterwards.
 * Listeners are read only while building, so setListener must run before the first showDialog. A
 * button left without a listener just dismisses the dialog. The message argument of showDialog is
 * not used for any text.
 */
package com.king.sysclearning.platform.person.ui.info;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.king.sysclearning.R;
import com.cylafen.kinsun.core.loading.LoadingInterface;
import com.cylafen.kinsun.ui.core.bar.CylafenCoreStatusBarColor;

public class PersonInfoRoleDialog implements LoadingInterface {
    /**
     * Null until the first showDialog, then kept for later shows, dismisses and hides.
     */
    private Dialog dialog;
    private TextView inforole_dialog_message;
    private Button inforole_dialog_btn_left;
    private Button inforole_dialog_btn_right;
    private TextView inforole_dialog_title;
   private String messageString,titleString,btnrightString,btnleftString;
   private android.view.View.OnClickListener leftlistener, rightListener;

    /**
     * Either argument may be null, which makes that button dismiss the dialog. Calls made after
     * the dialog is built have no effect.
     */
    public void setListener(View.OnClickListener leftlistener,View.OnClickListener rightListener){
        this.leftlistener = leftlistener;
        this.rightListener = rightListener;
    }

    public PersonInfoRoleDialog(String title,String message,String btnleft,String btnright){
        this.titleString = title;
        this.messageString = message ;
        this.btnleftString = btnleft;
        this.btnrightString =btnright;
    }
    @Override
    public void showDialog(Context context, String message) {
        // The views, texts and listeners are set up only on the first call. Later calls only show
        // the existing dialog again.
        if (null == dialog) {
            View contentView = LayoutInflater.from(context).inflate(R.layout.person_info_role_dialog, null, false);
            dialog = new Dialog(context, R.style.Cylafen_Core_CustomDialog);
            inforole_dialog_title = (TextView)contentView.findViewById(R.id.inforole_dialog_title);
            inforole_dialog_message = (TextView) contentView.findViewById(R.id.inforole_dialog_message);
            inforole_dialog_btn_left = (Button) contentView.findViewById(R.id.inforole_dialog_btn_left);
            inforole_dialog_btn_right = (Button) contentView.findViewById(R.id.inforole_dialog_btn_right);
            inforole_dialog_title.setText(titleString);
            inforole_dialog_message.setText(messageString);
            inforole_dialog_btn_left.setText(btnleftString);
            inforole_dialog_btn_right.setText(btnrightString);

            // A supplied listener replaces the default dismiss, so it must close the dialog itself
            // if that is wanted.
            if(leftlistener != null) {
                inforole_dialog_btn_left.setOnClickListener(leftlistener);
            }else{
                inforole_dialog_btn_left.setOnClickListener(v -> dismissDialog());
            }
            if(rightListener != null){
                inforole_dialog_btn_right.setOnClickListener(rightListener);
            }else {
                inforole_dialog_btn_right.setOnClickListener(v -> dismissDialog());
            }
            dialog.setContentView(contentView);
        }
        // Skips showing while the dialog is already on screen, so repeated calls do not stack. The
        // status bar treatment is applied on every show.
        if ((null != context) && !dialog.isShowing()) {
            CylafenCoreStatusBarColor.StatusBarDialogTransparent(dialog);
            dialog.show();
        }
    }

    @Override
    public void dismissDialog() {
        // Both dismissDialog and hideDialog do nothing when the dialog was never built or is not
        // showing.
        if ((dialog != null) && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void hideDialog() {
        // hide keeps the dialog for reuse. A later showDialog sees it is not showing and shows the
        // same instance again.
        if ((dialog != null) && dialog.isShowing()) {
            dialog.hide();
        }
    }
}
