/*
 * Builds a color filter that paints every pixel in one fixed RGB color and keeps its original
 * alpha.
 */
package com.cylafen.kinsun.ui.core.dialog;

import android.graphics.ColorFilter;
import android.graphics.ColorMatrixColorFilter;

public class CylafenCoreColorUtils {

	/**
	 * 将 RGB 替换为给定颜色，保留原有 alpha
	 */
	public static ColorFilter getColorFilter(int color) {
		// Integer division gives each channel as 0–255, so 0x336699 gives 51, 102 and 153. These
		// go in the offset column while the source RGB weights stay zero.
		float colorR = (color & 0xff0000) / 0xffff;
		float colorG = (color & 0x00ff00) / 0x00ff;
		float colorB = (color & 0x0000ff);
		float[] colorMatrix = { 0, 0, 0, 0, colorR, 0, 0, 0, 0, colorG, 0, 0,
				0, 0, colorB, 0, 0, 0, 1, 0, };
		return new ColorMatrixColorFilter(colorMatrix);
	}
}
