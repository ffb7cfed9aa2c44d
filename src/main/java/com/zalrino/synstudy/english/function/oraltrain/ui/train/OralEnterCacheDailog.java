/*
 * Shows a full-screen page with the full score and a 3-second countdown, then calls back so the
 * caller can move on. onCreate builds the view and starts the timer; each tick updates the number,
 * and on finish the callback's next() runs before the dialog hides itself. The timer runs in the
 * shared TimerUtils under the TAG key, so hide and dismiss cancel it.
 */
package com.zalrino.synstudy.english.function.oraltrain.ui.train;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zalrino.synstudy.english.R;
import com.cylafen.kinsun.core.util.TimerUtils;

public class OralEnterCacheDailog extends Dialog {

    private String TAG = "UnitreportsGuideDailog";
    private View view;
    private Context mContext = null;
    private OralEnterCacheCallback cacheCallback;
    private String sorce = "";

    /**
     * sorce is shown as given: "90" yields "满分：90分", and null would appear as the text null.
     */
    public OralEnterCacheDailog(@NonNull Context context, String sorce, OralEnterCacheCallback cacheCallback) {
        super(context, R.style.oraltrain_showtime_dialog_style);
        this.mContext = context;
        this.cacheCallback = cacheCallback;
        this.sorce = sorce;
    }

    private TextView temptop = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = LayoutInflater.from(getContext()).inflate(R.layout.oraltrain_enter_cache_dailog, null);
        setContentView(view);
        temptop = view.findViewById(R.id.temptop);
        TextView tempscore = view.findViewById(R.id.tempscore);//满分
        StringBuffer sb = new StringBuffer();
        sb.append("满分：");
        sb.append(sorce);
        sb.append("分");
        tempscore.setText(sb.toString());

        getWindow().setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        Window window = getWindow();
        window.setGravity(Gravity.TOP);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        // Assigning flags replaces whatever flags the window had, and FLAG_NOT_FOCUSABLE keeps the
        // dialog from taking input focus.
        lp.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        lp.dimAmount = 0.0f;
        window.setAttributes(lp);
        setCanceledOnTouchOutside(false);

        initTimer();

    }


    public void initTimer() {

        if (temptop != null) {
            temptop.setText("3");
        }
        // Because the old timer under the same key is cancelled first, calling initTimer again
        // restarts the count from 3 instead of running two timers.
        TimerUtils.getInstance().cancel(TAG);
        TimerUtils.getInstance().intervalFinish(TAG, 1000, 3000, new TimerUtils.TimerNextToFinish() {

            @Override
            public void doNext(Long t) {
                // With a tick value of 1000, this shows (3000 - 1000) / 1000 = 2; integer division
                // drops any remainder.
                temptop.setText((3000 - t) / 1000 + "");
            }

            @Override
            public void finish() {
                if (cacheCallback != null) {
                    cacheCallback.next();
                }
                hide();
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // This only resets the label: onCreate runs on the first show alone, so showing the dialog
        // again after hide needs initTimer to restart the countdown.
        if (temptop != null) {
            temptop.setText("3");
        }
    }

    @Override
    public void hide() {
        super.hide();
        TimerUtils.getInstance().cancel(TAG);
    }

    @Override
    public void dismiss() {
        TimerUtils.getInstance().cancel(TAG);
        super.dismiss();
    }

    public interface OralEnterCacheCallback {
        void next();
    }

}
