/*
 * Pairs a ShapeDrawable with a float x/y position. Width, height and paint changes go straight
 * into the drawable's own shape and paint, while the position is kept only here, so whatever draws
 * the shape has to apply x and y itself.
 */
package com.zalrino.synstudy.english.function.pointread;

import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;

/**
 * A shape drawn at a position on a page: the start and end marks of the repeat range (PointreadPageViewGroup).
 */
public class PointreadShapeHolder {
    private float x = 0, y = 0;
    private final ShapeDrawable shape;

    public PointreadShapeHolder(ShapeDrawable shape) {
        this.shape = shape;
    }

    public ShapeDrawable getShape() {
        return shape;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public void setWidth(float width) {
        shape.getShape().resize(width, shape.getShape().getHeight());
    }

    public void setHeight(float height) {
        shape.getShape().resize(shape.getShape().getWidth(), height);
    }

    /**
     * Paint.set copies the argument's settings into the drawable's own paint, so later edits to
     * the passed Paint do not show.
     */
    public void setPaint(Paint paint) {
        shape.getPaint().set(paint);
    }
}
