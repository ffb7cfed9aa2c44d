/*
 * Shows a dialog telling the user, addressed by roleName, that the current catalogue has no module
 * for subjectName, and slides its content in with a spring on first display. The dialog is built
 * once; its close button dismisses it and then forwards the click to the listener.
 */
package com.king.sysclearning.platform.mainlist.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringChain;
import com.king.sysclearning.R;
import com.cylafen.kinsun.ui.core.bar.CylafenCoreStatusBarColor;

import java.util.List;

public class MainlistModuleListHintDialog {
    private Dialog dialog;
    private String roleName;
    private String subjectName;
    private View.OnClickListener listener;

    MainlistModuleListHintDialog(String roleName, String subjectName, View.OnClickListener listener) {
        this.roleName = roleName;
        this.subjectName = subjectName;
        this.listener = listener;
    }


    public void showDialog(Context mContext) {
        // Stays null unless this call creates the dialog, which limits the slide-in to the first
        // show.
        View layout = null;
        if (dialog == null) {
            layout = LayoutInflater.from(mContext).inflate(R.layout.mainlist_guide_dialog_hint, null);
            dialog = new Dialog(mContext, R.style.Cylafen_Core_CustomDialog);
            dialog.setContentView(layout);
            CylafenCoreStatusBarColor.StatusBarDialogTransparent(dialog);
            TextView guide_dialog_tv_content = (TextView) layout.findViewById(R.id.guide_dialog_tv_content);
            guide_dialog_tv_content.setText(String.format("%s，当前目录下暂时没有%s模块，先看看其他的吧！", roleName, subjectName));
            layout.findViewById(R.id.guide_dialog_btn_close).setOnClickListener(v -> {
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
                if (listener != null)
                    listener.onClick(v);
            });
        }

        if (!dialog.isShowing()) {
            dialog.show();
            // Copied into a final local because layout is reassigned, and the spring listener can
            // only capture an effectively final variable.
            View finalLayout = layout;
            if (layout == null){
                return;
            }
            SpringChain chain = SpringChain.create(55, 6, 45, 6);
            chain.addSpring(new SimpleSpringListener() {
                @Override
                public void onSpringUpdate(Spring spring) {
                    float newY = (float) spring.getCurrentValue();
                    finalLayout.setTranslationY(newY);
                }
            });

            // The control spring starts at 500 and heads to 0, and the listener copies its value
            // into translationY, so the content rises 500 px into place.
            List<Spring> allSprings = chain.getAllSprings();
            allSprings.get(0).setCurrentValue(500);
            Spring destroyer = chain
                    .setControlSpringIndex(0)
                    .getControlSpring();
            destroyer.setEndValue(0);
        }

    }

}
