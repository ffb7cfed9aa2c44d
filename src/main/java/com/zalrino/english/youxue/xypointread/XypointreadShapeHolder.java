package com.zalrino.english.youxue.xypointread;

import android.graphics.drawable.ShapeDrawable;

import com.zalrino.synstudy.english.function.pointread.PointreadShapeHolder;

/**
 * A shape drawn at a position on a page: the start and end marks of the repeat range.
 */
public class XypointreadShapeHolder extends PointreadShapeHolder {

    public XypointreadShapeHolder(ShapeDrawable shape) {
        super(shape);
    }
}
