/*
 * Shows a dialog with seven time options, each a text view paired with a check box, and reports
 * the tapped option to an OnChooseTimeListener. The first showDialog call inflates the views,
 * wires every option and the close button to onClick, and checks the option given by its param.
 * Later calls only show the dialog again with a spring slide-in. Any click selects the matching
 * option if there is one, dismisses the dialog, and passes the current index and change flag to
 * the listener, while setClickIndex keeps exactly one check box checked.
 */
package com.zalrino.synstudy.english.function.walkman;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringChain;
import com.zalrino.synstudy.english.R;
import com.cylafen.kinsun.core.loading.LoadingInterface;
import com.cylafen.kinsun.ui.core.bar.CylafenCoreStatusBarColor;

public class WalkmanMainChooseTimeDialog implements LoadingInterface, View.OnClickListener {
    private TextView[] txtTimes;
    private CheckBox[] chkTimes;
    private Button btnClose;
    private Dialog dialog;
    /**
     * Index into txtTimes and chkTimes of the checked option; it stays -1 until the first
     * showDialog sets it.
     */
    private int chooseIndex = -1;
    /**
     * Becomes true only after the initial selection in showDialog, so that preset selection does
     * not count as a user change.
     */
    private boolean isOpenChanged = false;
    /**
     * Only ever set to true in this class, so once the user picks an option after opening, every
     * later callback reports true.
     */
    private boolean isChanged = false;
    private OnChooseTimeListener timeListener;
    View layout;

    WalkmanMainChooseTimeDialog(OnChooseTimeListener listener) {
        timeListener = listener;
    }

    @Override
    public void onClick(View v) {
        // The text and check box of one option map to the same index. btnClose matches no branch,
        // so it dismisses the dialog and reports the unchanged index.
        if (v == txtTimes[0] || v == chkTimes[0]) {
            setClickIndex(0);
        } else if (v == txtTimes[1] || v == chkTimes[1]) {
            setClickIndex(1);
        } else if (v == txtTimes[2] || v == chkTimes[2]) {
            setClickIndex(2);
        } else if (v == txtTimes[3] || v == chkTimes[3]) {
            setClickIndex(3);
        } else if (v == txtTimes[4] || v == chkTimes[4]) {
            setClickIndex(4);
        } else if (v == txtTimes[5] || v == chkTimes[5]) {
            setClickIndex(5);
        } else if (v == txtTimes[6] || v == chkTimes[6]) {
            setClickIndex(6);
        }
        dismissDialog();
        // Runs after dismissing, for option taps and the close button alike.
        timeListener.chooseIndex(chooseIndex, isChanged);
    }

    private void setClickIndex(int index) {
        // Clearing every box first keeps a single option checked. index must be 0 to 6, or the
        // array access throws.
        for (CheckBox chkTime : chkTimes) {
            chkTime.setChecked(false);
        }
        chkTimes[index].setChecked(true);
        chooseIndex = index;
        if (isOpenChanged) {
            isChanged = true;
        }
    }

    @Override
    public void showDialog(Context context, String param) {
        // 创建自定义样式dialog
        if (dialog == null) {
            // Views are built only once per instance, so param is read only on the first call and
            // later calls keep the previous selection.
            layout = LayoutInflater.from(context).inflate(R.layout.walkman_main_choosetime_dialog, null);
            dialog = new Dialog(context, R.style.Cylafen_Core_CustomDialog);
            CylafenCoreStatusBarColor.StatusBarDialogTransparent(dialog);
            txtTimes = new TextView[]{
                    (TextView) layout.findViewById(R.id.txt_close_time),
                    (TextView) layout.findViewById(R.id.txt_ten_time),
                    (TextView) layout.findViewById(R.id.txt_twenty_time),
                    (TextView) layout.findViewById(R.id.txt_thirty_time),
                    (TextView) layout.findViewById(R.id.txt_forty_time),
                    (TextView) layout.findViewById(R.id.txt_fifty_time),
                    (TextView) layout.findViewById(R.id.txt_sixty_time)
            };
            chkTimes = new CheckBox[]{
                    (CheckBox) layout.findViewById(R.id.chk_close_time),
                    (CheckBox) layout.findViewById(R.id.chk_ten_time),
                    (CheckBox) layout.findViewById(R.id.chk_twenty_time),
                    (CheckBox) layout.findViewById(R.id.chk_thirty_time),
                    (CheckBox) layout.findViewById(R.id.chk_forty_time),
                    (CheckBox) layout.findViewById(R.id.chk_fifty_time),
                    (CheckBox) layout.findViewById(R.id.chk_sixty_time)
            };
            btnClose = (Button) layout.findViewById(R.id.btn_close);
            for (TextView txtTime : txtTimes) {
                txtTime.setOnClickListener(this);
            }
            for (CheckBox chkTime : chkTimes) {
                chkTime.setOnClickListener(this);
            }
            btnClose.setOnClickListener(this);
            dialog.setContentView(layout);
            // param must be non-null. Emptiness is checked on the trimmed value but the raw string
            // is parsed, so " 3" fails and falls back to 0, while "3" checks the fourth option. A
            // number outside 0 to 6 makes setClickIndex throw.
            if (!param.trim().isEmpty()) {
                try {
                    chooseIndex = Integer.parseInt(param);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    chooseIndex = 0;
                }
            } else {
                chooseIndex = 0;
            }
            if (chooseIndex != 0) {
                setClickIndex(chooseIndex);
            } else {
                setClickIndex(0);
            }
            isOpenChanged = true;
        }
        // dialog弹出
        try {
            dialog.show();
            // Slide-in animation: the layout starts 500 px below and springs up to translationY 0.
            // Any exception here is caught and its stack trace is printed.
            SpringChain chain = SpringChain.create(40, 6, 70, 7);
            chain.addSpring(new SimpleSpringListener() {
                @Override
                public void onSpringUpdate(Spring spring) {
                    float value = (float) spring.getCurrentValue();
                    layout.setTranslationY(value);
                }
            });
            chain.getAllSprings().get(0).setCurrentValue(500);
            // The chain holds only the one spring added above, so index 0 is the spring whose
            // updates move the layout.
            SpringChain controlChain = chain.setControlSpringIndex(0);
            Spring spring = controlChain.getControlSpring();
            spring.setEndValue(0d);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 关闭dialog
     */
    @Override
    public void dismissDialog() {
        try {
            // Does nothing before the first showDialog or while the dialog is not showing.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 暂时隐藏dialog
     */
    @Override
    public void hideDialog() {
        try {
            if (dialog != null && dialog.isShowing()) {
                // Unlike dismissDialog, hide keeps the dialog's window, so a later showDialog can
                // display it again.
                dialog.hide();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Receives the checked index and whether it changed since the first open.
     */
    public interface OnChooseTimeListener {
        void chooseIndex(int index, boolean isChanged);
    }
}
