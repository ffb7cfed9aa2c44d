package com.zalrino.synstudy.english.function.preview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylafen.kinsun.core.loading.LoadingInterface;

/**
 * Shown when the last preview step is done: it says the preview is finished and offers to go on to the
 * textbook (e-book); that button runs the listener given. Closing it some other way keeps the preview screen.
 */
public class PreviewMainToEbookDialog implements LoadingInterface {

    private final View.OnClickListener toEbookListener;
    private Dialog dialog;

    public PreviewMainToEbookDialog(View.OnClickListener toEbookListener) {
        this.toEbookListener = toEbookListener;
    }

    /**
     * msg replaces the default text when it is not empty; the views are built on the first call.
     */
    @Override
    public void showDialog(Context context, String msg) {
        if (dialog == null) {
            if (context == null) {
                return;
            }
            int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setGravity(Gravity.CENTER_HORIZONTAL);
            root.setBackgroundColor(Color.WHITE);
            root.setPadding(pad, pad, pad, pad);
            TextView text = new TextView(context);
            text.setTextColor(Color.rgb(0x3d, 0x38, 0x38));
            text.setTextSize(18);
            text.setGravity(Gravity.CENTER);
            text.setText(TextUtils.isEmpty(msg) ? "恭喜你完成了本课预习！" : msg);
            root.addView(text);
            Button toEbook = new Button(context);
            toEbook.setText("进入课本学习");
            toEbook.setOnClickListener(toEbookListener);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.topMargin = pad;
            root.addView(toEbook, params);
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(root);
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void hideDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.hide();
        }
    }

    @Override
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
