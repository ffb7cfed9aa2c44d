/*
 * Sends an HTTP POST through the shared Retrofit string service and reports the outcome through a
 * RequestCallback. The body comes from a JsonObject, or from Gson text made from a Map or a
 * Serializable. start picks the service call from the body that is set and the wrap flag: a form
 * post with the body text, a UTF-8 JSON request body, or a post with no body. The rest of the flow
 * matches the GET request. onStart runs, an offline check follows, and the indicator may be shown.
 * The request is subscribed on an IO thread and handled on the main thread. The last string is
 * wrapped when isOrigin is set, then parsed and passed to onComplete; errors go to onFailed.
 */
package com.cylafen.kinsun.core.network;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.cylafen.kinsun.core.loading.LoadingInterface;
import com.cylafen.kinsun.core.loading.NothingLoading;
import com.cylafen.kinsun.core.network.internal.BaseRequestBuilder;
import com.cylafen.kinsun.core.network.internal.PostRequestBuilder;
import com.cylafen.kinsun.core.network.internal.RequestCallback;
import com.cylafen.kinsun.core.network.internal.ResponseEntity;
import com.cylafen.kinsun.core.network.internal.RetrofitStringFactory;
import com.cylafen.kinsun.core.util.FileOperate;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;

/**
 * 轻量级post请求
 */
public class CorePostRequest implements PostRequestBuilder {
    private static final String TAG = "PostRequest";

    private String url;
    private boolean dataWrap;
    /**
     * When set, this takes precedence over serializableData in start.
     */
    private JsonObject data;
    /**
     * Holds the Gson text of the last Map or Serializable given; a null argument leaves the
     * earlier value in place.
     */
    private String serializableData;
    private boolean showDialog = false;
    private boolean isOrigin = false;    //是否是来自底层数据的 Post请求
    /**
     * Defaults to an indicator that does nothing, so setShowDialog(true) alone shows nothing.
     */
    LoadingInterface loading = new NothingLoading();

    private RequestCallback requestCallback;

    private Context context;
    
    public CorePostRequest(Context context){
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

    /**
     * 是否Wrap
     *
     * @param dataWrap true:以键值对formData形式提交，false:以json格式提交
     */
    @Override
    public PostRequestBuilder isWrap(boolean dataWrap) {
        this.dataWrap = dataWrap;
        return this;
    }

    /**
     * 添加Post请求参数
     */
    @Override
    public PostRequestBuilder setData(JsonObject data) {
        this.data = data;
        return this;
    }

    /**
     * 添加Post请求参数
     */
    @Override
    public PostRequestBuilder setData(Map<String, String> data) {
        if (data != null) {
            // A new Gson serializes the map, e.g. {a=1} becomes {"a":"1"}.
            serializableData = new Gson().toJson(data);
        }
        return this;
    }

    /**
     * 添加Post请求参数
     */
    @Override
    public PostRequestBuilder setData(Serializable obj) {
        if (obj != null) {
            serializableData = new Gson().toJson(obj);
        }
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
     * http post 请求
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
        Observable<String> observable;
        // If both a JsonObject and a Map or Serializable were set, only the JsonObject is sent.
        if (data != null) {
            if (dataWrap) {
                // With wrap set, the JSON text is handed to oldPostForm as a single argument.
                observable = RetrofitStringFactory.getInstance(context).getServer().oldPostForm(url, data.toString());
            } else {
                // Without wrap, the text becomes a request body with the application/json UTF-8
                // content type.
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data.toString());
                observable = RetrofitStringFactory.getInstance(context).getServer().oldPost(url, requestBody);
            }
            log(TAG, data.toString(), dataWrap);
        } else if (serializableData != null) {
            if (dataWrap) {
                observable = RetrofitStringFactory.getInstance(context).getServer().oldPostForm(url, serializableData);
            } else {
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), serializableData);
                observable = RetrofitStringFactory.getInstance(context).getServer().oldPost(url, requestBody);
            }
            log(TAG, serializableData, dataWrap);
        } else {
            // With no body set, the bodiless oldPost overload is used.
            observable = RetrofitStringFactory.getInstance(context).getServer().oldPost(url);
        }

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    // Kept for each subscription; each onNext overwrites it, so only the final
                    // value is parsed.
                    private String result;

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String value) {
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
                                // Unlike the GET version, the result is inserted without quotes,
                                // so it must already be a JSON value. For example [1] gives
                                // "Data": [1], while plain text makes parsing throw and ends in
                                // onFailed.
                                result = "{ \"Success\": true,  \"SystemTime\": \"/Date(" + new Date().getTime() + ")/\",  \"Data\": " + result + ",  \"Message\": \" \" }";
                            }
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

    private void log(String tag, String content, boolean isWrapData) {
    }

    /**
     * Encryption, flag data and gzip settings have no effect here; each setter only returns the
     * builder.
     */
    @Override
    public PostRequestBuilder isEncrypt(boolean isEncrypt) {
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
