/*
 * Builds a true/false question as two option views, "yes" first and "wrong" second, appended to
 * mainLay. The correct answer comes from the first judgement's isRight. Both options share
 * isClick, so only the first click on either one is handled. That click colors the chosen view
 * with the right or the error background. It then reports to the listener: the question, type 0
 * for the true option or 1 for the false option, whether the choice matched, and answeTxt, which
 * holds the correct answer as text.
 */
package com.zalrino.synstudy.primary.math.pmfunction.exercise;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalrino.synstudy.primary.math.R;
import com.zalrino.synstudy.primary.math.databinding.ExerciseItemJudgeBinding;
import com.zalrino.synstudy.primary.math.pmfunction.exercise.entity.ExerciseQuestionInfo;
import com.zalrino.synstudy.primary.math.pmfunction.exercise.entity.ExerciseQuestionOption;
import com.zalrino.synstudy.primary.math.pmfunction.support.RxView;
import com.cylafen.kinsun.ui.core.util.DensityUtil;

public class ExerciseOptionJudge {
    ExerciseOptionItemListener onItemClickListener;
    LinearLayout mainLay;
    ExerciseQuestionOption judgeInfo;
    ExerciseQuestionInfo questionInfo;
    String answeTxt;
    boolean answerIsRight=false,isClick=false;

    public ExerciseOptionJudge(ExerciseQuestionInfo questionInfo,LinearLayout mainLay){
        this.questionInfo=questionInfo;
        // Only the first judgement is used, so the list must not be empty.
        this.judgeInfo=this.questionInfo.judgements.get(0);
        this.mainLay=mainLay;
        initView();
        // Only isRight == 1 marks the statement true; any other value counts as false. Clicks read
        // this later, so setting it after initView is enough.
        answerIsRight=judgeInfo.isRight==1;
        answeTxt=answerIsRight?"对":"错";
    }

    private void initView(){
        createItemView(true);
        createItemView(false);
    }

    private void createItemView(boolean isTrue){
        ExerciseItemJudgeBinding dataBinding= DataBindingUtil.inflate(LayoutInflater.from(mainLay.getContext()), R.layout.exercise_item_judge,null,false);
        ImageView img_judge_type=dataBinding.judgeType;
        View view=dataBinding.getRoot();
        int resTypeId=isTrue?R.drawable.exercise_ic_yes:R.drawable.exercise_ic_wrong;
        img_judge_type.setImageResource(resTypeId);
        RxView.setOnClickListeners(new ItemClick(isTrue), view);
        mainLay.addView(view);
        // The view was just added to a LinearLayout, so its layout params are
        // LinearLayout.LayoutParams and the cast holds.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
        lp.topMargin=DensityUtil.dip2px(12.0F);
    }

    public void setOnItemClickListener(ExerciseOptionItemListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class ItemClick implements RxView.Action1 {
        boolean isTrue;

        public ItemClick(boolean isTrue) {
            this.isTrue = isTrue;
        }

        @Override
        public void onClick(View view) {
            // isClick belongs to the outer object, so one click locks both options.
            if (isClick) {
                return;
            }
            isClick=true;
            // The clicked view gets the right background when its choice matches the truth; for
            // example, if answerIsRight is false, tapping the false option shows the right
            // background.
            if (isTrue){
                view.setBackgroundResource(answerIsRight?R.drawable.exercise_bg_sing_right:R.drawable.exercise_bg_sing_error);
            }else {
                view.setBackgroundResource(answerIsRight?R.drawable.exercise_bg_sing_error:R.drawable.exercise_bg_sing_right);
            }

            if( onItemClickListener != null )
            {
                // The false option reports the negation of answerIsRight, because choosing false
                // is correct exactly when the statement is false.
                onItemClickListener.itemClick( questionInfo, !isTrue?1:0, isTrue?answerIsRight:(answerIsRight?false:true), answeTxt);
            }
        }
    }
}
