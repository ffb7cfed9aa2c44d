/*
 * Forms the top level of a sentence evaluation response. It carries identifiers (application,
 * record and token ids), an eof int, a last-response string, the audio URL, the reference text,
 * the echoed Params and the nested Result. A reader goes from here through getResult() to the
 * fluency, rhythm and per-unit details. Every field can be null or 0 when absent, so each step
 * down the chain needs a check.
 */
package com.cylafen.zalrino.media.evalvoice_xs.bean.sentbean;

import com.cylafen.zalrino.media.evalvoice_xs.bean.wordbean.Params;

public class SentBean {

	private String applicationId;

	private int eof;

	private String dtLastResponse;

	/**
	 * Params comes from the word bean package, so both bean sets share one parameter type.
	 */
	private Params params;

	private String recordId;

	private String audioUrl;

	/**
	 * Result is null until set, and getResult returns the same instance that was stored, not a
	 * copy.
	 */
	private Result result;

	private String tokenId;

	private String refText;

	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}

	public String getRecordId() {
		return this.recordId;
	}

	public void setTokenId(String tokenId) {
		this.tokenId = tokenId;
	}

	public String getTokenId() {
		return this.tokenId;
	}

	public void setApplicationId(String applicationId) {
		this.applicationId = applicationId;
	}

	public String getApplicationId() {
		return this.applicationId;
	}

	public void setAudioUrl(String audioUrl) {
		this.audioUrl = audioUrl;
	}

	public String getAudioUrl() {
		return this.audioUrl;
	}

	public void setDtLastResponse(String dtLastResponse) {
		this.dtLastResponse = dtLastResponse;
	}

	public String getDtLastResponse() {
		return this.dtLastResponse;
	}

	public void setParams(Params params) {
		this.params = params;
	}

	public Params getParams() {
		return this.params;
	}

	/**
	 * eof is stored as a raw int, and its meaning is left to the code that reads it.
	 */
	public void setEof(int eof) {
		this.eof = eof;
	}

	public int getEof() {
		return this.eof;
	}

	public void setRefText(String refText) {
		this.refText = refText;
	}

	public String getRefText() {
		return this.refText;
	}

	public void setResult(Result result) {
		this.result = result;
	}

	public Result getResult() {
		return this.result;
	}
}
