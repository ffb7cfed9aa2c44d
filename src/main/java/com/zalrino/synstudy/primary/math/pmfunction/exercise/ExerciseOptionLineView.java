/*
 * Stores a fixed number of line slots, fills them one end point at a time, and draws each finished
 * slot as a straight line. currPostion is the index of the slot being filled. addPoint writes into
 * that slot and moves on once both ends are set, and cancelPoint moves it back. draw uses one
 * colour for all lines until changeLinesColor switches to a right or wrong colour per slot.
 */
package com.zalrino.synstudy.primary.math.pmfunction.exercise;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.view.View;

import com.zalrino.synstudy.primary.math.R;

import java.util.ArrayList;
import java.util.List;

public class ExerciseOptionLineView extends View {

    Paint mPaint;
    int linesSize = 0;
    int currPostion = 0;
    /**
     * The slot most recently written by addPoint.
     */
    OpionLinesInfo currLinesInfo;

    List<OpionLinesInfo> opionLinesInfos = new ArrayList<>();
    boolean hasSubmit = false;

    public ExerciseOptionLineView(Context context, int linesSize) {
        super(context);
        this.linesSize = linesSize;
        mPaint = new Paint();
        for (int i = 0; i < linesSize; i++) {
            opionLinesInfos.add(new OpionLinesInfo());
        }
    }


    /**
     * Slots fill in order, so the returned index is also the number of finished lines. Example: a
     * left click at position 2 and then a right click at position 0 fill slot 0 and return 1.
     */
    public int addPoint(Point point, boolean isLeft, int postion) {
        OpionLinesInfo currInfo = opionLinesInfos.get(currPostion);
        if (isLeft) {
            currInfo.leftPoint = point;
            currInfo.leftPostion = postion;
        } else {
            currInfo.rightPoint = point;
            currInfo.rightPostion = postion;
        }
        currLinesInfo = currInfo;
        if (currInfo.rightPoint != null && currInfo.leftPoint != null) {
            ++currPostion;
        }
        invalidate();
        return currPostion;
    }


    /**
     * Returns the first slot whose left or right index equals postion, or null if none does.
     * Unfilled slots keep index 0, so they also match position 0.
     */
    public OpionLinesInfo getInfoByPostion(boolean isLeft, int postion) {
        for (OpionLinesInfo info:opionLinesInfos) {
            int pos = isLeft?info.leftPostion:info.rightPostion;
            if(pos==postion)
                return info;
        }
        return null;
    }

    /**
     *  最后的一条线完整、不完整的
     *
     */
    public OpionLinesInfo cancelPoint() {
        OpionLinesInfo opionLinesInfo = null;
        // Walks back from the last slot, clearing each slot that holds any point and moving
        // currPostion to it, and stops after clearing the first finished slot. Example: slots
        // [done, done, left only] clear slots 2 and 1, leave currPostion at 1, and return the old
        // slot 1 with its positions intact.
        for (int i=opionLinesInfos.size()-1;i>=0;i--) {
            opionLinesInfo =  opionLinesInfos.get(i);
            if(opionLinesInfo.leftPoint!=null || opionLinesInfo.rightPoint!=null){
                opionLinesInfos.set(i,new OpionLinesInfo());
                this.currPostion = i;
                if(opionLinesInfo.leftPoint!=null && opionLinesInfo.rightPoint!=null){
                    break;
                }
            }
        }
        invalidate();
       return opionLinesInfo;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // Fills the view white, then draws one 6 px line for each slot that has both points; half
        // lines are not drawn.
        canvas.drawColor(Color.WHITE);
        for (int i=0;i<opionLinesInfos.size();i++) {
            OpionLinesInfo opionLineInfo =  opionLinesInfos.get(i);
             Point lPoint =  opionLineInfo.leftPoint;
             Point rPoint =  opionLineInfo.rightPoint;
            if(lPoint==null||rPoint==null)
                continue;
            // Before submit, every line uses the right colour; after submit, each slot's isRight
            // picks the right or error colour.
            if(hasSubmit){
                mPaint.setColor(getResources().getColor(opionLineInfo.isRight?R.color.pmfun_bg_lines_right:R.color.pmfun_bg_lines_error));
            }else{
                mPaint.setColor(getResources().getColor(R.color.pmfun_bg_lines_right));
            }
            mPaint.setStrokeWidth(6);
            canvas.drawLine(lPoint.x,lPoint.y,rPoint.x,rPoint.y,mPaint);
        }
    }


    /*
    修改线的颜色
     */
    public void changeLinesColor() {
        hasSubmit=true;
        invalidate();
    }

    /**
     * One line: its two end points, the 0-based item position on each side, and the correctness
     * flag set by the click listener.
     */
    class OpionLinesInfo {
        public boolean isRight = false;
        public Point leftPoint;
        public Point rightPoint;
        public int leftPostion;
        public int rightPostion;
    }

    public List<OpionLinesInfo> getOpionLinesInfos() {
        return opionLinesInfos;
    }

    public int getCurrPostion() {
        return currPostion;
    }

    public OpionLinesInfo getCurrLinesInfo() {
        return currLinesInfo;
    }
}
