/*
 * Builds, once and at construction, a TLS SSLSocketFactory and the X509TrustManager it was
 * initialised with, and exposes both through public fields for an HTTP client. Unless the
 * constructor flag is set, init opens the raw certificate resource and passes it to
 * trustManagerForCertificates. That method loads each certificate into a fresh in-memory key store
 * and asks the platform TrustManagerFactory for the single X509 manager over that store. Checked
 * security errors are rethrown unchecked, so a constructor that returns has set both fields.
 */
package com.cylafen.kinsun.core.network;

import android.content.Context;

import com.cylafen.zalrino.core.R;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Collection;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class CustomTrust {
	
	
	/**
	 * Both public fields come from the same init run, so the factory always uses exactly this
	 * trust manager.
	 */
	public SSLSocketFactory sslSocketFactory;
	public X509TrustManager trustManager;
	/**
	 * Read by init, so it must be assigned before init is called.
	 */
	private boolean mIgnoreSSLverify=false;
	
	
	
	public CustomTrust(Context c){
		init(c);
	}
	
	public CustomTrust(Context c,boolean IgnoreSSLverify){
		// Assigned before init, because init reads this flag to choose the trust manager.
		mIgnoreSSLverify = IgnoreSSLverify;
		init(c);
	}
	
	
	
	private void init (Context c) {
		
		InputStream in = null;
		try {			
			SSLContext sslContext = SSLContext.getInstance("TLS");
			if(mIgnoreSSLverify){
				trustManager = getNoCrtTrustManager();
			}
			else{	
			    in = c.getResources().openRawResource(R.raw.cylafen_core_server);//得到证书的输入流   	    
				trustManager = trustManagerForCertificates(in);}
			// Null key managers mean no client certificate is offered, and a null SecureRandom
			// selects the default random source.
			sslContext.init(null, new TrustManager[]{trustManager}, null);			
			sslSocketFactory = sslContext.getSocketFactory();
					
		}
		catch(GeneralSecurityException e)
		{
			
			// Wraps checked security exceptions so the constructors need not declare them. The
			// IllegalArgumentException for an empty certificate resource is unchecked and passes
			// through unwrapped.
			throw new RuntimeException(e);
		}
		finally{
			// The stream is opened only in the certificate branch, hence the null check. A failure
			// to close is printed, not thrown.
			if (in!=null){
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	//用于验证服务端证书
	private X509TrustManager trustManagerForCertificates(InputStream in)
			throws GeneralSecurityException {
		CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
		// generateCertificates reads every certificate in the stream, so a bundle of several
		// yields several entries.
		Collection<? extends Certificate> certificates = certificateFactory.generateCertificates(in);
		if (certificates.isEmpty()) {
			throw new IllegalArgumentException("expected non-empty set of trusted certificates");
		}
		char[] password = "password".toCharArray();
		KeyStore keystore = newEmptyKeyStore(password);
		int index = 0;
		for (Certificate certificate : certificates) {
			// The alias is the running index: three certificates are stored as "0", "1" and "2",
			// so none overwrites another.
			String certificateAlias = Integer.toString(index++);
			keystore.setCertificateEntry(certificateAlias, certificate);
		}
		KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keyManagerFactory.init(keystore, password);
		TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		// The trust factory is built from the same store, so only the loaded certificates act as
		// trust anchors.
		trustManagerFactory.init(keystore);
		TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
		// Exactly one X509TrustManager is expected; any other result is rejected rather than
		// picking one of several.
		if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
			throw new IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers));
		}
		return (X509TrustManager) trustManagers[0];
	}
	private KeyStore newEmptyKeyStore(char[] password)
			throws GeneralSecurityException {
		try {
			KeyStore keystore = KeyStore.getInstance(KeyStore.getDefaultType());
			InputStream in = null;
			// Loading from a null stream creates an empty store instead of reading one, which is
			// why the IOException branch is treated as impossible.
			keystore.load(in, password);
			return keystore;
		} catch (IOException e) {
			throw new AssertionError(e);
		}
	}
	
	
	
	private static X509TrustManager getNoCrtTrustManager(){
		TrustManager[] trustManagers = new TrustManager[]{new X509TrustManager(){

			@Override
			public void checkClientTrusted(X509Certificate[] chain, String authType) {

			}

			@Override
			public void checkServerTrusted(X509Certificate[] chain, String authType) {

			}

			@Override
			public X509Certificate[] getAcceptedIssuers() {
				return new X509Certificate[0];
			}

		}};
		if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
			throw new IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers));
		}
		return (X509TrustManager) trustManagers[0];
	}
}
