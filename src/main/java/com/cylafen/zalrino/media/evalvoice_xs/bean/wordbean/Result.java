/*
 * Holds one result object inside WordBean: float, int and double fields, a nested Info and a list
 * of Details entries. Setters assign the reference they receive and getters return that same
 * reference, so the details list and Info are shared with the caller, not copied.
 */
package com.cylafen.zalrino.media.evalvoice_xs.bean.wordbean;

import java.util.ArrayList;

public class Result {
	private float forceout;
	private float pron;
	private String version;
	private int rank;
	private int pretime;
	private int delaytime;
	private double overall;
	private Info info;
	private int wavetime;
	private int systime;
	private ArrayList<Details> details;
	private double precision;
	private String res;

	/**
	 * Takes an int that widens into the float field, so only whole numbers can be stored through
	 * this setter. For example, setForceout(3) reads back as 3.0f; setPron behaves the same way.
	 */
	public void setForceout(int forceout) {
		this.forceout = forceout;
	}

	public float getForceout() {
		return forceout;
	}

	public void setPron(int pron) {
		this.pron = pron;
	}

	public float getPron() {
		return pron;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getVersion() {
		return version;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public int getRank() {
		return rank;
	}

	public void setPretime(int pretime) {
		this.pretime = pretime;
	}

	public int getPretime() {
		return pretime;
	}

	public void setDelaytime(int delaytime) {
		this.delaytime = delaytime;
	}

	public int getDelaytime() {
		return delaytime;
	}

	/**
	 * setOverall and setPrecision likewise accept an int and widen it to double, so a call with 87
	 * reads back as 87.0.
	 */
	public void setOverall(int overall) {
		this.overall = overall;
	}

	public double getOverall() {
		return overall;
	}

	public void setInfo(Info info) {
		this.info = info;
	}

	public Info getInfo() {
		return info;
	}

	public void setWavetime(int wavetime) {
		this.wavetime = wavetime;
	}

	public int getWavetime() {
		return wavetime;
	}

	public void setSystime(int systime) {
		this.systime = systime;
	}

	public int getSystime() {
		return systime;
	}

	public void setDetails(ArrayList<Details> details) {
		this.details = details;
	}

	public ArrayList<Details> getDetails() {
		return details;
	}

	public void setPrecision(int precision) {
		this.precision = precision;
	}

	public double getPrecision() {
		return precision;
	}

	public void setRes(String res) {
		this.res = res;
	}

	public String getRes() {
		return res;
	}

}
