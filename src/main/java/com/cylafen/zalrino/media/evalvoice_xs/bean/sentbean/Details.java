/*
 * Holds the scores and timing for one unit of a sentence evaluation. Its fields line up with keys
 * in the evaluation JSON, and Gson fills them, so renaming a field breaks the mapping unless a
 * SerializedName is added. The score fields are doubles, but their setters take int. Values set in
 * code are therefore whole numbers, while Gson, which writes fields directly, keeps any fractions
 * it finds in the JSON. The getters return the stored values unchanged.
 */
package com.cylafen.zalrino.media.evalvoice_xs.bean.sentbean;

import com.google.gson.annotations.SerializedName;

public class Details {

	private double fluency;

	private int dur;

	private double score;

	private int start;

	private double liaisonscore;

	private int toneref;

	private double stressscore;

	private int stressref;

	/**
	 * The JSON key is "char", which is a Java keyword and cannot be a field name. The annotation
	 * routes that key into text, so text must keep this annotation.
	 */
	@SerializedName("char")
	private String text;

	private double sensescore;

	private int senseref;

	private double tonescore;

	private int end;

	private int liaisonref;

	/**
	 * The int argument widens into the double field, so setFluency(87) stores 87.0, and a value
	 * such as 87.5 can only arrive through Gson.
	 */
	public void setFluency(int fluency) {
		this.fluency = fluency;
	}

	public double getFluency() {
		return this.fluency;
	}

	public void setDur(int dur) {
		this.dur = dur;
	}

	public int getDur() {
		return this.dur;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public double getScore() {
		return this.score;
	}

	/**
	 * start, end and dur are ints taken from the JSON as they come. Nothing here checks that end
	 * is at least start.
	 */
	public void setStart(int start) {
		this.start = start;
	}

	public int getStart() {
		return this.start;
	}

	public void setLiaisonscore(int liaisonscore) {
		this.liaisonscore = liaisonscore;
	}

	public double getLiaisonscore() {
		return this.liaisonscore;
	}

	public void setToneref(int toneref) {
		this.toneref = toneref;
	}

	public int getToneref() {
		return this.toneref;
	}

	public void setStressscore(int stressscore) {
		this.stressscore = stressscore;
	}

	public double getStressscore() {
		return this.stressscore;
	}

	public void setStressref(int stressref) {
		this.stressref = stressref;
	}

	public int getStressref() {
		return this.stressref;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setSensescore(int sensescore) {
		this.sensescore = sensescore;
	}

	public double getSensescore() {
		return this.sensescore;
	}

	public void setSenseref(int senseref) {
		this.senseref = senseref;
	}

	public int getSenseref() {
		return this.senseref;
	}

	public void setTonescore(int tonescore) {
		this.tonescore = tonescore;
	}

	public double getTonescore() {
		return this.tonescore;
	}

	public void setEnd(int end) {
		this.end = end;
	}

	public int getEnd() {
		return this.end;
	}

	public void setLiaisonref(int liaisonref) {
		this.liaisonref = liaisonref;
	}

	public int getLiaisonref() {
		return this.liaisonref;
	}
}
