/*
 * Mutable holder for the request part of Params, with four string fields and two int fields stored
 * exactly as passed. None is checked, and the ints read 0 until set.
 */
package com.cylafen.zalrino.media.evalvoice_xs.bean.wordbean;

public class Request {
	private String coreType;
	private String tokenId;
	private String refText;
	private int rank;
	/**
	 * Typed as int rather than boolean or string, so a caller sets this flag with a number.
	 */
	private int attachAudioUrl;
	/**
	 * request_id keeps its underscore in the field name and in its accessor names.
	 */
	private String request_id;

	public void setCoreType(String coreType) {
		this.coreType = coreType;
	}

	public String getCoreType() {
		return coreType;
	}

	public void setTokenId(String tokenId) {
		this.tokenId = tokenId;
	}

	public String getTokenId() {
		return tokenId;
	}

	public void setRefText(String refText) {
		this.refText = refText;
	}

	public String getRefText() {
		return refText;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public int getRank() {
		return rank;
	}

	public void setAttachAudioUrl(int attachAudioUrl) {
		this.attachAudioUrl = attachAudioUrl;
	}

	public int getAttachAudioUrl() {
		return attachAudioUrl;
	}

	public void setRequest_id(String request_id) {
		this.request_id = request_id;
	}

	public String getRequest_id() {
		return request_id;
	}

}
