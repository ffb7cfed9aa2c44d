/*
 * Shows a modal task-completed dialog with a countdown. The dialog and its DohomeworkTimerUtil are
 * built on the first showDialog and reused afterwards. Each show starts the timer, whose callback
 * writes the remaining seconds into the text view. dismissDialog and hideDialog each stop it. The
 * msg argument is not used.
 */
package com.zalrino.synstudy.engtask.task.dohomework;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalrino.synstudy.engtask.R;
import com.cylafen.kinsun.core.loading.LoadingInterface;
import com.cylafen.kinsun.ui.core.bar.CylafenCoreStatusBarColor;

import java.util.Locale;

/**
 * 任务完成提示弹窗，显示倒计时
 */

public class DohomeworkWorksheetsCompletedDialog implements LoadingInterface {

    private Dialog dialog;

    private TextView textView;

    private DohomeworkTimerUtil util;


    @Override
    public void showDialog(Context context, String msg) {
        if(dialog==null){
            View view = LayoutInflater.from(context).inflate(R.layout.dohomework_worksheets_completed, null, false);
            dialog = new Dialog(context, R.style.Cylafen_Core_CustomDialog);
            dialog.setContentView(view);
            textView = (TextView) view.findViewById(R.id.dohomework_worksheets_completed_countdown_text);
            util = new DohomeworkTimerUtil();
            // Only the sec value of the callback is shown, formatted with Locale.CHINA; for
            // example sec 3 gives "3秒后".
            util.setSupport(4, null, (step, sec) -> {
                textView.setText(String.format(Locale.CHINA,"%d秒后",sec));
            });
            // Back presses and outside taps cannot close it, so only dismissDialog or hideDialog
            // end the countdown.
            dialog.setCancelable(false);
        }
        // A second call while the dialog is visible does nothing, so the running countdown is not
        // restarted.
        if(!dialog.isShowing()&&context!=null){
            CylafenCoreStatusBarColor.StatusBarDialogTransparent(dialog);
            dialog.show();
            util.start();
        }
    }


    @Override
    public void dismissDialog() {
        if(dialog!=null&&dialog.isShowing()){
            dialog.dismiss();
            // The timer stops after the dialog closes, so the callback no longer writes to a
            // hidden view.
            util.stop();
        }
    }

    @Override
    public void hideDialog() {
        if(dialog!=null&&dialog.isShowing()){
            dialog.hide();
            util.stop();
        }
    }


}
