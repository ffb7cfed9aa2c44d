/*
 * Holds the rhythm sub-scores, stress, overall, sense and tone, of a sentence result. Each is a
 * double set through an int setter.
 */
package com.cylafen.zalrino.media.evalvoice_xs.bean.sentbean;

public class Rhythm {

	private double stress;

	private double overall;

	private double sense;

	private double tone;

	/**
	 * The int widens to double, so setStress(2) reads back as 2.0, and fractional values can only
	 * be placed in the field directly.
	 */
	public void setStress(int stress) {
		this.stress = stress;
	}

	public double getStress() {
		return this.stress;
	}

	public void setOverall(int overall) {
		this.overall = overall;
	}

	public double getOverall() {
		return this.overall;
	}

	public void setSense(int sense) {
		this.sense = sense;
	}

	public double getSense() {
		return this.sense;
	}

	public void setTone(int tone) {
		this.tone = tone;
	}

	public double getTone() {
		return this.tone;
	}
}
