/*
 * Builds a sorting exercise inside a given LinearLayout: one tappable row per option, then rows of
 * numbered slot checkboxes, then a submit button, all added in that order during construction.
 * Tapping a slot makes it the active slot. Tapping an option writes that option's number into the
 * active slot and moves the active slot to the first empty one; tapping a placed option again
 * clears its slot. The two listener classes share clickSortIndex and sortPostions, and setChecked
 * calls made from code re-enter the slot listener. Submit checks each slot's placed option against
 * the expected order, marks every slot right or wrong and reports the result through the item
 * listener.
 */
package com.zalrino.synstudy.primary.math.pmfunction.exercise;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.zalrino.synstudy.primary.math.R;
import com.zalrino.synstudy.primary.math.databinding.ExerciseItemQsingImgBinding;
import com.zalrino.synstudy.primary.math.databinding.ExerciseItemQsingNolBinding;
import com.zalrino.synstudy.primary.math.pmfunction.exercise.entity.ExerciseQuestionInfo;
import com.zalrino.synstudy.primary.math.pmfunction.exercise.entity.ExerciseQuestionOption;
import com.zalrino.synstudy.primary.math.pmfunction.support.ImgUtil;
import com.zalrino.synstudy.primary.math.pmfunction.support.RxView;
import com.cylafen.kinsun.ui.core.util.CommonUtils;
import com.cylafen.kinsun.ui.core.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class ExerciseOptionSort {

    /**
     * Options in display order; an option's index here is its shown number minus one, and also its
     * index in optinoLays.
     */
    List<ExerciseQuestionOption> sortList = new ArrayList<>();

    LinearLayout mainLay;

    ExerciseQuestionInfo exerciseQuestionInfo;
    ExerciseOptionItemListener onItemClickListener;

    List<View> optinoLays = new ArrayList<>();
    List<CheckBox> sortLays = new ArrayList<>();

    Button submitBtn;

    /**
     * Slot the next tapped option will fill, or -1 when no slot is active, for instance once every
     * slot is filled.
     */
    int clickSortIndex = -1;
    /**
     * rightSorts[i] is the rightSort of option i, and submit expects it at slot i.
     */
    int[] rightSorts;
    /**
     * sortPostions[slot] is the index of the option placed there, or -1 for an empty slot.
     */
    int[] sortPostions;

    /**
     * Slot side length in pixels, used both to size each checkbox and to work out how many fit in
     * a row.
     */
    int dotWidth = 170;

    /**
     * Option backgrounds are indexed by itemType, so itemType must be 0 or 1; index 1 is the image
     * variant.
     */
    int[] checkRes = new int[]{R.drawable.exercise_bg_sing_select, R.drawable.exercise_bg_sing_select2};
    int[] nomalRes = new int[]{R.drawable.exercise_bg_sing_normal, R.drawable.exercise_bg_sing_normal2};

    /**
     * Expected order as text: rightSort values 3, 1, 2 give "3、1、2".
     */
    String answeTxt = "";

    /**
     * Set by changeAllCheckBox; once true, the slot, option and submit handlers return at once.
     */
    boolean isFinsh = false;

    public ExerciseOptionSort(ExerciseQuestionInfo exerciseQuestionInfo, LinearLayout mainLay){

        this.mainLay = mainLay;
        this.exerciseQuestionInfo = exerciseQuestionInfo;

        sortList = exerciseQuestionInfo.sorting;

        initView();
    }

    private void initView(){

        // sortPostions must exist before initOptionView fills it with -1. Views are added to
        // mainLay in call order, so the options appear above the slots and the button comes last.
        sortPostions = new int[sortList.size()];

        initOptionView();
        initSortView();
        creatSubmitBtn();
    }

    private void initOptionView(){

        rightSorts = new int[sortList.size()];

        for (int i=0;i<sortList.size();i++){
            ExerciseQuestionOption option = sortList.get(i);
            int itemType = option.itemType;

            answeTxt += option.rightSort + "、";
            rightSorts[i] = option.rightSort;

            // item type 1 is an image option
            if(itemType == 1){
                initImgOption(option,i);
            }else{
                initNolOption(option,i);
            }

            sortPostions[i] = -1;
        }

        // Cuts the separator that follows the last rightSort.
        answeTxt = answeTxt.substring(0,answeTxt.length() - 1);
    }

    private void initSortView(){

        // Slots per row come from 90% of the screen width. On a 1080 px screen, 972 / 170 gives 5
        // per row. Seven options then need 2 rows, holding slots 0–4 and 5–6.
        float screenWidth = (float) (CommonUtils.getScreenWidthPixels(mainLay.getContext()) * 0.9);
        int rowSize = (int) (screenWidth / dotWidth);
        int lineSize = sortList.size() % rowSize > 0? 1:0;
        int rowLaySize = sortList.size() / rowSize + lineSize;

        for (int i=0;i<rowLaySize;i++){
            LinearLayout rowLay = new LinearLayout(mainLay.getContext());
            LinearLayout.LayoutParams rlp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            rowLay.setOrientation(LinearLayout.HORIZONTAL);
            // A single row is centered; with several rows, all rows are left-aligned so the slots
            // line up in columns.
            rowLay.setGravity(rowLaySize > 1? Gravity.LEFT:Gravity.CENTER);
            rowLay.setLayoutParams(rlp);
            // j is the global slot index, so it matches the slot's position in sortLays and
            // sortPostions.
            for (int j=i * rowSize;j<(i+1) * rowSize && j < sortList.size();j++){

                LayoutInflater inflater = LayoutInflater.from(mainLay.getContext());
                CheckBox itemNol = (CheckBox) inflater.inflate(R.layout.exercise_item_sort_dot,null);
                sortLays.add(itemNol);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dotWidth,dotWidth);
                itemNol.setLayoutParams(lp);

                rowLay.addView(itemNol);

                itemNol.setOnCheckedChangeListener(new SortCheckItemCheck(j));
            }

            mainLay.addView(rowLay);
        }
    }

    class SortCheckItemCheck implements CompoundButton.OnCheckedChangeListener{

        int postion;
        ExerciseQuestionOption option;
        int itemType;

        public SortCheckItemCheck(int postion){
            this.postion = postion;
            option = sortList.get(postion);
            itemType = option.itemType;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            if(isFinsh) return;

            if(isChecked){
                resetDotImg(buttonView);
                clickSortIndex = postion;

                // Checking a filled slot empties it by clicking the option placed there, which
                // runs that option's toggle-off path.
                if(sortPostions[postion] != -1){
                    buttonView.setText("");
                    optinoLays.get(sortPostions[postion]).performClick();
                }
            }else{
                // Unchecking clears the active slot; the option handler relies on this when it
                // unchecks every slot.
                buttonView.setBackgroundResource(R.drawable.exercise_bg_sort_normal);
                clickSortIndex = -1;
            }
        }
    }

    class SortOptionItemClick implements RxView.Action1{

        /**
         * Slot this option was last written to, read when the option is toggled off.
         */
        int fromSortIndex = 0;
        int position;
        boolean isCheck;

        View itemView;

        ExerciseQuestionOption option;
        int itemType;

        public SortOptionItemClick(int position,View itemView){

            this.position = position;
            this.itemView = itemView;
            option = sortList.get(position);

            itemType = option.itemType;
        }

        @Override
        public void onClick(View view) {

            if(isFinsh) return;

            // Each option keeps its own placed state, so successive taps alternate between placing
            // and removing it.
            isCheck = !isCheck;

            if(isCheck){
                if(clickSortIndex == -1){
                    changeSortClickIndex();
                }

                sortLays.get(clickSortIndex).setText((position + 1) + "");
                sortPostions[clickSortIndex] = position;
                fromSortIndex = clickSortIndex;

                // After placing, the active slot moves to the next empty one, or to -1 when all
                // slots are full.
                changeSortClickIndex();
            }else{
                sortLays.get(fromSortIndex).setText("");
                sortPostions[fromSortIndex] = -1;
                fromSortIndex = -1;

            }

            itemView.setBackgroundResource(isCheck ? checkRes[itemType]:nomalRes[itemType]);


            if(clickSortIndex != -1){
                // Unchecking every slot fires the unchecked branch, which resets clickSortIndex to
                // -1, so the index is saved first. Checking it again afterwards highlights that
                // slot and restores clickSortIndex.
                int tempIndex = clickSortIndex;
                for (int i = 0;i<sortLays.size();i++){
                    CheckBox itemDot = sortLays.get(i);
                    itemDot.setChecked(false);
                }

                CheckBox itemDot = sortLays.get(tempIndex);
                itemDot.setChecked(true);
            }

            // Submit stays disabled and dimmed while any slot is empty; once all are filled, no
            // slot stays highlighted.
            boolean canSubmit = true;
            for (int position : sortPostions){
                if(position == -1){
                    canSubmit = false;
                    submitBtn.setEnabled(false);
                    submitBtn.setAlpha(0.3f);
                    break;
                }
            }

            if(canSubmit){
                resetDotImg(null);
                submitBtn.setEnabled(true);
                submitBtn.setAlpha(1f);
            }
        }
    }

    private void resetDotImg(CompoundButton buttonView){
        for (int i = 0;i<sortLays.size();i++){
            CheckBox itemNol = sortLays.get(i);
            itemNol.setBackgroundResource(R.drawable.exercise_bg_sort_normal);
        }

        if(buttonView != null){
            buttonView.setBackgroundResource(R.drawable.exercise_bg_sort_check);
        }

    }

    private void initNolOption(ExerciseQuestionOption option,int postion){

        LayoutInflater inflater = LayoutInflater.from(mainLay.getContext());
        ExerciseItemQsingNolBinding itemNol = (ExerciseItemQsingNolBinding) DataBindingUtil.inflate(inflater, R.layout.exercise_item_qsing_nol, null, false);
        itemNol.qsingNolTagTxt.setText((postion + 1) + "");
        itemNol.qsingNolContentTxt.setText(option.item);
        itemNol.qsingNolContentlay.setBackgroundResource(R.drawable.exercise_bg_sing_normal);
        View root = itemNol.getRoot();
        mainLay.addView(root);

        // The cast works because a view added to a LinearLayout without params gets LinearLayout
        // params. The margin is then set on that same object.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) root.getLayoutParams();
        lp.topMargin = DensityUtil.dip2px(12);

        // Clicks land on the whole row, while the selected and normal backgrounds go to the
        // content layout.
        RxView.setOnClickListeners(new SortOptionItemClick(postion,itemNol.qsingNolContentlay),root);

        optinoLays.add(root);
    }

    private void initImgOption(ExerciseQuestionOption option,int postion){

        LayoutInflater inflater = LayoutInflater.from(mainLay.getContext());
        ExerciseItemQsingImgBinding itemNol = (ExerciseItemQsingImgBinding) DataBindingUtil.inflate(inflater, R.layout.exercise_item_qsing_img, null, false);

        itemNol.qsingImgTagTxt.setText((postion + 1) + "");

        ImgUtil.loadImg(Uri.parse(option.item),itemNol.qsingImgContentImg);

        itemNol.qsingImgCheck.setBackgroundResource(R.drawable.exercise_bg_sing_normal2);

        View root = itemNol.getRoot();
        mainLay.addView(root);

        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) root.getLayoutParams();
        lp.topMargin = DensityUtil.dip2px(12);

        RxView.setOnClickListeners(new SortOptionItemClick(postion,itemNol.qsingImgCheck),root);

        optinoLays.add(root);
    }

    /**
     * Picks the lowest empty slot: sortPostions {2, -1, -1} gives 1. With no empty slot, the
     * result is -1.
     */
    private void changeSortClickIndex(){
        int index = -1;
        for (int i=0;i<sortPostions.length;i++){
            if(sortPostions[i] == -1){
                index = i;
                break;
            }
        }

        clickSortIndex = index;
    }

    private void creatSubmitBtn(){
        submitBtn = new Button(mainLay.getContext());
        submitBtn.setBackgroundResource(R.drawable.exercise_btn_nomal);
        submitBtn.setText("确定");
        submitBtn.setTextColor(Color.WHITE);
        submitBtn.setGravity(Gravity.CENTER);
        mainLay.addView(submitBtn);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = DensityUtil.dip2px(12);
        submitBtn.setLayoutParams(lp);

        submitBtn.setEnabled(false);
        submitBtn.setAlpha(0.3f);
        submitBtn.setOnClickListener(view ->{
            if(isFinsh){
                return;
            }
            // Hiding the button means the answer can be submitted only once.
            submitBtn.setVisibility(View.GONE);

            boolean isRight = true;
            for (int sortPostion = 0;sortPostion<sortPostions.length;sortPostion++){
                // Slot i is right when the option placed there has a sort equal to rightSorts[i];
                // the first mismatch makes the whole answer wrong.
                if(rightSorts[sortPostion] != sortList.get(sortPostions[sortPostion]).sort){
                    isRight = false;
                    break;
                }
            }

            changeAllCheckBox(isRight);

            if(onItemClickListener != null){
                // Position is always 0 here, and answeTxt carries the expected order.
                onItemClickListener.itemClick(exerciseQuestionInfo,0,isRight,answeTxt);
            }
        });

    }

    public void setOnItemClickListener(ExerciseOptionItemListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Public, so the exercise can be locked and every slot marked without a submit.
     */
    public void changeAllCheckBox(boolean isRight){

        isFinsh = true;

        for (CheckBox itemDot : sortLays){
            itemDot.setBackgroundResource(isRight? R.drawable.exercise_bg_sort_right:R.drawable.exercise_bg_sort_error);
        }
    }
}
