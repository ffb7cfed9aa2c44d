/*
 * Holds the full result of one sentence evaluation. It combines top-level scores (precision,
 * overall, pron, accuracy, integrity) with nested fluency and rhythm objects, a list of per-unit
 * Details, an Info object taken from the word bean package, and Statics entries. It also carries
 * timing ints and descriptive strings such as version and res. It is a passive data holder: any
 * object or list it returns is the stored reference, so changes made by a caller show up here. The
 * score doubles have int setters, so only a field-based filler such as Gson can put fractional
 * scores in them.
 */
package com.cylafen.zalrino.media.evalvoice_xs.bean.sentbean;

import com.cylafen.zalrino.media.evalvoice_xs.bean.wordbean.Info;

import java.util.ArrayList;
import java.util.List;

public class Result {

	/**
	 * fluency and rhythm are null until set, so any chain such as getFluency().getOverall() needs
	 * a null check first.
	 */
	private Fluency fluency;

	private Rhythm rhythm;

	private double precision;

	private double overall;

	/**
	 * details is declared as an ArrayList while statics is a List. Any replacement passed to
	 * setDetails must therefore be an ArrayList.
	 */
	private ArrayList<Details> details;

	private int wavetime;

	private double pron;

	private double accuracy;

	/**
	 * Info is shared with the word evaluation beans rather than defined in this package.
	 */
	private Info info;

	private double integrity;

	private String version;

	private int pretime;

	private int forceout;

	private int delaytime;

	private List<Statics> statics;

	private int systime;

	private int rank;

	private String res;

	/**
	 * Stores the caller's list without copying it.
	 */
	public void setStatics(List<Statics> statics) {
		this.statics = statics;
	}

	public List<Statics> getStatics() {
		return statics;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getVersion() {
		return this.version;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public int getRank() {
		return this.rank;
	}

	public void setRes(String res) {
		this.res = res;
	}

	public String getRes() {
		return this.res;
	}

	/**
	 * The score setters all widen an int into a double. For example, setIntegrity(90) reads back
	 * as 90.0.
	 */
	public void setIntegrity(int integrity) {
		this.integrity = integrity;
	}

	public double getIntegrity() {
		return this.integrity;
	}

	public void setForceout(int forceout) {
		this.forceout = forceout;
	}

	public int getForceout() {
		return this.forceout;
	}

	public void setPron(int pron) {
		this.pron = pron;
	}

	public double getPron() {
		return this.pron;
	}

	public void setRhythm(Rhythm rhythm) {
		this.rhythm = rhythm;
	}

	public Rhythm getRhythm() {
		return this.rhythm;
	}

	public void setSystime(int systime) {
		this.systime = systime;
	}

	public int getSystime() {
		return this.systime;
	}

	public void setPretime(int pretime) {
		this.pretime = pretime;
	}

	public int getPretime() {
		return this.pretime;
	}

	public void setFluency(Fluency fluency) {
		this.fluency = fluency;
	}

	public Fluency getFluency() {
		return this.fluency;
	}

	public void setOverall(int overall) {
		this.overall = overall;
	}

	public double getOverall() {
		return this.overall;
	}

	public void setInfo(Info info) {
		this.info = info;
	}

	public Info getInfo() {
		return this.info;
	}

	public void setDelaytime(int delaytime) {
		this.delaytime = delaytime;
	}

	public int getDelaytime() {
		return this.delaytime;
	}

	public void setAccuracy(int accuracy) {
		this.accuracy = accuracy;
	}

	public double getAccuracy() {
		return this.accuracy;
	}

	/**
	 * The list becomes shared with the caller. Later adds or removes on either side affect both.
	 */
	public void setDetails(ArrayList<Details> details) {
		this.details = details;
	}

	public ArrayList<Details> getDetails() {
		return this.details;
	}

	public void setWavetime(int wavetime) {
		this.wavetime = wavetime;
	}

	public int getWavetime() {
		return this.wavetime;
	}

	public void setPrecision(int precision) {
		this.precision = precision;
	}

	public double getPrecision() {
		return this.precision;
	}
}
