/*
 * Mutable bundle of settings: an int mode, a speed that defaults to 1.0, a translate flag, a list
 * of XypointreadRepeatPoint, a fuduFlag, and start and end icon bitmaps. The constructor and
 * setFuDuRange both copy the given list, so later changes to the caller's list don't show here.
 * getFuDuRange, however, returns the internal list itself.
 */
package com.zalrino.english.youxue.xypointread.entity;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class XypointreadModeConfig {
    private int mode=0;
    private float speed=1.0f;
    private boolean translate=false;
    private List<XypointreadRepeatPoint> fuDuRange=new ArrayList<XypointreadRepeatPoint>();
    private boolean fuduFlag=false;
    private Bitmap startIcon;
    private Bitmap endIcon;

    public XypointreadModeConfig(){
    }

    /**
     * The range must not be null, since the ArrayList copy would throw. This constructor leaves
     * fuduFlag false and both icons null.
     */
    public XypointreadModeConfig(int mode, float sp, boolean tr, List<XypointreadRepeatPoint> range) {
        this.mode=mode;
        this.speed=sp;
        this.translate=tr;
        this.fuDuRange=new ArrayList<XypointreadRepeatPoint>(range);
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public boolean isTranslate() {
        return translate;
    }

    public void setTranslate(boolean translate) {
        this.translate = translate;
    }

    public List<XypointreadRepeatPoint> getFuDuRange() {
        return fuDuRange;
    }

    public void setFuDuRange(List<XypointreadRepeatPoint> fuDuRange) {
        this.fuDuRange = new ArrayList<XypointreadRepeatPoint>(fuDuRange);
    }

    public Bitmap getStartIcon() {
        return startIcon;
    }
    public void setStartIcon(Bitmap startIcon) {
        this.startIcon = startIcon;
    }

    public Bitmap getEndIcon() {
        return endIcon;
    }
    public void setEndIcon(Bitmap endIcon) {
        this.endIcon = endIcon;
    }

    public boolean isFuduFlag() {
        return fuduFlag;
    }
    public void setFuduFlag(boolean fuduFlag) {
        this.fuduFlag = fuduFlag;
    }
    /**
     * The output is labelled DianDuModeConfig, and the bitmaps appear through their own toString,
     * not as image data.
     */
    @Override
    public String toString() {
        return "DianDuModeConfig [mode=" + mode + ", speed=" + speed
                + ", translate=" + translate + ", fuDuRange=" + fuDuRange
                + ", fuduFlag=" + fuduFlag + ", startIcon=" + startIcon
                + ", endIcon=" + endIcon + "]";
    }


}
