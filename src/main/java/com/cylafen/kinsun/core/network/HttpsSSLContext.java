/*
 * Builds TLS contexts and turns a server's JSON reply string into a ResponseEntity.
 * getSSLNoCrtContext trusts the platform's default CAs, while getSSLContext trusts only a
 * certificate bundled as a raw resource. Both context builders print the error and return null on
 * any failure. parseNetResult parses the reply once and reads each known key through a helper that
 * first searches the raw text for the quoted key name, so absent keys fall back to defaults. It
 * stages the values in a Bundle, then copies them into the entity, using Message as ErrorMsg when
 * ErrorMsg is empty.
 */
package com.cylafen.kinsun.core.network;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.cylafen.zalrino.core.R;
import com.cylafen.kinsun.core.network.internal.ResponseEntity;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Date;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络请求业务逻辑
 */
public class HttpsSSLContext {

	/**
	 * 获取无证书的SSLContext
	 */
	public static SSLContext getSSLNoCrtContext(Context context) {
		try {
			TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			// A null KeyStore makes the factory use the platform's default set of trusted CAs.
			tmf.init((KeyStore) null);
			SSLContext sslContext = SSLContext.getInstance("TLS");
			sslContext.init(null, tmf.getTrustManagers(), new SecureRandom());
			return sslContext;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Callers must check for null; no exception reaches them.
		return null;
	}

	/**
	 * 获取SSLContext
	 */
	public static SSLContext getSSLContext(Context context) {

		try {
			// Load CA
			CertificateFactory cf = CertificateFactory.getInstance("X.509");
			// The stream is closed in the finally block even when certificate parsing throws.
			InputStream caInput = context.getResources().openRawResource(R.raw.cylafen_core_server);
			Certificate ca = null;
			try {
				ca = cf.generateCertificate(caInput);
			} finally {
				caInput.close();
			}
			// Create KeyStore
			KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
			// Loading with null creates an empty keystore; setCertificateEntry throws on a
			// keystore that was never loaded.
			keyStore.load(null, null);
			// This is the only entry, so the resulting trust managers accept only server chains
			// that lead to this certificate.
			keyStore.setCertificateEntry("server", ca);
			// Create a TrustManager that trusts the CA in our KeyStore
			String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
			TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
			tmf.init(keyStore);
			SSLContext sslContext = SSLContext.getInstance("TLS");
			sslContext.init(null, tmf.getTrustManagers(), new SecureRandom());
			return sslContext;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 解析网络请求的返回结果
	 *
	 * @param logTag    日志Tag
	 * @param netResult 网络请求的返回结果
	 */
	public static ResponseEntity parseNetResult(String logTag, String netResult) throws JSONException {
		// Staging Bundle: when netResult is null nothing is put, so the reads below yield null
		// strings, false and 0L.
		Bundle bd = new Bundle();

		if (netResult != null) {
			// A string that is not a JSON object makes the constructor below throw JSONException,
			// which leaves this method.
			Log.d(logTag, "result: " + netResult);
			// success data errMsg
			JSONObject jObj = new JSONObject(netResult);
			// If a key name appears only inside some value, the text check passes but the typed
			// read throws; the helper catches that and returns its default.
			String requestID = getRequestID(netResult, jObj);
			long systime = getSystemTime(netResult, jObj);
			// getSuccess never returns null, so the unboxing in putBoolean cannot throw.
			Boolean success = getSuccess(netResult, jObj);
			String data = getData(netResult, jObj);
			String message = getMessage(netResult, jObj);

			String errorCode = getErrorCode(netResult, jObj);
			String errorMsg = getErrorMsg(netResult, jObj);
			bd.putString("Origin",netResult);
			bd.putBoolean("Success", success);
			bd.putLong("SystemTime", systime);
			bd.putString("RequestID", requestID);
			bd.putString("Data", data);
			bd.putString("Message", message);
			bd.putString("ErrorCode", errorCode);
			bd.putString("ErrorMsg", errorMsg);
		}

		//构造返回对象
		String requestID = bd.getString("RequestID");
		boolean success = bd.getBoolean("Success");
		String data = bd.getString("Data");
		String errorCode = bd.getString("ErrorCode");
		String errorMsg = bd.getString("ErrorMsg");
		long systime = bd.getLong("SystemTime");
		String origin = bd.getString("Origin");

		String message = bd.getString("Message");
		// Example: Message "timeout" with ErrorMsg "" gives errorMsg "timeout"; with ErrorMsg
		// "bad" it stays "bad".
		if (message != null && !"".equals(message) && (errorMsg == null || "".equals(errorMsg))) {
			errorMsg = message;
		}
		ResponseEntity netResp = new ResponseEntity();
		netResp.setRequestID(requestID);
		netResp.setSuccess(success);
		netResp.setData(data);
		netResp.setErrorCode(errorCode);
		netResp.setErrorMsg(errorMsg);
		// The parsed SystemTime reaches the entity only as netTime in milliseconds; setSystemTime
		// is not called here.
		netResp.setNetTime(systime);
		netResp.setOrigin(origin);
		return netResp;
	}

	private static String getErrorMsg(String netResult, JSONObject jObj) {
		try {
			if (netResult.indexOf("\"ErrorMsg\"") != -1) {
				return jObj.getString("ErrorMsg");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	private static String getErrorCode(String netResult, JSONObject jObj) {
		try {
			if (netResult.indexOf("\"ErrorCode\"") != -1) {
				return jObj.getString("ErrorCode");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	private static String getData(String netResult, JSONObject jObj) {
		try {
			// Accepts either capitalisation, trying "Data" first; if neither read succeeds this
			// helper returns null, unlike the others, which return "".
			if (netResult.indexOf("\"Data\"") != -1 || netResult.indexOf("\"data\"") != -1) {
				try {
					return jObj.getString("Data");
				} catch (Exception e) {
					return jObj.getString("data");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private static Boolean getSuccess(String netResult, JSONObject jObj) {
		try {
			if (netResult.indexOf("\"Success\"") != -1) {
				// A value that cannot be read as a boolean falls through to false.
				return jObj.getBoolean("Success");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	private static String getRequestID(String netResult, JSONObject jObj) {
		try {
			if (netResult.indexOf("\"RequestID\"") != -1) {
				return jObj.getString("RequestID");
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return "";
	}

	/**
	 * Only the "/Date(n)/" form is parsed: "/Date(1500000000000)/" becomes 1500000000000. Any
	 * other form, a missing key or a parse error returns the device's current time instead.
	 */
	public static long getSystemTime(String netResult, JSONObject jObj) {
		try {
			if (netResult.indexOf("\"SystemTime\"") != -1) {
				String systimeStr = jObj.getString("SystemTime");
				if (systimeStr.indexOf("/Date") != -1) {
					systimeStr = systimeStr.replace("/Date(", "").replace(")/", "");
					return new Date(Long.parseLong(systimeStr)).getTime();
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return new Date().getTime();
	}

	public static String getMessage(String netResult, JSONObject jObj) {
		try {
			if (netResult.indexOf("\"Message\"") != -1) {
				return jObj.getString("Message");
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return "";
	}
}
