/*
 * Full-screen score dialog shown when a round ends. setData takes a star index (0 to 4) to choose
 * an encouragement text and a star background. It takes the counts and time for the summary line,
 * and a target index (TO_QH, TO_AS or TO_ERROR) that picks the "more practice" button image.
 * Tapping that button passes the stored target to FinishListener, and the detail button just
 * dismisses.
 */
package com.zalrino.synstudy.primary.math.pmfunction.exercise;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrino.synstudy.primary.math.R;
import com.zalrino.synstudy.primary.math.pmfunction.exercise.entity.ExerciseMainInfo;
import com.zalrino.synstudy.primary.math.pmfunction.support.RxView;

/**
 * 答题结束显示成绩
 */

public class ExerciseDialogFinish extends Dialog {
    View mDialogView;
    TextView rightTxt,errTxt,tostTxt,msgTxt;//正确数量,错题数量,提示,答题数量与用时
    ImageView contentImg;
    Button detatilBtn,moreBtn;
    /**
     * Indexed by star count 0 to 4; zero and one star share the same message.
     */
    String []tostMsgs = {
                "要加把劲哦!",
                "要加把劲哦!",
                "还不错，继续努力吧!",
                "好棒啊!",
                "真是太棒了，崇拜你!"
    };
    int []starBg = {
            R.drawable.exercise_pup_bg_star0,
            R.drawable.exercise_pup_bg_star1,
            R.drawable.exercise_pup_bg_star2,
            R.drawable.exercise_pup_bg_star3,
            R.drawable.exercise_pup_bg_star4
    };//不同星数对应的背景
    /**
     * Indexed by skipToIndex, so the order must stay TO_QH, TO_AS, TO_ERROR.
     */
    int []moreRess = {//更多练习按钮的背景
            R.drawable.exercise_pup_btn_qh,
            R.drawable.exercise_pup_btn_as,
            R.drawable.exercise_pup_btn_xmct
    };

    int skipToIndex=0;//跳转到的界面，取值见TO_QH、TO_AS、TO_ERROR
    FinishListener onFinishListener;
    ExerciseMainInfo exerciseMainInfo;



    public static final int TO_QH= 0;
    public static final int TO_AS= 1;
    public static final int TO_ERROR = 2;

    public ExerciseDialogFinish(@NonNull Context context) {
        this(context,R.style.PmfunDialog);
    }

    public ExerciseDialogFinish(@NonNull Context context, int themeResId) {
        super(context, R.style.PmfunDialog);
        mDialogView = View.inflate(context, R.layout.exercise_dialog_qfinish, null);
        detatilBtn = mDialogView.findViewById(R.id.dialog_qfinsh_detailBtn);
        contentImg = mDialogView.findViewById(R.id.dialog_qfinsh_content_img);
        moreBtn = mDialogView.findViewById(R.id.dialog_qfinsh_moreBtn);
        errTxt = mDialogView.findViewById(R.id.dialog_qfinsh_errTxt);
        rightTxt = mDialogView.findViewById(R.id.dialog_qfinsh_rightTxt);
        msgTxt = mDialogView.findViewById(R.id.dialog_qfinsh_msgTxt);
        tostTxt = mDialogView.findViewById(R.id.dialog_qfinsh_topTxt);

        // skipToIndex is read when the button is tapped, so the value from the latest setData is
        // passed; onFinishListener must be set by then.
        RxView.setOnClickListeners(view -> onFinishListener.onClick(skipToIndex),moreBtn);//跳转到更多练习
        RxView.setOnClickListeners(view -> dismiss(), detatilBtn);
        setContentView(mDialogView);
    }

    /**
     * 初始化界面信息的方法
     * @param index 按正确率显示几颗星
     * @param rightCount 表示正确题目数
     */
    public void setData(int index,int rightCount, int errCount,int skipToIndex,String usetime) {
        String tostStr = tostMsgs[index];
        int img_ress = starBg[index];
        tostTxt.setText(tostStr);
        contentImg.setBackgroundResource(img_ress);//切换为不同的星的背景
        errTxt.setText(""+errCount);
        rightTxt.setText(""+rightCount);
        // The total is wrong plus right, e.g. 3 wrong and 7 right give 答题10道.
        msgTxt.setText("答题"+(errCount+rightCount)+"道，用时"+usetime);
        this.skipToIndex = skipToIndex;
        moreBtn.setBackgroundResource(moreRess[this.skipToIndex]);
    }

    @Override
    public void show() {//弹出这个dialog
        super.show();
        // Applied after super.show() so the window fills the screen with no decor padding.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.gravity = Gravity.CENTER;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0,0,0,0);
        getWindow().setAttributes(attributes);
    }

    public void setOnFinishListener(FinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
    }


    public interface FinishListener{
        void onClick(int skipToIndex);
    }

}
