/*
 * Holds the three fluency sub-scores, pause, overall and speed, for a sentence result. The fields
 * are doubles, but their setters accept only int.
 */
package com.cylafen.zalrino.media.evalvoice_xs.bean.sentbean;

public class Fluency {

	private double pause;

	private double overall;

	private double speed;

	/**
	 * An int passed here widens to double, so setPause(3) reads back as 3.0.
	 */
	public void setPause(int pause) {
		this.pause = pause;
	}

	public double getPause() {
		return this.pause;
	}

	public void setOverall(int overall) {
		this.overall = overall;
	}

	public double getOverall() {
		return this.overall;
	}

	public void setSpeed(int speed) {
		this.speed = speed;
	}

	public double getSpeed() {
		return this.speed;
	}
}
