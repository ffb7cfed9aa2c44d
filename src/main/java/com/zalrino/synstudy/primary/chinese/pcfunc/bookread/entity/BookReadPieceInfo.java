/*
 * Holds one piece of a page: its original text and translation, three sound URL strings, animation
 * target values and a coordinate map. Each getter reads one key of that map, parses it to a float
 * and stores the result in the matching field.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.bookread.entity;

import java.util.Map;

public class BookReadPieceInfo {
    public int duration;
    public float toTransX;
    public float toTransY;
    public float toScaleX;
    public float toScaleY;
    public float changeSize;

    public String original = "";
    public String translation = "";

    public String originSoundUrl = "";
    public String encryptSoundUrl = "";
    public String locSoundUrl = "";

    public float cX;
    public float cY;
    public float cWidth;
    public float cHeight;
    public int pieceId;

    /**
     * A value may be a number or a numeric string, because the getters turn it into text before
     * parsing.
     */
    public Map coordinate; //coordinate.y, coordinate.height, coordinate.x, coordinate.width

    /**
     * Example: an Integer 12 becomes "12" and then 12.0. A missing key becomes "null", which
     * Float.valueOf rejects with NumberFormatException.
     */
    public float getcX() {
        cX = Float.valueOf(String.valueOf(coordinate.get("x")));
        return cX;
    }

    public float getcY() {
        cY = Float.valueOf(String.valueOf(coordinate.get("y")));
        return cY;
    }

    public float getcWidth() {
        cWidth = Float.valueOf(String.valueOf(coordinate.get("width")));
        return cWidth;
    }

    public float getcHeight() {
        cHeight = Float.valueOf(String.valueOf(coordinate.get("height")));
        return cHeight;
    }
}
