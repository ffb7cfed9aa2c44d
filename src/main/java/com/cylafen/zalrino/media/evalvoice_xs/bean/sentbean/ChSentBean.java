/*
 * Gson target for a Chinese passage scoring callback. It carries the audio URL, the reference
 * text, and a result holding the overall score, the recording time and a per-character list of
 * scores; only getters exist, so values stay as parsed.
 */
package com.cylafen.zalrino.media.evalvoice_xs.bean.sentbean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 中文段落评测（coreType cn.pred.score）的回调 JavaBean。
 */
public class ChSentBean {

	private String audioUrl;

	private String refText;

	/**
	 * Null when the response has no result key.
	 */
	private ResultBean result;

	public String getAudioUrl() {
		return audioUrl;
	}

	public String getRefText() {
		return refText;
	}

	public ResultBean getResult() {
		return result;
	}

	public static class ResultBean {

		private double overall;

		/**
		 * 录音时长，毫秒
		 */
		private int wavetime;

		private List<DetailsBean> details;

		public double getOverall() {
			return overall;
		}

		public int getWavetime() {
			return wavetime;
		}

		public List<DetailsBean> getDetails() {
			return details;
		}

		public static class DetailsBean {

			/**
			 * A detail item may name its character under either the "char" key or the "text" key,
			 * and Gson fills text from whichever is present.
			 */
			@SerializedName(value = "char", alternate = {"text"})
			private String text;

			private double score;

			public String getText() {
				return text;
			}

			public double getScore() {
				return score;
			}
		}
	}
}
