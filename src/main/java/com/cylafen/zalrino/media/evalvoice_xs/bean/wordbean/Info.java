/*
 * Data holder nested in Result with two int and two double fields. Values are stored exactly as
 * passed, and every numeric field reads 0 until its setter runs.
 */
package com.cylafen.zalrino.media.evalvoice_xs.bean.wordbean;

public class Info {
	private int volume;
	private double clip;
	private double snr;
	private int tipId;

	public void setVolume(int volume) {
		this.volume = volume;
	}

	public int getVolume() {
		return volume;
	}

	public void setClip(double clip) {
		this.clip = clip;
	}

	public double getClip() {
		return clip;
	}

	public void setSnr(double snr) {
		this.snr = snr;
	}

	public double getSnr() {
		return snr;
	}

	public void setTipId(int tipId) {
		this.tipId = tipId;
	}

	public int getTipId() {
		return tipId;
	}

}
