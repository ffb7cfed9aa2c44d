/*
 * Builds a single-choice list under mainLay, one row per option, lettered A, B, C and so on by
 * index. Rows are text for selectType 0 and image for selectType 1. The first click on any row
 * locks the list and colours that row right or wrong from isAnswer. It then reports the option,
 * its index, the result and the correct letter to the listener, if one is set. No rows exist until
 * setOptionList is called.
 */
package com.zalrino.synstudy.primary.math.pmfunction.exercise;

import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zalrino.synstudy.primary.math.R;
import com.zalrino.synstudy.primary.math.databinding.ExerciseItemQsingImgBinding;
import com.zalrino.synstudy.primary.math.databinding.ExerciseItemQsingNolBinding;
import com.zalrino.synstudy.primary.math.pmfunction.exercise.entity.ExerciseQuestionOption;
import com.zalrino.synstudy.primary.math.pmfunction.support.ImgUtil;
import com.zalrino.synstudy.primary.math.pmfunction.support.RxView;
import com.cylafen.kinsun.ui.core.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 单选项目选择器
 *
 */
public class ExerciseOptionSingle {


    List<ExerciseQuestionOption> optionList = new ArrayList<>();
    LinearLayout mainLay;
    int singleOptinNol = R.layout.exercise_item_qsing_nol;
    int singleOptionImg = R.layout.exercise_item_qsing_img;

    /**
     * One params object is shared by every row, so setting topMargin after each addView gives all
     * rows the same 12dp margin.
     */
    LinearLayout.LayoutParams layoutParams;
    /**
     * Letters are picked by option index, which covers up to 17 options.
     */
    String[] tags = new String[] {"A", "B", "C", "D", "E", "F", "G", "H","I", "J", "K", "L", "M", "N", "O", "P", "Q"};
    ExerciseOptionItemListener onItemClickListener;
    /**
     * Stays -1 until the first answer; once it is set, further clicks are ignored.
     */
    int clickPostion = -1;
    /**
     * The letter of the correct option; if more than one option has isAnswer 1, the last one wins.
     */
    String answeTxt = "";


    public ExerciseOptionSingle(LinearLayout mainLay) {
        this.mainLay = mainLay;
        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    /**
     * Each call adds a new set of rows to mainLay without removing earlier rows or resetting
     * clickPostion.
     */
    public void setOptionList(List<ExerciseQuestionOption> optionList) {
        this.optionList = optionList;
        initView();
    }

    private void initView() {
        for (int i = 0; i < optionList.size(); i++) {
            ExerciseQuestionOption option = optionList.get(i);
            if (option.isAnswer == 1)
                answeTxt = tags[i];
            // An option whose selectType is neither 0 nor 1 adds no row but still uses up a
            // letter.
            if (option.selectType == 0) {
                initNolOption(option, i);
            } else if (option.selectType == 1) {
                initImgOption(option, i);
            }
        }
    }

    private void initNolOption(ExerciseQuestionOption option, int i) {
        ExerciseItemQsingNolBinding itemSingNol = DataBindingUtil.inflate(LayoutInflater.from(mainLay.getContext()), singleOptinNol, null, false);
        itemSingNol.qsingNolTagTxt.setText(tags[i]);
        itemSingNol.qsingNolContentTxt.setText(option.item);
        itemSingNol.qsingNolContentlay.setBackgroundResource(R.drawable.exercise_bg_sing_normal);
        View root = itemSingNol.getRoot();
        root.setLayoutParams(layoutParams);
        mainLay.addView(root);
        // The listener recolours only the content panel, not the whole row.
        RxView.setOnClickListeners(new ItemClickListen(option, i, itemSingNol.qsingNolContentlay), root);
        ((LinearLayout.LayoutParams) root.getLayoutParams()).topMargin = DensityUtil.dip2px(12);
    }

    private void initImgOption(ExerciseQuestionOption option, int i) {
        ExerciseItemQsingImgBinding itemSingImg = DataBindingUtil.inflate(LayoutInflater.from(mainLay.getContext()), singleOptionImg, null, false);
        itemSingImg.qsingImgTagTxt.setText(tags[i]);
        ImgUtil.loadImg(Uri.parse(option.item), itemSingImg.qsingImgContentImg);
        itemSingImg.qsingImgCheck.setBackgroundResource(R.drawable.exercise_bg_sing_normal2);
        View root = itemSingImg.getRoot();
        root.setLayoutParams(layoutParams);
        mainLay.addView(root);
        RxView.setOnClickListeners(new ItemClickListen(option, i, itemSingImg.qsingImgCheck), root);
        ((LinearLayout.LayoutParams) root.getLayoutParams()).topMargin = DensityUtil.dip2px(12);
    }


    class ItemClickListen implements RxView.Action1 {
        int postion;
        View changeView;
        ExerciseQuestionOption option;

        public ItemClickListen(ExerciseQuestionOption option, int postion, View changeView) {
            this.postion = postion;
            this.changeView = changeView;
            this.option = option;
        }

        @Override
        public void onClick(View view) {
            if(clickPostion!=-1)
                return;
            clickPostion = postion;
            boolean isRight = option.isAnswer == 1;
            // The right or error drawable also depends on the row kind: text rows use the plain
            // set, and image rows use the variant ending in 2.
            changeView.setBackgroundResource(isRight ? (option.selectType == 0 ? R.drawable.exercise_bg_sing_right : R.drawable.exercise_bg_sing_right2)
                    : (option.selectType == 0 ? R.drawable.exercise_bg_sing_error : R.drawable.exercise_bg_sing_error2));
            // The listener is optional here; without one, a click only changes the colour.
            if (onItemClickListener != null) {
                onItemClickListener.itemClick(option, postion, isRight,answeTxt);
            }
        }
    }


    public void setOnItemClickListener(ExerciseOptionItemListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
