/*
 * A page view for one exercise question. It inflates the question layout; then
 * setExerciseQuestionInfo picks a builder by basicType, which fills the option area (or, for
 * fill-in questions, the subtitle area). It also sets the title text and image and prepares the
 * hidden analysis block. Each builder's answer callback stores the answer text and calls
 * showAnlyView, which reports the page index and result, reveals the analysis coloured by the
 * result and scrolls to it. setCatalogName must come before setExerciseQuestionInfo, because the
 * analysis reads catalogName there.
 */
package com.zalrino.synstudy.primary.math.pmfunction.exercise;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalrino.synstudy.primary.math.R;
import com.zalrino.synstudy.primary.math.databinding.ExerciseItemAnswerBinding;
import com.zalrino.synstudy.primary.math.databinding.ExerciseLayoutQuestionBinding;
import com.zalrino.synstudy.primary.math.pmfunction.exercise.entity.ExerciseQuestionInfo;
import com.zalrino.synstudy.primary.math.pmfunction.exercise.entity.ExerciseQuestionOption;
import com.zalrino.synstudy.primary.math.pmfunction.exercise.logic.ExerciseKeyBoardUtil;
import com.zalrino.synstudy.primary.math.pmfunction.exercise.net.ExerciseConstant;
import com.zalrino.synstudy.primary.math.pmfunction.support.ImgUtil;
import com.zalrino.synstudy.primary.math.pmfunction.support.PmfunctionBaseWebView;
import com.cylafen.kinsun.core.util.StringUtils;

import java.util.List;

public class ExerciseQItemLay extends FrameLayout {

    ExerciseQuestionInfo exerciseQuestionInfo;

    TextView titleView;
    LinearLayout contentLay;
    SimpleDraweeView titleImgView;
    LinearLayout subTitleLay;
    PmfunctionBaseWebView subTitleView;

    ExerciseLayoutQuestionBinding questionBinding;

    ExerciseItemAnswerBinding answerBinding;

    String catalogName = "";

    /**
     * Answer text from the last answer callback, shown in the analysis block.
     */
    String answerTxt = "";

    /**
     * Page index reported through OptionItemFinish and passed to fill-in questions.
     */
    int mPageIndex;

    ScrollView questionScrollview;

    /**
     * Set only for fill-in questions; the forwarding methods do nothing while it is null.
     */
    ExerciseOptionComplation exerciseOptionComplation;

    OptionItemFinish onOptionItemFinish;

    /**
     * mPageIndex is assigned after the chained constructor has already run initView.
     */
    public ExerciseQItemLay(@NonNull Context context, int pPageIndex) {
        this(context,null);
        this.mPageIndex = pPageIndex;
    }


