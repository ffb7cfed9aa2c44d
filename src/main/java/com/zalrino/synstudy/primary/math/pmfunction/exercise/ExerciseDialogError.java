/*
 * Full-screen summary dialog shown after answering. setData fills in the right and wrong counts,
 * the total number of questions and the time used. It also wires the redo button to
 * ErrItemClickListenr, while the detail button only closes the dialog.
 */
package com.zalrino.synstudy.primary.math.pmfunction.exercise;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.zalrino.synstudy.primary.math.R;
import com.zalrino.synstudy.primary.math.pmfunction.support.RxView;

/**
 * 答题结束后的错误汇总
 */

public class ExerciseDialogError extends Dialog{
    View mDialogView;
    TextView rightTxt,errTxt,toastTxt;
    Button submitBtn,detailBtn;
    ErrItemClickListenr onErrItemClicklistener;//错题重做的监听
    public ExerciseDialogError(@NonNull Context context) {
        this(context,R.style.PmfunDialog);
    }

    public ExerciseDialogError(@NonNull Context context, int themeResId) {
        // themeResId is not passed on; both constructors use PmfunDialog.
        super(context, R.style.PmfunDialog);
        mDialogView = View.inflate(context, R.layout.exercise_dialog_err_msg, null);
        rightTxt = mDialogView.findViewById(R.id.err_msg_rightTxt);
        errTxt = mDialogView.findViewById(R.id.err_msg_errTxt);
        toastTxt = mDialogView.findViewById(R.id.err_msg_showTxt);
        submitBtn = mDialogView.findViewById(R.id.err_msg_errBtn);
        detailBtn = mDialogView.findViewById(R.id.err_msg_detailBtn);
        // The detail button needs no outside state, so its handler is set here once.
        RxView.setOnClickListeners(view -> dismiss(),detailBtn);
        setContentView(mDialogView);
    }

    /**
     * The total is right plus wrong; for example, 8 and 2 show 答题10道 followed by the time string.
     * With no wrong answers the redo button is INVISIBLE, so it keeps its space in the layout. Its
     * handler is attached only here, and onErrItemClicklistener must be set before the button is
     * tapped.
     */
    public void setData(int rightCount, int errCount,String usetime) {
        rightTxt.setText(""+rightCount);
        errTxt.setText(""+errCount);
        toastTxt.setText("答题"+(rightCount+errCount)+"道，用时"+usetime);
        submitBtn.setVisibility(errCount==0?View.INVISIBLE:View.VISIBLE);

        RxView.setOnClickListeners(view -> onErrItemClicklistener.onClick(),submitBtn);
    }

    @Override
    public void show() {
        // The window is resized after super.show(). Fullscreen width, height and zero decor
        // padding let the dialog layout cover the whole screen.
        super.show();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.gravity = Gravity.CENTER;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0,0,0,0);
        getWindow().setAttributes(attributes);
    }
    public void setOnErrItemClicklistener(ErrItemClickListenr onErrItemClicklistener) {
        this.onErrItemClicklistener = onErrItemClicklistener;
    }
    public interface ErrItemClickListenr{
        void onClick();
    }
}
