/*
 * Shows the teacher's message in a modal dialog with a close button. The dialog is built on the
 * first showDialog, and the msg from that call goes into the content text. Later calls reuse the
 * dialog and ignore their msg, so the first text stays until a new instance is made.
 */
package com.zalrino.synstudy.engtask.task.dohomework;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrino.synstudy.engtask.R;
import com.cylafen.kinsun.core.loading.LoadingInterface;
import com.cylafen.kinsun.ui.core.bar.CylafenCoreStatusBarColor;

/**
 * 老师悄悄话
 */

public class DohomeworkWorksheetsTeacherwordsDialog implements LoadingInterface {

    private Dialog dialog;


    @Override
    public void showDialog(Context context, String msg) {
        if(dialog==null){
            View view = LayoutInflater.from(context).inflate(
                    R.layout.dohomework_worksheets_dialog, null, false);
            dialog = new Dialog(context, R.style.Cylafen_Core_CustomDialog);
            ImageView close = (ImageView) view.findViewById(R.id.dohomework_worksheets_close);
            TextView title = (TextView) view.findViewById(R.id.dialog_title);
            TextView text = (TextView) view.findViewById(R.id.dialog_content);
            // Set only while building, so it keeps the first message given.
            text.setText(msg);
            // The close button routes through dismissDialog, which closes the dialog only while it
            // is showing.
            close.setOnClickListener(v -> {
                dismissDialog();
            });
            dialog.setContentView(view);
        }
        // Repeat calls while visible do nothing.
        if(!dialog.isShowing()&&context!=null){
            CylafenCoreStatusBarColor.StatusBarDialogTransparent(dialog);
            dialog.show();
        }
    }

    @Override
    public void dismissDialog() {
        if(dialog!=null&&dialog.isShowing()){
            dialog.dismiss();
        }
    }

    @Override
    public void hideDialog() {
        if(dialog!=null&&dialog.isShowing()){
            // hide keeps the window for reuse, while dismissDialog removes it.
            dialog.hide();
        }
    }
}