    public ExerciseQItemLay(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ExerciseQItemLay(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView(){

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // The inflated question layout is attached directly to this frame.
        questionBinding = (ExerciseLayoutQuestionBinding) DataBindingUtil.inflate(inflater, R.layout.exercise_layout_question, this, true);

        titleView = questionBinding.questionTitleMain;
        subTitleView = questionBinding.questionTitleSub;
        subTitleLay = questionBinding.questionTitleSublay;

        titleImgView = questionBinding.questionTitleDimg;
        contentLay = questionBinding.questionOptionContent;
        answerBinding = questionBinding.questionAnalysis;

        questionScrollview = questionBinding.questionScrollview;
    }

    public void setCatalogName(String pCatalogName){
        catalogName = pCatalogName;
    }

    public void setExerciseQuestionInfo(ExerciseQuestionInfo exerciseQuestionInfo) {
        this.exerciseQuestionInfo = exerciseQuestionInfo;

        String title = "";
        String mainTitle = "";
        String imgTitle = "";

        // Unlisted basicType values build no options and leave both title texts empty, though the
        // title and analysis are still set below.
        switch (exerciseQuestionInfo.basicType){

            case 1: //选择
                title = ExerciseConstant.QUESTION_NAME_SINGLE;
                mainTitle = exerciseQuestionInfo.content;
                imgTitle = exerciseQuestionInfo.imageUrl;

                createChoise();

                break;
            case 2: //填空
                // Fill-in questions use the question's own title and no text subtitle, because the
                // blanks are placed in the subtitle area.
                title = exerciseQuestionInfo.title;
                mainTitle = "";
                imgTitle = exerciseQuestionInfo.imageUrl;

                createComplation();

                break;
            case 3: //排序
                title = ExerciseConstant.QUESTION_NAME_SORT;
                mainTitle = exerciseQuestionInfo.content;
                imgTitle = exerciseQuestionInfo.imageUrl;

                createSort();

                break;
            case 5: //判断
                title = ExerciseConstant.QUESTION_NAME_JUDGE;

                // The statement is read from the first judgement, so that list must not be empty.
                ExerciseQuestionOption option  = exerciseQuestionInfo.judgements.get(0);
                String judgeText = option.item;
                // The image falls back to the statement text, which is kept only if it contains
                // "http". For example, with no imageUrl and a text statement "3 > 2", the image is
                // dropped.
                imgTitle = StringUtils.isEmpty(exerciseQuestionInfo.imageUrl)? judgeText : exerciseQuestionInfo.imageUrl;

                if(!imgTitle.contains("http")){
                    imgTitle = "";
                }

                // itemType 0 marks a text statement, which becomes the subtitle.
                if(option.itemType == 0){
                    mainTitle = judgeText;
                }else{
                    mainTitle = "";
                }


                createJudge();

                break;
            case 6: //划线
                title = ExerciseConstant.QUESTION_NAME_LINE;

                createLine();

                break;
        }

        createTitle(title,mainTitle,imgTitle);

        createAnlyView();
    }

    private void createTitle(String title,String pMainTitle,String pImgTitle){
        titleView.setText(title);

        subTitleView.setText(pMainTitle);

        // With no image URL, the image view is removed from layout instead of loading.
        if(StringUtils.isEmpty(pImgTitle)){
            titleImgView.setVisibility(View.GONE);
        }else{
            titleImgView.setVisibility(View.VISIBLE);
            ImgUtil.loadImg(Uri.parse(pImgTitle),titleImgView);
        }
    }


    private void createChoise(){

        List<ExerciseQuestionOption> optionList = this.exerciseQuestionInfo.choices;

        ExerciseOptionSingle optionSingle = new ExerciseOptionSingle(contentLay);

        optionSingle.setOptionList(optionList);

        optionSingle.setOnItemClickListener((questionInfo, position, isRight, answerItem) -> {
            answerTxt = answerItem;
            showAnlyView(isRight);
        });

    }

    private void createJudge(){
        ExerciseOptionJudge exerciseOptionJudge = new ExerciseOptionJudge(exerciseQuestionInfo,contentLay);
        exerciseOptionJudge.setOnItemClickListener((questionInfo, position, isRight, answerItem) -> {
            answerTxt = answerItem;
            showAnlyView(isRight);
        });
    }

    private void createSort(){

        ExerciseOptionSort exerciseOptionSort = new ExerciseOptionSort(exerciseQuestionInfo,contentLay);
        exerciseOptionSort.setOnItemClickListener((questionInfo, position, isRight, answerItem) -> {
            answerTxt = answerItem;
            showAnlyView(isRight);
        });

    }

    private void createLine(){

        ExerciseOptionLine exerciseOptionLine = new ExerciseOptionLine(exerciseQuestionInfo,contentLay);
        exerciseOptionLine.setOnItemClickListener((questionInfo, position, isRight, answerItem) -> {
            answerTxt = answerItem;
            showAnlyView(isRight);
        });
    }

    private void createComplation(){

        // Fill-in answers go into the subtitle area, so the option area is hidden.
        contentLay.setVisibility(View.GONE);

        exerciseOptionComplation = new ExerciseOptionComplation(exerciseQuestionInfo,subTitleLay,mPageIndex);
        exerciseOptionComplation.setOnItemClickListener((questionInfo, position, isRight, answerItem) -> {
            answerTxt = answerItem;
            showAnlyView(isRight);
        });

        exerciseOptionComplation.setOnEditFocse(editText -> {

            // The keyboard helper is fetched from the field's context, which must be an Activity
            // for this cast.
            ExerciseKeyBoardUtil keyBoardUtil = ExerciseKeyBoardUtil.getInstance((Activity) editText.getContext());

            View keyboardPlay = keyBoardUtil.keyboardPLay;


            int[] etLocation = new int[2];
            int[] keyboardLocation = new int[2];
            editText.getLocationOnScreen(etLocation);
            keyboardPlay.getLocationOnScreen(keyboardLocation);

            int keyboardY = keyboardLocation[1];
            // Both values are screen coordinates. A field bottom at 1500 with the keyboard top at
            // 1200 scrolls down 300 px.
            int editBottomY = etLocation[1] + editText.getHeight();

            // scroll so the edited field is not hidden behind the keyboard
            if(editBottomY > keyboardY){
                int dis = editBottomY - keyboardY;
                questionScrollview.scrollBy(0, dis);
            }


        });

    }

    /**
     * Forwards a key press to the fill-in widget; other question types ignore it.
     */
    public void doComplationKeyDown(EditText editText){

        if(exerciseOptionComplation != null){
            exerciseOptionComplation.doSubmit(editText);
        }

    }

    /**
     * Forwards a state action and page index to the fill-in widget; other question types ignore
     * it.
     */
    public void doOtherState(int action,int mPageIndex){

        if(exerciseOptionComplation != null){
            exerciseOptionComplation.doOtherState(action,mPageIndex);
        }

    }

    private  void createAnlyView(){


        String anlyImgUrl = exerciseQuestionInfo.imageAnalysisUrl;
        if(!StringUtils.isEmpty(anlyImgUrl)){
            answerBinding.answerTitleImg.setVisibility(View.VISIBLE);
            ImgUtil.loadImg(Uri.parse(anlyImgUrl),answerBinding.answerTitleImg);
        }else{
            answerBinding.answerTitleImg.setVisibility(View.GONE);
        }

        // The analysis and the knowledge point are each prefixed with a bold label, and the
        // knowledge point is catalogName as it stands at this moment.
        String anly = "<strong>解析：</strong>" + exerciseQuestionInfo.analysis;
        answerBinding.answerAninsly.setText(anly);


        String contain = "<strong>相关知识点：</strong>" + catalogName;
        answerBinding.answerContain.setText(contain);
    }

    /**
     * Reached from every builder's answer callback. The listener is told first; then the analysis
     * is shown with one colour when the answer is right and another when it is wrong.
     */
    private void showAnlyView(boolean isRight){
        if(onOptionItemFinish != null){
            onOptionItemFinish.itemFinish(mPageIndex,isRight);
        }

        View root = answerBinding.getRoot();
        root.setVisibility(View.VISIBLE);

        answerBinding.answerTitle.setMTextColor(isRight ? Color.parseColor("#FF17DD79") : Color.parseColor("#FFFF786A"));
        answerBinding.answerTitleItems.setMTextColor(isRight ? Color.parseColor("#FF17DD79") : Color.parseColor("#FFFF786A"));
        answerBinding.answerTitle.setText("<strong>正确答案：</strong>");
        answerBinding.answerTitleItems.setText(answerTxt);

        questionScrollview.setSmoothScrollingEnabled(true);
        questionScrollview.requestFocus();
        // The scroll is posted so it runs after the newly visible analysis has been laid out and
        // can reach the bottom.
        questionScrollview.post(()->{
            questionScrollview.fullScroll(ScrollView.FOCUS_DOWN);
        });
    }

    public void setOnOptionItemFinish(OptionItemFinish onOptionItemFinish){
        this.onOptionItemFinish = onOptionItemFinish;
    }


    /**
     * Children are visited from last to first so that removing one does not shift the indexes
     * still to visit. Only web views that are direct children of this frame or of contentLay are
     * removed and destroyed.
     */
    public void destroyView(){
        int count = this.getChildCount();
        for(int i=count-1;i>=0;i--){
            View childView = this.getChildAt(i);
            if(childView instanceof PmfunctionBaseWebView){
                this.removeView(childView);
                ((PmfunctionBaseWebView)childView).destroy();
            }
        }

        int c = contentLay.getChildCount();

        for(int i=c-1;i>=0;i--){
            View childView = contentLay.getChildAt(i);
            if(childView instanceof PmfunctionBaseWebView){
                contentLay.removeView(childView);
                ((PmfunctionBaseWebView)childView).destroy();
            }
        }

    }

    public interface OptionItemFinish{
        void itemFinish(int pPageIndex,boolean isRight);
    }
}
