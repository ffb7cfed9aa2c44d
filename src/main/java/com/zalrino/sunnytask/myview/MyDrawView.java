/*
 * Custom view that draws a list of coloured line segments. Callers pass the list to setLineInfos.
 * onDraw walks it, stores each entry in lineInfo and calls huaxian, which strokes the segment onto
 * an off-screen bitmap and then copies that bitmap to the screen. The bitmap is sized from the
 * view's measured size on the first draw. It keeps every stroke until clearCanvas drops it along
 * with the list.
 */
package com.zalrino.sunnytask.myview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.zalrino.sunnytask.bean.LineInfo;

import java.util.ArrayList;

public class MyDrawView extends View {

    public MyDrawView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        intit();
    }

    public MyDrawView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        intit();
    }

    public MyDrawView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        intit();
    }

    public MyDrawView(Context context) {
        super(context);
        intit();
    }

    Paint paint;
    Path path;

    Canvas cacheCanvas;
    Bitmap cacheBitmap;

    LineInfo lineInfo;

    ArrayList<LineInfo> lineInfos=new ArrayList<>();


    /**
     * Reads the lineInfo field rather than a parameter, so onDraw sets it first; the path is reset
     * at the end so segments do not pile up in it.
     */
    private void huaxian(Canvas canvas) {
        if (lineInfo != null) {
            if (cacheCanvas == null) {//先在缓存画布画线
                cacheBitmap = Bitmap.createBitmap(getMeasuredWidth(), getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                cacheCanvas = new Canvas();
                cacheCanvas.setBitmap(cacheBitmap);
            }
            path.moveTo(lineInfo.getStartXPostion(),lineInfo.getStartYPostion());
            // With the control point equal to the start point, this quadratic curve is a straight
            // segment from start to end.
            path.quadTo(lineInfo.getStartXPostion(),lineInfo.getStartYPostion(),lineInfo.getEndXPostion(),lineInfo.getEndYPostion());

            // 按线条类型设置画笔颜色
            if (lineInfo.getType()==178956912){
                paint.setColor(Color.rgb(255, 188, 47));
            }else  if (lineInfo.getType()==178956913){
                paint.setColor(Color.rgb(128, 206, 0));
            }else  if (lineInfo.getType()==178956914){
                paint.setColor(Color.rgb(250, 111, 68));
            }
        }
        cacheCanvas.drawPath (path,paint);


        Paint cacheP = new Paint();//把具体的canvas的 内容画到界面上
        // Copies everything cached so far, then also strokes the current path on the screen
        // canvas.
        canvas.drawBitmap(cacheBitmap, 0, 0, cacheP);
        canvas.drawPath (path,paint);
        path.reset();
    }

    private void intit() {
        path = new Path();
        paint = new Paint();
        paint.setColor(Color.rgb(255, 149, 23));//设置基本颜色
        paint.setStyle(Paint.Style.STROKE);//设置填充样式
        paint.setStrokeWidth(3);//设置画笔宽度
        paint.setAntiAlias(true);//指定是否使用抗锯齿功能
        paint.setDither(true);//设定是否使用图像抖动处理
    }

    /**
     * After this, onDraw finds a null list and draws nothing; setLineInfos must be called again,
     * and the next draw builds a fresh bitmap.
     */
    public void clearCanvas() {
        lineInfo = null;
        lineInfos=null;
        cacheCanvas=null;
        cacheBitmap=null;
        invalidate();//刷新
    }

    @Override
    protected void onDraw(Canvas canvas) {

        if (lineInfos!=null&&lineInfos.size()!=0){
            for (int i=0;i<lineInfos.size();i++){
                lineInfo=lineInfos.get(i);
                huaxian(canvas);
            }
        }

    }

    public void setLineInfo(LineInfo lineInfo) {
        this.lineInfo = lineInfo;
    }

    /**
     * Keeps a reference to the caller's list and does not invalidate, so changes appear on the
     * next draw the caller triggers.
     */
    public void setLineInfos(ArrayList<LineInfo> lineInfos) {
        this.lineInfos = lineInfos;
    }
}
