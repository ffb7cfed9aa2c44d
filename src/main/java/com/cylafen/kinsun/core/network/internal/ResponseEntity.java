/*
 * Holds one parsed server reply: request id, success flag, payload, error code and message, the
 * raw reply text and two forms of time. parseNetResult fills it and sets netTime but not
 * SystemTime.
 */
package com.cylafen.kinsun.core.network.internal;

import android.text.TextUtils;

public class ResponseEntity {
	private String RequestID;
	private boolean Success;
	private String Data;
	private String ErrorCode;
	private String ErrorMsg;
	private String SystemTime;
	private String Origin;
	/**
	 * -1 marks that no time was set.
	 */
	private long netTime = -1;
	public String getRequestID() {
		return RequestID;
	}
	public boolean isSuccess() {
		return Success;
	}
	public String getData() {
		return Data;
	}
	public String getErrorCode() {
		return ErrorCode;
	}
	public String getErrorMsg() {
		return ErrorMsg;
	}
	public void setData(String data) {
		this.Data = data;
	}
	public void setRequestID(String requestID) {
		this.RequestID = requestID;
	}
	public void setSuccess(boolean success) {
		this.Success = success;
	}
	public void setErrorCode(String errorCode) {
		this.ErrorCode = errorCode;
	}
	public void setErrorMsg(String errorMsg) {
		this.ErrorMsg = errorMsg;
	}
	
	public String getSystemTime() {
		// The stripped value is written back, so "/Date(1500000000000)/" becomes "1500000000000"
		// on this and later calls.
		if (!TextUtils.isEmpty(SystemTime)) {
			SystemTime = SystemTime.replace("/Date(", "").replace(")/", "");
		}
		return SystemTime;
	}
	public void setSystemTime(String systemTime) {
		this.SystemTime = systemTime;
	}
	public long getNetTime() {
		return netTime;
    }
	
    public void setNetTime(long netTime) {
        this.netTime = netTime;
    }

	public String getOrigin() {
		return Origin;
	}

	public void setOrigin(String origin) {
		Origin = origin;
	}
}
