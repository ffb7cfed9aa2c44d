/*
 * Shows the loading indicator as a DialogFragment added through the support fragment manager of a
 * FragmentActivity, so the fragment manager runs the dialog's lifecycle. The outer class holds one
 * FragmeDialog. showDialog creates and shows it when none is held, and shows a held one again only
 * when it is neither visible nor added. The first message travels in the fragment's arguments and
 * is applied in onViewCreated. Later changes go through setText, which works only once the
 * fragment's view exists. hideDialog and dismissDialog both dismiss while allowing state loss,
 * then drop the reference.
 */
package com.cylafen.kinsun.core.loading;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylafen.zalrino.core.R;
import com.cylafen.kinsun.core.holder.HelperUtil;

public class FragmeDialogLoading implements LoadingInterface {
    /**
     * Null until the first valid showDialog; cleared by hide, dismiss or an unusable context.
     */
    FragmeDialog dialog;

    public static void statusBarDialogTransparent(Dialog dialog) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog.getWindow().setStatusBarColor(Color.TRANSPARENT);
            dialog.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            );
        } else {
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public void showDialog(Context context, String msg, boolean isCancelable) {
        // A non-Activity or finishing context clears the reference without dismissing the
        // fragment, then returns.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            dialog = null;
            return;
        }
        if (dialog == null) {
            // The context must be a FragmentActivity, or the cast throws ClassCastException; the
            // message goes into the new fragment's arguments.
            dialog = FragmeDialog.newFragmeDialog(msg);
            dialog.show((FragmentActivity) context);
        } else if (!dialog.isShowing() && !dialog.isAdded()) {
            setText(msg);
            dialog.show((FragmentActivity) context);
        }
    }

    public void setText(String msg) {
        if (dialog != null) {
            dialog.setText(msg);
        }
    }

    @Override
    public void showDialog(Context context, String msg) {
        // Passes true, which this class's showDialog does not read.
        showDialog(context, msg, true);
    }

    @Override
    public void hideDialog() {
        try {
            if (null != dialog) {
                // FragmeDialog.hide dismisses the fragment, so hide and dismiss end the same way
                // here, also for a dialog shown so lately that isShowing is still false.
                dialog.hide();
                dialog = null;
            }
        } catch (Throwable e) {
        }
    }

    @Override
    public void dismissDialog() {
        try {
            if (null != dialog) {
                // Allowing state loss keeps the dismissal from throwing after the activity has
                // saved its state.
                dialog.dismissAllowingStateLoss();
                dialog = null;
            }
        } catch (Throwable e) {
        }
    }

    public static class FragmeDialog extends DialogFragment {
        TextView tv_msg;

        /**
         * The message is kept under the key "msg" in the arguments, which the framework restores
         * when the fragment is recreated.
         */
        public static FragmeDialog newFragmeDialog(String msg) {
            FragmeDialog fd = new FragmeDialog();
            Bundle args = new Bundle();
            args.putString("msg", msg);
            fd.setArguments(args);
            return fd;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Runs once the fragment is attached, so getActivity is available to build the styled
            // dialog.
            Dialog dialog = new Dialog(getActivity(), R.style.Cylafen_Core_CustomDialog);
            statusBarDialogTransparent(dialog);
            // Removing the window background leaves only the inflated layout visible.
            dialog.getWindow().setBackgroundDrawable(null);
            dialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
            dialog.setCancelable(false);
            //设置按外部无效
            dialog.setCanceledOnTouchOutside(false);
            //按返回键无效
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                    // Returning true for KEYCODE_BACK consumes it; any other key returns false and
                    // gets the dialog's default handling.
                    return keyCode == KeyEvent.KEYCODE_BACK;
                }
            });
            return dialog;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // The DialogFragment places this view inside the dialog built in onCreateDialog.
            return inflater.inflate(R.layout.cylafen_core_load, container, false);

        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            tv_msg = (TextView) view.findViewById(R.id.tv_msg);
            ImageView img_load = (ImageView) view.findViewById(R.id.img_load);
            RotateAnimation animation = (RotateAnimation) AnimationUtils.loadAnimation(getActivity(), R.anim.cylafen_core_refresh);
            img_load.setAnimation(animation);
            // The default text is set first and the argument message second, so the argument is
            // applied last.
            HelperUtil.initSetText(tv_msg, "请稍候...");
            String msg = getArguments().getString("msg");
            HelperUtil.initSetText(tv_msg, msg);

        }

        public boolean isShowing() {
            // isVisible is false until the show transaction has run, and after the fragment is
            // hidden or removed.
            return this.isVisible();
        }

        public void hide() {
            try {
                // Exceptions from the dismissal are swallowed, so hide never throws.
                dismissAllowingStateLoss();
            } catch (Exception e) {
            }
        }

        public void show(FragmentActivity act) {
            try {
                // Uses the tag "FragmeDialog"; exceptions from the commit, such as one made after
                // state is saved, are swallowed, and the dialog then does not appear.
                show(act.getSupportFragmentManager(), "FragmeDialog");
            } catch (Exception e) {
            }
        }

        public void setText(String msg) {
            // Before onViewCreated tv_msg is null and the call does nothing; the text then comes
            // only from the arguments.
            if (tv_msg != null) {
                HelperUtil.initSetText(tv_msg, msg);
            }
        }
    }
}
