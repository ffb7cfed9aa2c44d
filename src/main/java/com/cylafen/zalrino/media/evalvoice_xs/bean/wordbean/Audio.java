/*
 * Mutable holder for one audio description kept in Params: a type string and three int fields.
 * Setters store values as given with no range checks, and the int fields read 0 until set.
 */
package com.cylafen.zalrino.media.evalvoice_xs.bean.wordbean;

public class Audio {
	private String audioType;
	private int channel;
	private int sampleBytes;
	private int sampleRate;

	public void setSampleRate(int sampleRate) {
		this.sampleRate = sampleRate;
	}

	public int getSampleRate() {
		return sampleRate;
	}

	public void setChannel(int channel) {
		this.channel = channel;
	}

	public int getChannel() {
		return channel;
	}

	public void setSampleBytes(int sampleBytes) {
		this.sampleBytes = sampleBytes;
	}

	public int getSampleBytes() {
		return sampleBytes;
	}

	public void setAudioType(String audioType) {
		this.audioType = audioType;
	}

	public String getAudioType() {
		return audioType;
	}

}
