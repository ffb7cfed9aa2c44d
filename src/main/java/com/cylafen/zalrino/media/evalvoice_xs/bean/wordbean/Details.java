package com.cylafen.zalrino.media.evalvoice_xs.bean.wordbean;

import com.google.gson.annotations.SerializedName;

/**
 * 单词评测结果中的一项（details 数组元素）。
 */
public class Details {

	/**
	 * "char" is a Java keyword, so the JSON key is mapped onto text.
	 */
	@SerializedName("char")
	private String text;

	private double score;

	public String getText() {
		return text;
	}

	public double getScore() {
		return score;
	}
}
