/*
 * Holds one item of a matching question: its text, correct and student answers, its position and
 * the point where a connecting line meets it. setXY reads that point from the GridView's laid-out
 * children, so it can only run after layout. The point is in the grid's coordinates, because
 * View.getX and getY are relative to the parent.
 */
package com.zalrino.sunnytask.bean;

import android.view.View;
import android.widget.GridView;

public class M26QueBean {
    /**类型   5：右侧  6.：左侧*/
    private int type;
    private String realAnswer;
    private String stuAnswer;
    private String questionId;
    /**当前数据位置*/
    private String sort;
    private String content;
    private float lineXPostion;
    private float lineYPostion;

    public String getContent() {
        return content;
    }

    public float getLineXPostion() {
        return lineXPostion;
    }

    public float getLineYPostion() {
        return lineYPostion;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getRealAnswer() {
        return realAnswer;
    }

    public String getSort() {
        return sort;
    }

    public String getStuAnswer() {
        return stuAnswer;
    }

    public int getType() {
        return type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLineXPostion(float lineXPostion) {
        this.lineXPostion = lineXPostion;
    }

    public void setLineYPostion(float lineYPostion) {
        this.lineYPostion = lineYPostion;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setRealAnswer(String realAnswer) {
        this.realAnswer = realAnswer;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setStuAnswer(String stuAnswer) {
        this.stuAnswer = stuAnswer;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * 设置线条起始位置
     * @param bean
     */
    public static void setXY(M26QueBean bean ,int type, GridView myGridView,int i ,int dp72) {
        View child;
        float lineXPostion;
        float lineYPostion;
        /**线条端点到子项边缘的偏移*/
        int offset = 10 + dp72 * 8 / 100;
        // Children are taken in pairs per index. Type 5 uses child 2i and ends at its right edge
        // minus the offset; any other type uses child 2i+1 and starts at its left edge plus the
        // offset. Both take the vertical middle. getChildAt returns null past the laid-out
        // children, and the calls that follow would then throw.
        if (5==type){

            child = myGridView.getChildAt(i*2);
            /**获取位置大小*/
            lineXPostion = child.getX()+child.getWidth()-offset;
            lineYPostion = child.getY()+child.getHeight()/2;
            bean.setLineXPostion(lineXPostion);
            bean.setLineYPostion(lineYPostion);
        }else{
            child = myGridView.getChildAt(i*2+1);
            /**获取位置大小*/
            lineXPostion = child.getX()+offset;
            lineYPostion = child.getY()+child.getHeight()/2;
            bean.setLineXPostion(lineXPostion);
            bean.setLineYPostion(lineYPostion);
        }

    }
}
