/*
 * Loading dialog in the CustomProgressDialog style. It is built either from the dialog_load
 * layout, or from the load layout with an optional message and a spinning image.
 */
package com.zalrino.sunnytask.myview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sz.syslearning.R;

public class MyProgressDialog extends Dialog {
    public Context context;

    public MyProgressDialog(Context context) {
        super(context, R.style.CustomProgressDialog);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_load,
                null);
        setContentView(view);
    }

    public MyProgressDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    public MyProgressDialog(Context context, String address) {
        super(context, R.style.CustomProgressDialog);
        if (context == null)
            return;
        this.context = context;
        // Inflated against a throwaway LinearLayout without attaching; assignment_refresh below
        // must be a rotate animation, because the cast to RotateAnimation throws otherwise.
        View view = LayoutInflater.from(context).inflate(R.layout.load, new LinearLayout(context), false);
        // An empty or null message keeps the layout's own text.
        if (!TextUtils.isEmpty(address)) {
            ((TextView) view.findViewById(R.id.tv_msg)).setText(address);
        }
        ((ImageView) view.findViewById(R.id.img_load)).setAnimation((RotateAnimation) AnimationUtils.loadAnimation(context, R.anim.assignment_refresh));
        setContentView(view);

    }
}
