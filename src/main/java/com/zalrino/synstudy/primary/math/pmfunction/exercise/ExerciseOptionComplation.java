/*
 * Builds a fill-in-the-blank question inside the given LinearLayout and grades it. The constructor
 * splits the question content into lines and turns each line into text views and blank input
 * views. Lines with blanks go into one wrap layout added last. Each blank gets a sequential id and
 * is kept in fsViewList in creation order. Touching a blank hands it to the shared keyboard helper
 * and reports it through onEditFocse. doSubmit compares blank i with blankFillings[i]; only when
 * every blank is filled does it lock and color the blanks and pass the results to
 * onItemClickListener.
 */
package com.zalrino.synstudy.primary.math.pmfunction.exercise;

import android.app.Activity;
import android.text.InputFilter;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zalrino.synstudy.primary.math.R;
import com.zalrino.synstudy.primary.math.pmfunction.exercise.entity.ExerciseQuestionInfo;
import com.zalrino.synstudy.primary.math.pmfunction.exercise.entity.ExerciseQuestionOption;
import com.zalrino.synstudy.primary.math.pmfunction.exercise.logic.ExerciseKeyBoardUtil;
import com.zalrino.synstudy.primary.math.pmfunction.support.PmfunctionBaseWebView;
import com.cylafen.kinsun.core.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ExerciseOptionComplation {
    /**
     * Counter for blank ids; it starts at 0 and advances with fsViewList, so a blank's id equals
     * its index there.
     */
    int editId = 0;
    int pagePostion = 0;
    ExerciseOptionItemListener onItemClickListener;
    public EditFocseListener onEditFocse;
    Activity mContext;
    /**
     * Text and blank views from lines that contain blanks, moved into the single wrap layout after
     * all lines are processed.
     */
    List<View> viewList = new ArrayList<>();
    /**
     * Blanks in creation order; index i is matched with blankFillings[i] in doSubmit and with
     * position in doOtherState.
     */
    List<ExerciseComplationFsView> fsViewList = new ArrayList<>();
    LinearLayout subTitleLay;
    ExerciseQuestionInfo exerciseQuestion;

    public ExerciseOptionComplation(ExerciseQuestionInfo exerciseQuestion, LinearLayout subTitleLay, int pagePostion) {
        this.exerciseQuestion = exerciseQuestion;
        this.subTitleLay = subTitleLay;
        this.pagePostion = pagePostion;
        // The layout's context must be an Activity, or this cast throws ClassCastException.
        this.mContext = (Activity) subTitleLay.getContext();
        createComplation(exerciseQuestion.content);
    }

    public void setOnItemClickListener(ExerciseOptionItemListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnEditFocse(EditFocseListener onEditFocse) {
        this.onEditFocse = onEditFocse;
    }

    private void createComplation(String str_content) {
        editId = 0;
        // Double newlines are replaced before single ones so they give one separator, not two:
        // "a\n\nb" splits into ["a","b"] instead of ["a","","b"].
        str_content=str_content.trim().replaceAll("\n\n","[next]");
        subTitleLay.setVisibility(View.VISIBLE);
        // Clears earlier content so a rebuild does not stack views.
        subTitleLay.removeAllViews();
        str_content = str_content.replaceAll("\n", "[next]");
        String[] content = str_content.split("\\[next\\]");
        for (String item : content) {
            createCompItem(item);
        }
        ExerciseWrapLayout wrapLayout = new ExerciseWrapLayout(subTitleLay.getContext());
        wrapLayout.setGravity(ExerciseWrapLayout.GRAVITY_CENTER);
        wrapLayout.setHorizontalSpacing(5);
        wrapLayout.setVerticalSpacing(8);
        for (View view : viewList) {
            wrapLayout.addView(view);
        }
        subTitleLay.addView(wrapLayout);
    }

    private void createCompItem(String str_content) {
        // Both blank markers become a space plus "[input]", so "2+[s][/s]=5" becomes "2+
        // [input]=5".
        str_content = str_content.replaceAll("\\[s\\]\\[/s\\]", " [input]");
        str_content = str_content.replaceAll("\\[ss\\]\\[/ss\\]", " [input]");
        String[] content = str_content.split("\\[input\\]");

        // "[input]" is 7 characters long, so this counts the blanks
        String str1 = str_content.replaceAll("\\[input\\]", "");
        int strLen = str_content.length() - str1.length();
        // Example: "2+ [input]=5" is 7 characters longer than "2+ =5", so num is 1.
        int num = strLen / 7;

        // A line without blanks goes straight into subTitleLay, so it appears above the wrap
        // layout, which is added after every line.
        if (num == 0) { //无填空
            subTitleLay.addView(createBaseWView(str_content));
        } else if (content.length == 0) {
            if (num == 1) {
                ExerciseComplationFsView fsView = createFsView();
                subTitleLay.addView(fsView);
            }
        } else {
            for (int i = 0; i < content.length; i++) {
                String text = content[i];
                PmfunctionBaseWebView view = createBaseWView(text);
                viewList.add(view);
                // Each segment is followed by a blank except at index num. For "2+ [input]=5",
                // segments ["2+ ","=5"] give text, blank, text. For "x= [input]", the single
                // segment ["x= "] gives text, blank.
                if (num != i) {
                    ExerciseComplationFsView fsView = createFsView();
                    viewList.add(fsView);
                }
            }
        }
    }

    private ExerciseComplationFsView createFsView() {
        ExerciseComplationFsView fsView = new ExerciseComplationFsView(mContext, 18, 0xFF3D3838, 3, 5);
        // Each blank accepts at most 10 characters.
        fsView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        fsView.setTag(pagePostion);
        fsView.setId(editId++);
        fsView.setEditTag(pagePostion);
        // onEditFocse is called without a null check, so setOnEditFocse must run before any blank
        // is touched.
        fsView.setOnFsViewItemTouch((id, view) -> {
            ExerciseKeyBoardUtil.getInstance(mContext).setEditText(id, view.getId());
            ExerciseKeyBoardUtil.getInstance(mContext).showKeyBord();
            onEditFocse.onFouce(id);
        });
        fsViewList.add(fsView);
        return fsView;
    }

    public void doOtherState(int position, int keyCode) {
        // Only keyCode 92 has an effect; position indexes fsViewList.
        if (keyCode == 92) {
            fsViewList.get(position).toggleFensh();
        }
    }

    public void doSubmit(EditText editText) {
        int editId = editText.getId();
        subTitleLay.requestFocus();
        List<ExerciseQuestionOption> datas = this.exerciseQuestion.blankFillings;
        // One flag per expected answer; datas is read by blank index, so it needs at least as many
        // entries as there are blanks.
        boolean answerIsRight[] = new boolean[datas.size()];
        boolean answerAllRight = true;


        boolean isEnd = false;

        //判断是否全部填写答案
        for (int i = 0; i < fsViewList.size(); i++) {
            ExerciseComplationFsView fsView = fsViewList.get(i);
            String answeTxt = fsView.getText().toString().trim();
            ExerciseQuestionOption option = datas.get(i);
            // The typed text, trimmed, must equal latexItem exactly, or item when latexItem is
            // empty.
            String test = option.latexItem;
            if (StringUtils.isEmpty(test)) {
                test = option.item;
                answerIsRight[i] = test.equals(answeTxt);
            } else {
                answerIsRight[i] = test.equals(answeTxt);
            }

            // The first empty blank ends the loop with isEnd false, so nothing is graded or
            // reported until every blank is filled; zero blanks also leaves isEnd false.
            if (StringUtils.isEmpty(answeTxt)) {
                isEnd = false;
                break;
            }
            isEnd = true;

        }
        if (isEnd) {
            String mResultStr = "";
            // This loop runs over all expected answers and reads fsViewList.get(i), so the blank
            // count must be at least as large.
            for (int i = 0; i < answerIsRight.length; i++) {
                boolean answerIsRightone = answerIsRight[i];
                // answerAllRight stays true only while every flag so far is true; one wrong answer
                // keeps it false.
                if (answerAllRight && answerIsRightone) {
                    answerAllRight = true;
                } else {
                    answerAllRight = false;
                }
                ExerciseQuestionOption option = datas.get(i);
                String colerRight = "#17dd79";
                String coleErr = "#ff786a";
                // A "sort、" prefix is shown only when there is more than one answer.
                String txt_sort = datas.size() == 1 ? "" : option.sort + "、";
                // One HTML line per answer shows the expected item, green if that blank is right,
                // red if it is wrong.
                String test_string = "<font color='" + (answerIsRightone ? colerRight : coleErr) + "' style='margin-bottom:5px;'>" + txt_sort + "&nbsp;&nbsp;&nbsp;" + option.item + "</font><br>";
                mResultStr += test_string;
                ExerciseComplationFsView fsView = fsViewList.get(i);
                // Blanks are locked after grading, so a graded answer cannot be edited.
                fsView.setFocusable(false);
                fsView.setEnabled(false);
                fsView.setEditColor(answerIsRightone ? 0xFF17dd79 : 0xFFff786a);
                fsView.setBackgroundResource(answerIsRightone ? R.drawable.exercise_input_right : R.drawable.exercise_input_error);
            }
            // The flag array is passed as the first argument, with type 0.
            onItemClickListener.itemClick(answerIsRight, 0, answerAllRight, mResultStr);
        }
    }

    private PmfunctionBaseWebView createBaseWView(String str) {
        PmfunctionBaseWebView webView = new PmfunctionBaseWebView(subTitleLay.getContext());
        webView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        webView.setTextColor(0xFF3D3838);
        webView.setGravity(Gravity.LEFT);
        webView.setText(str);
        return webView;
    }

    /**
     * Receives the blank that was touched.
     */
    public interface EditFocseListener {
        void onFouce(EditText editText);
    }
}
