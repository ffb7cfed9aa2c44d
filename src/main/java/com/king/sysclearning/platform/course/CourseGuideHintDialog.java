/*
 * Shows a greeting dialog built from a role name and a subject name. The dialog and its views are
 * created on the first showDialog call and reused afterwards, and tapping the parent of the
 * content layout dismisses it. Each time it is shown from hidden, a spring slides the content up
 * into place.
 */
package com.king.sysclearning.platform.course;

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

public class CourseGuideHintDialog {
    private Dialog dialog;

    private String roleName, subjectName;
    private TextView guide_dialog_tv_content;

    private View.OnClickListener listener;

    public CourseGuideHintDialog(String roleName, String subjectName) {
        this.roleName = roleName;
        this.subjectName = subjectName;
    }

    public void showDialog(Context context) {
        // Built only once, so the context of the first call owns the dialog and the text stays
        // fixed from the constructor's names.
        if (dialog == null) {

                layout_2 = LayoutInflater.from(context).inflate(R.layout.course_guide_dialog, null);
            dialog = new Dialog(context, R.style.Cylafen_Core_CustomDialog
            );
            dialog.setContentView(layout_2);
            CylafenCoreStatusBarColor.StatusBarDialogTransparent(dialog);

            TextView guide_dialog_tv_content = (TextView) layout_2.findViewById(R.id.guide_dialog_tv_content);
            // The role name and subject name fill the two slots in that order.
            guide_dialog_tv_content.setText(String.format("%s你好,请选择要学习的%s哦", roleName, subjectName));

            View guide_dialog_layout = layout_2.findViewById(R.id.guide_dialog_layout);
            View guide_dialog_layout_parent = (View) guide_dialog_layout.getParent();

            guide_dialog_layout_parent.setOnClickListener(view -> {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }

                if (listener != null) {
                    listener.onClick(view);
                }
            });
        }


        // A call while the dialog is already showing does nothing, so the slide never restarts
        // while the dialog is visible.
        if (!dialog.isShowing()) {
            dialog.show();

            // Slide the dialog content up from below with a spring animation
            SpringChain chain = SpringChain.create(40, 6, 70, 7);
            chain.addSpring(new SimpleSpringListener() {
                @Override public void onSpringUpdate(Spring spring) {
                    float value = (float) spring.getCurrentValue();
                    layout_2.setTranslationY(value);
                }
            });

            List<Spring> springs = chain.getAllSprings();
            for (Spring spring : springs) {
                        // Starts the content 500 pixels below its rest position.
                        spring.setCurrentValue(500);
            }
            // Driving the control spring to 0 moves the content back to rest, and each update
            // applies the new offset through the listener above.
            chain.setControlSpringIndex(0).getControlSpring().setEndValue(0);

        }
    }

    private View layout_2;
}
