package com.zalrino.english.youxue.xylisten.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ListView;

import com.zalrino.english.youxue.xylisten.ui.XyListeneverTimerAdapter;

/**
 * 听Ever的对话框
 */
public class XyListenDialogUtil {

    /**
     * Shows the sleep-timer choices (off, 10 to 60 minutes). A choice closes the dialog and reaches handler as
     * msg.what 1048642 with the row index in arg1.
     *
     * @param currentSelect the row shown as chosen
     */
    public static Dialog createListeneverTimerDialog(Activity activity, final Handler handler, int currentSelect) {
        final Dialog dialog = new Dialog(activity);
        Handler forward = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                dialog.dismiss();
                handler.sendMessage(Message.obtain(msg));
            }
        };
        ListView listView = new ListView(activity);
        listView.setAdapter(new XyListeneverTimerAdapter(activity, forward, currentSelect));
        dialog.setContentView(listView);
        dialog.show();
        return dialog;
    }
}
