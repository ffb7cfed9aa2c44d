/*
 * Fluent builder for a GET call: callers set a URL, optional query parameters and a callback, then
 * call start. start checks the URL and network availability, then picks the plain or query-map
 * endpoint of the shared Retrofit service. The call runs on the IO scheduler, and its results
 * arrive on the main thread. The emitted ResponseEntity is held in a field until completion and
 * then handed to onComplete; errors reach onFailed with the throwable's message.
 */
package com.cylafen.kinsun.core.network;

import android.content.Context;
import android.text.TextUtils;

import com.cylafen.kinsun.core.network.internal.GetRequestBuilder;
import com.cylafen.kinsun.core.network.internal.RequestCallback;
import com.cylafen.kinsun.core.network.internal.ResponseEntity;
import com.cylafen.kinsun.core.network.internal.RetrofitFactory;
import com.cylafen.kinsun.core.util.FileOperate;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class HttpGetRequest implements GetRequestBuilder{
	private RequestCallback requestCallback;
	private String url;
	private ResponseEntity responseEntity;
	private Context context;
	private boolean isOrigin = false;//是否拿到原始的字符串
	/**
	 * Adding the same key again overwrites the earlier value. An empty map selects the endpoint
	 * without query parameters.
	 */
	private Map<String,String> datas = new HashMap<>();
	public HttpGetRequest(Context context){
		this.context = context;
	}

	@Override
	public GetRequestBuilder baseUrl(String url) {
		this.url = url;
		return this;
	}

	@Override
	public GetRequestBuilder addParams(String key, String value) {
		this.datas.put(key, value);
		return this;
	}

	@Override
	public GetRequestBuilder isOrigin(boolean isOrigin) {
		this.isOrigin = isOrigin;
		return this;
	}

	@Override
	public GetRequestBuilder requestCallback(RequestCallback requestCallback){
		this.requestCallback = requestCallback;
		return this;
	}


	@Override
	public void start() {
		// onStart fires before validation, so a callback sees onStart and then onFailed when the
		// URL is empty or no network is available.
		if(requestCallback!=null)requestCallback.onStart();
		if(TextUtils.isEmpty(url)){
			if(requestCallback!=null)requestCallback.onFailed("url 为空");
			return;
		}
		if(!FileOperate.isNetworkAvailable(context)){
			if(requestCallback!=null)requestCallback.onFailed("当前没有可用网络，请检查网络后重试");
			return;
		}
		// With no parameters get(url) is used; otherwise the map is sent through getQueryMap.
		Observable<ResponseEntity> observable = datas.isEmpty() ? RetrofitFactory.getInstance(context).getServer().get(url) : RetrofitFactory.getInstance(context).getServer().getQueryMap(url, datas);
		observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseEntity>() {
			@Override
			public void onSubscribe(Disposable d) {

			}

			@Override
			public void onNext(ResponseEntity responseEntity) {
				// Stored on the outer instance so that onComplete, which receives no item, can
				// pass it on.
				HttpGetRequest.this.responseEntity = responseEntity;
			}

			@Override
			public void onError(Throwable e) {
				// onError terminates the stream, so onComplete does not fire after a failure.
				if(requestCallback!=null)requestCallback.onFailed(e.getMessage());
			}

			@Override
			public void onComplete() {
				if(requestCallback!=null)requestCallback.onComplete(responseEntity);
			}
		});
	}
}
