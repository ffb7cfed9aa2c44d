/*
 * Groups the parameters of one evaluation request: core type, token id, reference text, rank, an
 * audio URL flag and a request id. It is a plain holder with no validation. Each getter returns
 * what its setter stored, and the defaults are null for strings and 0 for ints.
 */
package com.cylafen.zalrino.media.evalvoice_xs.bean.sentbean;

public class Request {

	private String coreType;

	private String tokenId;

	private String refText;

	private int rank;

	/**
	 * attachAudioUrl is stored as an int, not a string, and is passed through unchanged.
	 */
	private int attachAudioUrl;

	/**
	 * The field keeps its underscore name, which any name-based JSON mapping would use as the key
	 * as it stands.
	 */
	private String request_id;

	public void setCoreType(String coreType) {
		this.coreType = coreType;
	}

	public String getCoreType() {
		return this.coreType;
	}

	public void setTokenId(String tokenId) {
		this.tokenId = tokenId;
	}

	public String getTokenId() {
		return this.tokenId;
	}

	public void setRefText(String refText) {
		this.refText = refText;
	}

	public String getRefText() {
		return this.refText;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public int getRank() {
		return this.rank;
	}

	public void setAttachAudioUrl(int attachAudioUrl) {
		this.attachAudioUrl = attachAudioUrl;
	}

	public int getAttachAudioUrl() {
		return this.attachAudioUrl;
	}

	public void setRequest_id(String request_id) {
		this.request_id = request_id;
	}

	public String getRequest_id() {
		return this.request_id;
	}
}
