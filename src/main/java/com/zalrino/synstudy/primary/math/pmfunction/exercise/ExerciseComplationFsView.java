/*
 * Fraction answer box for calculation exercises, built from three EditTexts in exercise_layout_fs:
 * a plain field, and a row holding a numerator and a denominator field. toggleFensh switches
 * between the plain field alone and the plain field plus that row. Each switch moves focus and
 * currEdit to the first field of the part just shown and reports that field through
 * FsViewItemTouch. Style, filter, tag, enabled and focusable settings reach all three fields
 * through editTextList. getText builds the answer from whichever mode is active, so the callback
 * must be set before any toggle or touch.
 */
package com.zalrino.synstudy.primary.math.pmfunction.exercise;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.InputFilter;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zalrino.synstudy.primary.math.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 计算题使用的分数分式填空
 */

public class ExerciseComplationFsView extends FrameLayout{
    View mainLay;
    LinearLayout otherLayout;
    /**
     * currEdit is changed only by showOtherLay and hideOtherLay; touching a field reports it to
     * the callback but leaves currEdit as it is.
     */
    EditText nomalEdit, currEdit;

    EditText topEdit,bottomEdit;
    /**
     * Filled in initView in the order plain, numerator, denominator; every fan-out setter loops
     * over this list.
     */
    List<EditText> editTextList = new ArrayList<>();
    /**
     * True while the numerator/denominator row is shown; decides both what the next toggle does
     * and the format getText returns.
     */
    boolean hasFensh = false;
    FsViewItemTouch onFsViewItemTouch;//获取点击
    int fontsize;
    int color;
    int minems;
    int maxems;

    interface FsViewItemTouch{
        void onItemTouch(EditText editText,View view);
    }
    /**
     * The style values are stored before initView runs, because initView applies them to the
     * fields it looks up; the background then goes to the three fields through the overridden
     * setBackgroundResource.
     */
    public ExerciseComplationFsView(@NonNull Context context,int fontsize,int color,int minems,int maxems) {
        super(context);
        this.fontsize = fontsize;
        this.color = color;
        this.minems = minems;
        this.maxems = maxems;
        initView();
        setBackgroundResource(R.drawable.exercise_input_nomal);
    }

    /**
     * 初始化自定义View
     */
    private void initView() {
        mainLay = LayoutInflater.from(getContext()).inflate(R.layout.exercise_layout_fs,this,true);
        nomalEdit = mainLay.findViewById(R.id.exercise_fs_nomalEdt);
        otherLayout = mainLay.findViewById(R.id.exercise_fs_otherlay);
        topEdit = mainLay.findViewById(R.id.exercise_fs_topEdt);
        bottomEdit = mainLay.findViewById(R.id.exercise_fs_bottomEdt);
        // Starts on the plain field, matching hasFensh being false.
        currEdit = nomalEdit;
        editTextList.add(nomalEdit);
        editTextList.add(topEdit);
        editTextList.add(bottomEdit);

        for (EditText editText:editTextList) {
            // The right padding is set to the left padding's value, and the bottom padding loses 5
            // pixels.
            editText.setPadding(editText.getPaddingLeft(),editText.getPaddingTop(),editText.getPaddingLeft(),editText.getPaddingBottom()-5);
            editText.setGravity(Gravity.CENTER);
            editText.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Every touch on any of the three fields is forwarded with this view, so the
                    // callback must already be set. Returning false lets the EditText still handle
                    // the touch for focus and cursor placement.
                    onFsViewItemTouch.onItemTouch((EditText) v,ExerciseComplationFsView.this);
                    return false;
                }
            });
        }
        setEditColor(color);
        setEditSize(fontsize);
        setMinEms(minems);
        setMaxEms(maxems);
    }

    /**
     * 显示分式内容
     */
    private void showOtherLay(){
        hasFensh = true;
        otherLayout.setVisibility(VISIBLE);
        // Focus moves to the numerator and the callback is told, so the caller can route input to
        // the newly shown field.
        topEdit.requestFocus();
        currEdit = topEdit;
        onFsViewItemTouch.onItemTouch(currEdit,ExerciseComplationFsView.this);
    }

    /**
     * 隐藏分式内容
     */
    private void hideOtherLay(){
        hasFensh = false;
        otherLayout.setVisibility(GONE);
        // Hiding the row returns focus and currEdit to the plain field.
        nomalEdit.requestFocus();
        currEdit = nomalEdit;
        onFsViewItemTouch.onItemTouch(currEdit,ExerciseComplationFsView.this);
    }

    /**
     * Applies the resource to the three fields only and does not call super, so the container
     * itself gets no background from this call.
     */
    @Override
    public void setBackgroundResource(int resId) {
        for (EditText editText:editTextList) {
            editText.setBackgroundResource(resId);
        }
    }

    /**
     * 点击分式添加/取消显示
     */
    public void toggleFensh(){
        if (hasFensh){
            hideOtherLay();
        }else{
            showOtherLay();
        }
    }

    /**
     * 设置文字大小
     */
    public void setEditSize(int sp){
        // The size is read as sp, so it scales with the user's font setting.
        nomalEdit.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        topEdit.setTextSize(TypedValue.COMPLEX_UNIT_SP,sp);
        bottomEdit.setTextSize(TypedValue.COMPLEX_UNIT_SP,sp);
    }

    /**
     * 设置文字颜色
     */
    public void setEditColor(int color){
        for (EditText editText:editTextList) {
            editText.setTextColor(color);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        for (EditText editText:editTextList) {
            editText.setEnabled(enabled);
        }
        // The container is enabled or disabled together with its fields.
        super.setEnabled(enabled);
    }

    @Override
    public void setFocusable(boolean focusable) {
        for (EditText editText:editTextList) {
            editText.setFocusable(focusable);
        }
        super.setFocusable(focusable);
    }

    /**
     * 设置最小Ems
     */
    public void setMinEms(int eml){
        for (EditText editText:editTextList) {
            editText.setMinEms(eml);
        }
    }

    /**
     * 设置最大Ems
     */
    public void setMaxEms(int eml){
        for (EditText editText:editTextList) {
            editText.setMaxEms(eml);
        }
    }

    /**
     * 设置输入约束条件
     */
    public void setFilters(InputFilter [] filters) {
        for (EditText editText : editTextList) {
            editText.setFilters(filters);
        }
    }

    /**
     * 设置Eidt相关绑定的Tag
     */
    public void setEditTag(Object tag) {
        for (EditText editText : editTextList) {
            editText.setTag(tag);
        }
    }

    public String getText(){
        String nomStr = nomalEdit.getText().toString().trim();
        String topStr = topEdit.getText().toString().trim();
        String boStr = bottomEdit.getText().toString().trim();
        // Each part is trimmed. For example, plain "2", numerator "1" and denominator "3" give
        // 2\(\frac{1}{3}\) in LaTeX inline form, since the doubled backslashes in the literal
        // become single ones. Without the fraction row only "2" is returned, and empty fields
        // still give \(\frac{}{}\) when the row is shown.
        return hasFensh?(nomStr+"\\(\\frac{"+topStr+"}{"+boStr+"}\\)"):nomStr;
    }

    public void setOnFsViewItemTouch(FsViewItemTouch onFsViewItemTouch) {
        this.onFsViewItemTouch = onFsViewItemTouch;
    }
}
