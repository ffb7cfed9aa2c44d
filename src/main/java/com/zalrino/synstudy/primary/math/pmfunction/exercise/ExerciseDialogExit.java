/*
 * Full-screen confirmation dialog for leaving an exercise. Exit closes the dialog and finishes the
 * hosting Activity; cancel only closes the dialog.
 */
package com.zalrino.synstudy.primary.math.pmfunction.exercise;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.zalrino.synstudy.primary.math.R;
import com.zalrino.synstudy.primary.math.pmfunction.support.RxView;

/**
 * 退出后的提示
 */

public class ExerciseDialogExit extends Dialog {
    View mDialogView;
    Button exitBtn,cancelBtn;
    public ExerciseDialogExit(@NonNull Context context) {
        this(context,R.style.PmfunDialog);
    }

    public ExerciseDialogExit(@NonNull Context context, int themeResId) {
        // The theme argument is not used; PmfunDialog is always applied.
        super(context, R.style.PmfunDialog);
        mDialogView = View.inflate(context, R.layout.exercise_dialog_exit, null);
        exitBtn = mDialogView.findViewById(R.id.dialog_exit_exitbtn);
        cancelBtn = mDialogView.findViewById(R.id.dialog_exit_cancelbtn);
        // The constructor's context must be an Activity, since the exit handler casts it before
        // calling finish(). The dialog is dismissed first, so it is no longer showing when the
        // Activity finishes.
        RxView.setOnClickListeners(view -> {
            dismiss();
            ((Activity) context).finish();
        }, exitBtn);//退出

        RxView.setOnClickListeners(view -> dismiss(),cancelBtn);
        setContentView(mDialogView);
    }

    @Override
    public void show() {
        super.show();
        // After showing, the window is set to match the parent in both directions with no decor
        // padding, so the layout fills the screen.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.gravity = Gravity.CENTER;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0,0,0,0);
        getWindow().setAttributes(attributes);
    }
}
