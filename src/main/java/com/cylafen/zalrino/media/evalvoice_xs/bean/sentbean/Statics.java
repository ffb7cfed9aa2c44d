/*
 * One phoneme statistic from a sentence result, parsed by Gson; the "char" key becomes text.
 */
package com.cylafen.zalrino.media.evalvoice_xs.bean.sentbean;

import com.google.gson.annotations.SerializedName;

/**
 * 句子评测结果中的音素统计（statics 数组元素），只随结果解析保存。
 */
public class Statics {

	@SerializedName("char")
	private String text;

	private int count;

	private double score;
}
