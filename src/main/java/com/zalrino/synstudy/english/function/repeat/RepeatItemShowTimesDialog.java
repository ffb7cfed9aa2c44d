/*
 * Shows a non-cancellable dialog with the total number of read-along passes and the current pass,
 * each number in white, and closes it on its own after 1.3 seconds. The dialog is shown first and
 * only then given its inflated content view. The dismissal is posted to that view.
 */
package com.zalrino.synstudy.english.function.repeat;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalrino.synstudy.english.R;

/**
 * 功能描述：课文跟读，显示第几遍的dialog
 */
public class RepeatItemShowTimesDialog {
    /**
     * @param alltime：总共跟读次数
     * @param nowtime：当前跟读次数
     */
    public static void createShowTimeDialog(final Activity activity, int alltime, int nowtime) {
        AlertDialog dialog = new AlertDialog.Builder(activity, R.style.repeat_showtime_dialog_style).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        try {
            // Skips showing when the activity is null or finishing; any exception from show() is
            // caught and only logged.
            if (activity != null && !activity.isFinishing()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        int layout_id = R.layout.repeat_item_showtimes_dialog;
        final View view = LayoutInflater.from(activity).inflate(layout_id, null);
        String allstr = "跟读<font color='#ffffff'>" + alltime + "</font>遍";
        ((TextView) view.findViewById(R.id.txt_showtimedialog_alltime)).setText(Html.fromHtml(allstr));
        String nowstr = "当前第<font color='#ffffff'>" + nowtime + "</font>遍";
        ((TextView) view.findViewById(R.id.txt_showtimedialog_nowtime)).setText(Html.fromHtml(nowstr));
        // Set after show(), so this view replaces the layout the AlertDialog builds when it is
        // first shown.
        dialog.setContentView(view);
        try {
            if (activity != null && !activity.isFinishing()) {
                // 显示1.3秒关闭dialog
                view.postDelayed(dialog::dismiss, 1300);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
