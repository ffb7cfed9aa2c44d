/*
 * Runs one HTTP GET through the shared Retrofit string service and reports the outcome through a
 * RequestCallback. The builder setters store the URL, callback, loading indicator and flags. start
 * calls onStart, fails at once when there is no network, and may show the indicator. It subscribes
 * on an IO thread and handles results on the main thread. The last string emitted is kept until
 * completion, wrapped in a success envelope when isOrigin is set, parsed into a ResponseEntity and
 * passed to onComplete. Errors and JSON parse failures go to onFailed.
 */
package com.cylafen.kinsun.core.network;

import android.content.Context;

import com.google.gson.JsonObject;
import com.cylafen.kinsun.core.loading.LoadingInterface;
import com.cylafen.kinsun.core.loading.NothingLoading;
import com.cylafen.kinsun.core.network.internal.BaseRequestBuilder;
import com.cylafen.kinsun.core.network.internal.PostRequestBuilder;
import com.cylafen.kinsun.core.network.internal.RequestCallback;
import com.cylafen.kinsun.core.network.internal.ResponseEntity;
import com.cylafen.kinsun.core.network.internal.RetrofitStringFactory;
import com.cylafen.kinsun.core.util.FileOperate;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

import org.json.JSONException;

/**
 * 轻量级 Get 请求
 */
public class CoreGetRequest implements PostRequestBuilder {
    /**
     * Passed to parseNetResult as its tag.
     */
    private static final String TAG = "PostRequest";

    private String url;
    private boolean isOrigin = false;    //是否是来自底层数据的 Get请求
    private boolean showDialog = false;
    /**
     * Defaults to an indicator that does nothing, so setShowDialog(true) without setDialogLoading
     * shows nothing.
     */
    LoadingInterface loading = new NothingLoading();

    private boolean dataWrap; 
    private RequestCallback requestCallback;
    
    private Context context;
    
    public CoreGetRequest(Context context){
        this.context = context;
    }

    @Override
    public BaseRequestBuilder baseUrl(String baseUrl) {
        this.url = baseUrl;
        return this;
    }

    @Override
    public BaseRequestBuilder requestCallback(RequestCallback requestCallback) {
        this.requestCallback = requestCallback;
        return this;
    }

    @Override
    public PostRequestBuilder isWrap(boolean dataWrap) {
        this.dataWrap = dataWrap;
        return this;
    }

 
    @Override
    public PostRequestBuilder isOrigin(boolean isOrigin) {
        this.isOrigin = isOrigin;
        return this;
    }

    @Override
    public PostRequestBuilder setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
        return this;
    }

    @Override
    public PostRequestBuilder setDialogLoading(LoadingInterface loading) {
        this.loading = loading;
        return this;
    }

    @Override
    public PostRequestBuilder setFuncName(String funName) {
        // The name is not stored; only the builder is returned.
        return this;
    }

    /**
     * http get 请求
     */
    @Override
    public void start() { 
        // onStart runs before the network check, so when offline the callback receives onStart and
        // then onFailed.
        if (requestCallback != null) {
            requestCallback.onStart();
        }
        if (!FileOperate.isNetworkAvailable(context)) {
            if (requestCallback != null) {
                requestCallback.onFailed("当前没有可用网络，请检查网络后重试");
            }
            return;
        }
        if (showDialog) {
            loading.showDialog(context, "请稍候...");
        }
        // The emission is handled on the main thread, so the callback and the indicator are
        // touched only from there.
        RetrofitStringFactory.getInstance(context).getServer().oldGet(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    // Kept for each subscription so onComplete can parse the response after the
                    // stream ends.
                    private String result;

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String value) {
                        // Each emission overwrites the last, so only the final value is parsed.
                        result = value;
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (showDialog) {
                            // dismissDialog releases the indicator whether or not it is showing.
                            loading.dismissDialog();
                        }
                        if (requestCallback != null) {
                            requestCallback.onFailed(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (showDialog) {
                            loading.dismissDialog();
                        }
                        try {
                            if (isOrigin) {
                                // When the response starts with "[", it becomes the raw Data
                                // value, e.g. [1,2] gives
                                // {"Success":true,"SystemTime":"/Date(t)/","Data":[1,2],"Message":"
                                // "}, with t the current epoch milliseconds. Any other text is
                                // placed in quotes, e.g. abc gives "Data":"abc".
                                if (result.startsWith("[")) {
                                    result = "{ \"Success\": true,  \"SystemTime\": \"/Date(" + new Date().getTime() + ")/\",  \"Data\": " + result + ",  \"Message\": \" \" }";
                                } else {
                                    result = "{ \"Success\": true,  \"SystemTime\": \"/Date(" + new Date().getTime() + ")/\",  \"Data\": \"" + result + "\",  \"Message\": \" \" }";
                                }
                            }
                            // A JSONException from parsing is reported through onFailed instead of
                            // onComplete.
                            ResponseEntity entity = HttpsSSLContext.parseNetResult(TAG, result.toString());
                            if (requestCallback != null) {
                                requestCallback.onComplete(entity);
                            }
                        } catch (JSONException e) {
                            if (requestCallback != null) {
                                requestCallback.onFailed(e.getMessage());
                            }
                        }
                    }
                });
    } 

    /**
     * Encryption, body data, flag data and gzip settings have no effect on this GET; each setter
     * only returns the builder for chaining.
     */
    @Override
    public PostRequestBuilder isEncrypt(boolean isEncrypt) {
        return this;
    }

    @Override
    public PostRequestBuilder setData(JsonObject jsonObject) {
        return this;
    }

    @Override
    public PostRequestBuilder setData(Map<String, String> map) {
        return this;
    }

    @Override
    public PostRequestBuilder setData(Serializable serializable) {
        return this;
    }

    @Override
    public BaseRequestBuilder setFlagData(Map<String, String> flagData) {
        return this;
    }  
    
    @Override
    public PostRequestBuilder isGzip(boolean isGzip) {
        return this;
    }
}
