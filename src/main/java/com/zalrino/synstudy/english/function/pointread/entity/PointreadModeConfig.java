/*
 * Holds a mode number, a speed, a translate switch, a repeat flag, start and end icons, and a list
 * of repeat points. Both the constructor and the setter copy the list they are given, but the
 * getter returns the list itself.
 */
package com.zalrino.synstudy.english.function.pointread.entity;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/*
 * 点读与复读模式实体
 */
public class PointreadModeConfig {

	private int mode;
	private float speed;
	private boolean translate;

	private Bitmap startIcon;
	private Bitmap endIcon;

	private List<PointreadRepeatPoint> fuDuRange = new ArrayList<PointreadRepeatPoint>();

	private boolean fuduFlag = false;

	/**
	 * Defaults are mode 0, speed 1, translate and the repeat flag off, no repeat points and no
	 * icons.
	 */
	public PointreadModeConfig() {
		mode = 0;
		speed = 1;
		translate = false;
		fuduFlag = false;
		fuDuRange = new ArrayList<PointreadRepeatPoint>();
	}

	/**
	 * Leaves the repeat flag false and both icons null.
	 */
	public PointreadModeConfig(int mode, float speed, boolean translate,
			List<PointreadRepeatPoint> fuDuRange) {
		super();
		this.mode = mode;
		this.speed = speed;
		this.translate = translate;
		// Copying the list means later edits to the caller's list do not reach this config. A null
		// list throws NullPointerException.
		this.fuDuRange = new ArrayList<PointreadRepeatPoint>(fuDuRange);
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

	/**
	 * Returns the internal list itself, so changes made through it change this config.
	 */
	public List<PointreadRepeatPoint> getFuDuRange() {
		return fuDuRange;
	}

	public void setFuDuRange(List<PointreadRepeatPoint> fuDuRange) {
		this.fuDuRange = new ArrayList<PointreadRepeatPoint>(fuDuRange);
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

	@Override
	public String toString() {
		return "DianDuModeConfig [mode=" + mode + ", speed=" + speed
				+ ", translate=" + translate + ", fuDuRange=" + fuDuRange
				+ ", fuduFlag=" + fuduFlag + ", startIcon=" + startIcon
				+ ", endIcon=" + endIcon + "]";
	}

	

}
