/*
 * Builds a matching exercise in which the learner joins items in a left column to items in a right
 * column, drawn over an ExerciseOptionLineView. Each click goes through ItemClickListener, which
 * flags the item in leftHasAdd or rightHasAdd and passes a point to the line view, and the view
 * fills one line slot at a time. oldPostion, parIsLeft, currClickView and the old*View fields
 * carry a half-made line from one click to the next. Undo either replays the pending click or has
 * the view drop the last finished line. Submit is enabled once every slot is finished; it checks
 * each line against rightSortMap and reports the result to the listener.
 */
package com.zalrino.synstudy.primary.math.pmfunction.exercise;

import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalrino.synstudy.primary.math.R;
import com.zalrino.synstudy.primary.math.pmfunction.exercise.entity.ExerciseQuestionInfo;
import com.zalrino.synstudy.primary.math.pmfunction.exercise.entity.ExerciseQuestionOption;
import com.zalrino.synstudy.primary.math.pmfunction.support.ImgUtil;
import com.zalrino.synstudy.primary.math.pmfunction.support.PmfunctionBaseWebView;
import com.zalrino.synstudy.primary.math.pmfunction.support.RxView;
import com.cylafen.kinsun.ui.core.util.CommonUtils;
import com.cylafen.kinsun.ui.core.util.DensityUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExerciseOptionLine {

    List<ExerciseQuestionOption> leftOptions = new ArrayList<>();
    List<ExerciseQuestionOption> rightOptions = new ArrayList<>();
    /**
     * Filled from the line view's live slot list at submit time.
     */
    List<ExerciseOptionLineView.OpionLinesInfo> opionLinesInfos = new ArrayList<>();

    LinearLayout mainLay;
    LinearLayout leftLayout;
    LinearLayout rightLayout;
    ExerciseOptionLineView lineView;
    ExerciseOptionItemListener onItemClickListener;
    ExerciseQuestionInfo questionInfo;
    /**
     * Number of line slots, equal to the left option count. It also sizes both hasAdd arrays, and
     * submit is enabled when the view's finished-line count reaches it.
     */
    int maxSize;

    /**
     * Per-position flags, true while an item belongs to a finished or pending line. They block
     * further user clicks on that item.
     */
    boolean[] leftHasAdd;
    boolean[] rightHasAdd;

    int displayWidth = 0;

    Button cancleBtn;
    Button submitBtn;

    /**
     * Holds the position and side of the last accepted click, and -1 before any click.
     * currClickView holds that item's view only while its line is unfinished, and it is cleared
     * when the line completes.
     */
    int oldPostion = -1;
    boolean parIsLeft = false;
    FrameLayout oldLeftView;
    FrameLayout oldRightView;
    View currClickView = null;

    /**
     * isAuto lets a replayed click get past the already-added check. isCancleClick marks that
     * replay, so onClick empties the slot instead of adding the point again.
     */
    boolean isAuto = false;
    /**
     * Set at submit; after that, every item click is ignored.
     */
    boolean hasSubmit=false;
    String rightAnswer = "";

    /**
     * Maps a 1-based left number to the 1-based right number it should join, and is filled from
     * the right options.
     */
    Map<Integer, Integer> rightSortMap = new HashMap<>();

    boolean isCancleClick =false;


    public ExerciseOptionLine(ExerciseQuestionInfo questionInfo, LinearLayout mainLay) {
        // One fifth of the usable width, which is 92% of the screen minus 32dp. Example: on a 1080
        // px screen where 32dp is 96 px, (993.6 - 96) / 5 truncates to 179, so each cell is 358 by
        // 214 px.
        displayWidth = (int) ((CommonUtils.getScreenWidthPixels(mainLay.getContext()) * 0.92 -
                DensityUtil.dip2px(16+16)) / 5);
        this.questionInfo = questionInfo;
        this.mainLay = mainLay;
        Map<String, List<ExerciseQuestionOption>> matchings = questionInfo.matchings;
        // Key "1" supplies the left column and key "2" the right column.
        leftOptions = matchings.get("1");
        rightOptions = matchings.get("2");

        // The slot count follows the left column, and the right flags array gets the same size
        // while being indexed by right position.
        maxSize = leftOptions.size();
        leftHasAdd = new boolean[maxSize];
        rightHasAdd = new boolean[maxSize];
        Arrays.fill(leftHasAdd, false);
        Arrays.fill(rightHasAdd, false);

        initRightAnswer();
        initView();
    }


    private void initView() {
        FrameLayout qline_root = (FrameLayout) LayoutInflater.from(mainLay.getContext()).inflate(R.layout.exercise_item_line, null, false);
        leftLayout = (LinearLayout) qline_root.findViewById(R.id.line_leftLay);
        rightLayout = (LinearLayout) qline_root.findViewById(R.id.line_rightLay);
        // One line slot per left option.
        lineView = new ExerciseOptionLineView(mainLay.getContext(), leftOptions.size());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lineView.setLayoutParams(params);
        // Inserted at index 0 so the line canvas draws first, underneath the two item columns.
        qline_root.addView(lineView, 0);
        // Items are added before the buttons, so child i of each column is item i; changeState
        // relies on this when it calls getChildAt.
        drawItemView(true, leftLayout, leftOptions);
        drawItemView(false, rightLayout, rightOptions);

        creatCancleBtn();
        creatSubmitBtn();

        mainLay.addView(qline_root);
    }


    private void drawItemView(final boolean isLeft, LinearLayout parLayout, List<ExerciseQuestionOption> options) {
        for (int i = 0; i < options.size(); i++) {
            ExerciseQuestionOption option = options.get(i);
            FrameLayout itemView = drawCell(option, i, isLeft);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(displayWidth * 2,
                    (int) (displayWidth * 2 * 0.6));
            itemView.setLayoutParams(params);
            parLayout.addView(itemView);
        }
    }


    private FrameLayout drawCell(ExerciseQuestionOption option, int postion, boolean isLeft) {
        FrameLayout item_root = (FrameLayout) LayoutInflater.from(mainLay.getContext()).inflate(R.layout.exercise_item_line_item, null, false);
        PmfunctionBaseWebView item_contentTxt = (PmfunctionBaseWebView) item_root.findViewById(R.id.line_item_contentTxt);
        item_contentTxt.setAling(true);
        FrameLayout item_contentLay = (FrameLayout) item_root.findViewById(R.id.line_item_contentLay);
        SimpleDraweeView item_contentImg = (SimpleDraweeView) item_root.findViewById(R.id.line_item_contentImg);
        TextView item_indexTag = (TextView) item_root.findViewById(R.id.line_item_indexTag);
        // Shows a 1-based number, the same numbering used when answers are checked.
        item_indexTag.setText("" + (postion + 1));
        // itemType 0 is shown as text; any other value is loaded as an image URI.
        if (option.itemType == 0) {
            item_contentTxt.setVisibility(View.VISIBLE);
            item_contentTxt.setText(option.item);
            // This local maxSize shadows the field of the same name. The text shrinks one pixel at
            // a time until it measures no wider than 80% of the cell; a 358 px cell gives a 286 px
            // limit.
            int maxSize = (int) (displayWidth * 2 * 0.8);
            while (item_contentTxt.getPaint().measureText(item_contentTxt.getText().toString()) > maxSize) {
                item_contentTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) item_contentTxt.getTextSize() - 1);
            }
            item_contentLay.setBackgroundResource(R.drawable.exercise_bg_panel_nub);
        } else {
            item_contentImg.setVisibility(View.VISIBLE);
            ImgUtil.loadImg(Uri.parse(option.item), item_contentImg);
            item_contentLay.setBackgroundResource(R.drawable.exercise_bg_panel_optionimg);
        }
        // Each cell gets its own listener, which carries its position, side and option.
        RxView.setOnClickListeners(new ItemClickListener(postion, isLeft, option), item_root);
        return item_root;
    }

    /**
     *  创建提交按钮
     */
    private void creatSubmitBtn() {
        submitBtn = new Button(mainLay.getContext());
        submitBtn.setBackgroundResource(R.drawable.exercise_btn_nomal);
        submitBtn.setText("确定");
        submitBtn.setTextColor(Color.WHITE);
        submitBtn.setGravity(Gravity.CENTER);
        rightLayout.addView(submitBtn);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin= DensityUtil.dip2px(12);
        submitBtn.setLayoutParams(params);
        // Stays disabled and faded until every slot holds a finished line; undo disables it again.
        submitBtn.setEnabled(false);
        submitBtn.setAlpha(0.3f);

        RxView.setOnClickListeners(view -> {
            /*
            提交后执行的事件
             */
            changeState();
        },submitBtn);

    }

    /**
     * Builds rightSortMap and the readable answer text from each right option's sort and
     * rightSort. Example: sorts 1 and 2 with rightSorts 2 and 1 give the map {1=2, 2=1} and the
     * text "(1,2) (2,1) ".
     */
    private void initRightAnswer() {
        for (int i=0;i<rightOptions.size();i++){
            ExerciseQuestionOption option =  rightOptions.get(i);
            int sort = option.sort;
            int rightSort = option.rightSort;
            rightSortMap.put(sort,rightSort);
            rightAnswer = rightAnswer+"("+sort+","+rightSort+") ";
        }
    }

    private void changeState() {
        // Hiding both buttons and setting hasSubmit stop any further undo or drawing.
        submitBtn.setVisibility(View.GONE);
        cancleBtn.setVisibility(View.GONE);
        hasSubmit= true;
        // Switches the view to per-line colours taken from each slot's isRight.
        lineView.changeLinesColor();
        opionLinesInfos = lineView.getOpionLinesInfos();
        boolean isAllRight =true;
        for (int i = 0;i< opionLinesInfos.size();i++){
            ExerciseOptionLineView.OpionLinesInfo info =opionLinesInfos.get(i);
            // Positions are 0-based in the slots and 1-based in the map. Example: a line from left
            // 0 to right 2 counts as right only if rightSortMap.get(1) is 3.
            int leftNumber = info.leftPostion+1;
            int rightNumber = info.rightPostion+1;
            boolean iscurrRight = rightSortMap.get(leftNumber)==rightNumber;
            isAllRight = iscurrRight && isAllRight;
            // A wrong line shows the close mark on both of its items, while a right line leaves
            // them unchanged.
            if(!iscurrRight){
                ViewGroup item_leftLay = (ViewGroup) leftLayout.getChildAt(info.leftPostion);
                ViewGroup item_rightLay = (ViewGroup) rightLayout.getChildAt(info.rightPostion);
                item_leftLay.findViewById(R.id.line_item_closeTag).setVisibility(View.VISIBLE);
                item_rightLay.findViewById(R.id.line_item_closeTag).setVisibility(View.VISIBLE);
            }
        }
        // Reports every line, position 0, whether all lines matched, and the answer text.
        onItemClickListener.itemClick(opionLinesInfos, 0, isAllRight, rightAnswer);
    }

    /**
     *  创建撤销按钮
     */
    private void creatCancleBtn() {
        cancleBtn = new Button(mainLay.getContext());
        cancleBtn.setBackgroundResource(R.drawable.exercise_btn_nomal);
        cancleBtn.setText("撤销");
        cancleBtn.setTextColor(Color.WHITE);
        cancleBtn.setGravity(Gravity.CENTER);
        leftLayout.addView(cancleBtn);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin= DensityUtil.dip2px(12);
        cancleBtn.setLayoutParams(params);
        // Disabled until a line is finished; after that, resetCancleBtn keeps it in step with the
        // hasAdd flags.
        cancleBtn.setEnabled(false);
        cancleBtn.setAlpha(0.3f);
        RxView.setOnClickListeners(view -> {
            // Any undo leaves the set of lines incomplete, so submit is disabled first.
            submitBtn.setEnabled(false);
            submitBtn.setAlpha(0.3f);
            // A half line is pending: replaying the click on its item with isAuto and
            // isCancleClick set makes onClick release the item and empty the current slot.
            if(currClickView!=null){
                isCancleClick =true;
                isAuto = true;
                currClickView.performClick();
                currClickView = null;
                isAuto = false;
            }else{
                // No half line is pending: the view removes the last finished line and returns its
                // old slot, and that slot's positions are used to free both items.
                ExerciseOptionLineView.OpionLinesInfo info = lineView.cancelPoint();
                rightHasAdd[info.rightPostion] = false;
                leftHasAdd[info.leftPostion] = false;
                resetCancleBtn();
            }
        },cancleBtn);
    }

    /**
     * Enables undo while any item on either side is still flagged as added, and disables and fades
     * it when none are.
     */
    private void resetCancleBtn() {
        boolean hasAdd=false;
        for (boolean b:rightHasAdd)  {
            hasAdd = hasAdd ||b;
        }
        for (boolean b:leftHasAdd)  {
            hasAdd = hasAdd ||b;
        }
        if(!hasAdd){
            cancleBtn.setAlpha(0.3f);
            cancleBtn.setEnabled(false);
        }else{
            cancleBtn.setAlpha(1f);
            cancleBtn.setEnabled(true);
        }
    }


    /*
    事件监听器
     */
    class ItemClickListener implements RxView.Action1 {
        int postion = 0;
        boolean isLeft;
        int itemType = 0;
        ExerciseOptionLineView.OpionLinesInfo opionLinesInfo;
        ExerciseQuestionOption option;

        public ItemClickListener(int postion, boolean isLeft, ExerciseQuestionOption option) {
            this.postion = postion;
            this.isLeft = isLeft;
            this.option = option;
            itemType = option.itemType;
        }

        @Override
        public void onClick(View view) {
            boolean[] hasAddList = isLeft ? leftHasAdd : rightHasAdd;
            // The line runs from the right edge of the left column to the left edge of the right
            // column, at the clicked item's vertical centre. Example: an item with top 240 and
            // height 214 gives y = 347.
            int x = isLeft ? leftLayout.getRight() : rightLayout.getLeft();
            int y = view.getTop() + view.getHeight() / 2;
            Point point = new Point(x, y);
            // An item already in a line ignores user clicks; only an undo replay, with isAuto set,
            // gets past this check.
            if (hasAddList[postion] && !isAuto  )
                return;
            if(hasSubmit){
                return;
            }
            // Looks up the slot holding the previous click's item. An empty slot also matches
            // position 0, but it fails the one-point check below.
            if(oldPostion!=-1){
                ExerciseOptionLineView.OpionLinesInfo info = lineView.getInfoByPostion(parIsLeft, oldPostion);
                if(info!=null){
                    // only an unfinished line is reset when the same side is clicked again
                    if((info.leftPoint==null && info.rightPoint!=null)
                            || (info.rightPoint==null&&info.leftPoint != null)){
                        if(isLeft&&parIsLeft){
                            hasAddList[oldPostion]=false;
                            oldLeftView.setBackgroundResource((int)(oldLeftView.getTag()) == 0 ? R.drawable.exercise_bg_panel_nub : R.drawable.exercise_bg_panel_optionimg);
                        }else if(!isLeft&&!parIsLeft){
                            hasAddList[oldPostion]=false;
                            oldRightView.setBackgroundResource((int)(oldRightView.getTag()) == 0 ? R.drawable.exercise_bg_panel_nub : R.drawable.exercise_bg_panel_optionimg);
                        }
                    }
                }
            }

            // During an undo replay, the reset above has already released the pending item, so
            // returning here stops it being added again; its point is cleared from the line slot.
            if(oldPostion==postion && isCancleClick){
                isCancleClick=false;
                lineView.getOpionLinesInfos().set(lineView.getCurrPostion(), lineView.new OpionLinesInfo());
                resetCancleBtn();
                return;
            }
            FrameLayout item_contentLay = (FrameLayout) view.findViewById(R.id.line_item_contentLay);
            // The tag keeps the item type so that a later reset can pick the plain text background
            // or the plain image background.
            item_contentLay.setTag(itemType);
            oldPostion=postion;
            parIsLeft =isLeft;
            currClickView = view;
            item_contentLay.setBackgroundResource(itemType == 0 ? R.drawable.exercise_bg_panel_nub_sel : R.drawable.exercise_bg_panel_optionimg_sel);
            hasAddList[postion] = true;
            // addPoint writes this side into the current slot and returns how many slots are
            // finished. A same-side click on a half line overwrites that side's point.
            int currSize = lineView.addPoint(point, isLeft, postion);
            opionLinesInfo = lineView.getCurrLinesInfo();
            // A left click that completes a line sets isRight from the right option already in the
            // slot.
            if(isLeft){
                oldLeftView = item_contentLay;
                if(opionLinesInfo.rightPoint!=null){
                    ExerciseQuestionOption rightOption = rightOptions.get(opionLinesInfo.rightPostion);
                    opionLinesInfo.isRight = rightOption.sort == (opionLinesInfo.leftPostion + 1)
                            && (opionLinesInfo.rightPostion + 1)==rightOption.rightSort;
                }
            }else{
                // isRight is set from the right option of the line, on whichever click completes
                // it; the view colours each line by it after submit.
                boolean isRight =  option.sort == (opionLinesInfo.leftPostion + 1)
                        && (opionLinesInfo.rightPostion + 1)==option.rightSort;
                opionLinesInfo.isRight = isRight;
                oldRightView = item_contentLay;
            }
            // Line finished: both items go back to plain backgrounds, no half line is pending, and
            // undo becomes available.
            if(opionLinesInfo.leftPoint!=null && opionLinesInfo.rightPoint!=null){
                oldLeftView.setBackgroundResource((int)(oldLeftView.getTag()) == 0 ? R.drawable.exercise_bg_panel_nub : R.drawable.exercise_bg_panel_optionimg);
                oldRightView.setBackgroundResource((int)(oldRightView.getTag()) == 0 ? R.drawable.exercise_bg_panel_nub : R.drawable.exercise_bg_panel_optionimg);
                currClickView = null;
                cancleBtn.setAlpha(1f);
                cancleBtn.setEnabled(true);
            }
            // Example: with 4 left options, submit is enabled when the fourth line completes and
            // addPoint returns 4.
            if (currSize == maxSize) {
                submitBtn.setEnabled(true);
                submitBtn.setAlpha(1f);
            }

        }
    }

    /**
     * Must be set before submit, because changeState calls it.
     */
    public void setOnItemClickListener(ExerciseOptionItemListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
