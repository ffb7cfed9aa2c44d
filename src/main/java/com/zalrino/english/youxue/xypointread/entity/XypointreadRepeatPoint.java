package com.zalrino.english.youxue.xypointread.entity;

import com.zalrino.synstudy.english.function.pointread.entity.PointreadRepeatPoint;

/**
 * One end of the repeat (复读) range: the book page number and the index of the piece on that page; equal when both are.
 */
public class XypointreadRepeatPoint extends PointreadRepeatPoint {

    public XypointreadRepeatPoint(int page, int index) {
        super(page, index);
    }
}
