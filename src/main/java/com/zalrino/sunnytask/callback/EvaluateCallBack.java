/*
 * Adapts the oral evaluation SDK's callback interface to the smaller MyCallBack listener given to
 * the constructor. onStop, onError and onAudioData pass their arguments unchanged to that
 * listener. onStart only logs the score, and the other callbacks do nothing. The stored Context is
 * not read by any shown method.
 */
package com.zalrino.sunnytask.callback;

import android.content.Context;
import android.util.Log;

import com.unisound.edu.oraleval.sdk.sep15.IOralEvalSDK;
import com.unisound.edu.oraleval.sdk.sep15.SDKError;

public class EvaluateCallBack implements IOralEvalSDK.ICallback {
	Context context;
	private final String TAG ="EvaluateCallBack";


	/**
	 * Must not be null: the forwarding methods call it without a check, so a null listener throws
	 * NullPointerException on the first forwarded event.
	 */
	private MyCallBack myCallBack;
	
	public interface MyCallBack {

		public void onStop(IOralEvalSDK sdk, String result,
		                   boolean recordState,
		                   String audioPath, IOralEvalSDK.EndReason reason);

		public void onError(IOralEvalSDK sdk, SDKError error,
		                    final IOralEvalSDK.OfflineSDKError offlineSDKError);

		public void onAudioData(IOralEvalSDK sdk, byte[] buffer, int offset, int length);

	}

	public EvaluateCallBack(Context context, MyCallBack myCallBack) {
		this.context = context;
		this.myCallBack = myCallBack;
	}

	@Override
	public void onStart(IOralEvalSDK iOralEvalSDK, int score) {
		Log.e(TAG,"onStart:"+score);

	}

	@Override
	public void onStop(IOralEvalSDK mSDK, String result,
	                   boolean recordState,
	                   String audioPath, IOralEvalSDK.EndReason reason) {
		myCallBack.onStop(mSDK,result,recordState,audioPath,reason);

	}

	@Override
	public void onError(IOralEvalSDK mSDK, SDKError sdkError,
	                    final IOralEvalSDK.OfflineSDKError offlineError) {
		myCallBack.onError(mSDK,sdkError,offlineError);

	}


	/**
	 * Encoded Opus data is dropped; only raw audio reaches the listener, through onAudioData.
	 */
	@Override
	public void onOpusData(IOralEvalSDK iOralEvalSDK, byte[] buffer, int offset, int length) {

	}

	@Override
	public void onAudioData(IOralEvalSDK mSDK, byte[] buffer, int offset, int length) {
		myCallBack.onAudioData(mSDK,buffer,offset,length);

	}

	@Override
	public void onStartOralEval() {

	}

	@Override
	public void onAsyncResult(IOralEvalSDK iOralEvalSDK, String resultJson) {

	}

	@Override
	public void onVolume(IOralEvalSDK iOralEvalSDK, int volume) {

	}

	@Override
	public void onCancel() {

	}
}
