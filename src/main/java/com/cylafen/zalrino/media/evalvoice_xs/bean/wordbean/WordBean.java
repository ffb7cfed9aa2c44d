/*
 * Holds one word callback as plain data: identifiers and text as strings, an int flag, a Params
 * tree with App, Audio and Request, and a Result tree with Info and Details. Nothing here parses
 * or validates. Every setter stores the reference it gets, so nested objects stay shared with
 * whoever built them.
 */
package com.cylafen.zalrino.media.evalvoice_xs.bean.wordbean;

/**
 * 接受单词回调JavaBean
 */
public class WordBean {
	private String recordId;
	/**
	 * Request also has a tokenId and App has an applicationId, and nothing here keeps those copies
	 * equal to these fields.
	 */
	private String tokenId;
	private String applicationId;
	private String audioUrl;
	private String dtLastResponse;
	private Params params;
	private int eof;
	/**
	 * Request carries its own refText as well. The two are independent fields.
	 */
	private String refText;
	private Result result;

	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}

	public String getRecordId() {
		return recordId;
	}

	public void setTokenId(String tokenId) {
		this.tokenId = tokenId;
	}

	public String getTokenId() {
		return tokenId;
	}

	public void setApplicationId(String applicationId) {
		this.applicationId = applicationId;
	}

	public String getApplicationId() {
		return applicationId;
	}

	public void setAudioUrl(String audioUrl) {
		this.audioUrl = audioUrl;
	}

	public String getAudioUrl() {
		return audioUrl;
	}



	public void setDtLastResponse(String dtLastResponse) {
		this.dtLastResponse = dtLastResponse;
	}

	public String getDtLastResponse() {
		return dtLastResponse;
	}

	public void setParams(Params params) {
		this.params = params;
	}

	public Params getParams() {
		return params;
	}

	public void setEof(int eof) {
		this.eof = eof;
	}

	public int getEof() {
		return eof;
	}

	public void setRefText(String refText) {
		this.refText = refText;
	}

	public String getRefText() {
		return refText;
	}

	public void setResult(Result result) {
		this.result = result;
	}

	public Result getResult() {
		return result;
	}

}
