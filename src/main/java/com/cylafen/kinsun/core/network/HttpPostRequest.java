/*
 * Fluent builder for a POST call whose body is wrapped in an envelope. start validates the URL and
 * network and may show a loading dialog; EncryptionTask then builds the payload on the IO
 * scheduler. The payload comes from the map, the JsonObject or the Serializable, in that priority,
 * with "PKey" and "RTime" added. It is DES-encrypted and/or gzipped according to the flags, then
 * wrapped with Flag, FunName, Key and FunWay into requestData. Back on the main thread the
 * envelope is posted, and disposeRecieve handles the reply on IO, undoing the gzip and encryption.
 * Callbacks and dialog dismissal are posted to the main thread.
 */
package com.cylafen.kinsun.core.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.cylafen.kinsun.core.loading.LoadingInterface;
import com.cylafen.kinsun.core.loading.NothingLoading;
import com.cylafen.kinsun.core.network.internal.BaseRequestBuilder;
import com.cylafen.kinsun.core.network.internal.PostRequestBuilder;
import com.cylafen.kinsun.core.network.internal.RequestCallback;
import com.cylafen.kinsun.core.network.internal.ResponseEntity;
import com.cylafen.kinsun.core.network.internal.ResponseStateCode;
import com.cylafen.kinsun.core.network.internal.RetrofitFactory;
import com.cylafen.kinsun.core.network.internal.cliper.DESUtil;
import com.cylafen.kinsun.core.network.internal.cliper.EnAndDescryptionUtlis;
import com.cylafen.kinsun.core.network.internal.cliper.EncryptInfo;
import com.cylafen.kinsun.core.util.FileOperate;
import com.cylafen.kinsun.core.util.StringUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HttpPostRequest implements PostRequestBuilder{
    private final String TAG = "HttpPostRequest";
    private boolean isWrap = false;
    private String url;
    private String funcName;//请求接口方法名
    private boolean isGzip = false;
    /**
     * Class-wide switch: while true, any isGzip(...) call turns gzip on whatever its argument. A
     * builder that never calls isGzip keeps false.
     */
    private static boolean isGzipAll = false;
    private boolean isOrigin = false;//是否拿到原始的字符串
    private boolean isEncrypt = false;
    /**
     * Class-wide switch, true by default: while it stays true, isEncrypt(false) has no effect. The
     * per-instance flag stays false until isEncrypt is called.
     */
    private static boolean isEncryptAll = true;
    private EnAndDescryptionUtlis enAndDescryptionUtlis;//加解密工具
    private Map<String,String> mapDatas;
    private Serializable serializable;
    private JsonObject jsonData;
    private RequestCallback requestCallback;
    /**
     * Chosen in EncryptionTask's onComplete and subscribed to in disposeRecieve; it carries
     * requestData to the server.
     */
    private Observable<ResponseEntity> observable;
    /**
     * Written by the emitter on the IO thread and read in onComplete on the main thread. The
     * result travels in this field, not through the stream.
     */
    private JsonObject requestData;
    private Context context;
    private LoadingInterface loading = new NothingLoading();
    /**
     * Moves callbacks from disposeRecieve's IO-thread observer back onto the UI thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Pairs serialised into the "Flag" string of the envelope; null or empty yields "{}".
     */
    private Map<String,String> flagData;

    private boolean showDialog;

    public static void setIsEncryptAll(boolean encryptAll) {
        isEncryptAll = encryptAll;
    }

    public static void setIsGzipAll(boolean GzipAll) {        isGzipAll = GzipAll;
    }

    public HttpPostRequest(Context context){
        this.context = context;
        enAndDescryptionUtlis = EnAndDescryptionUtlis.getInstance();
    }

    public PostRequestBuilder setShowDialog(boolean showDialog){
        this.showDialog = showDialog;
        return this;
    }

    @Override
    public PostRequestBuilder isWrap(boolean isWrap) {
        this.isWrap = isWrap;
        return this;
    }

    public PostRequestBuilder baseUrl(String url){
        this.url = url;
        return this;
    }

    public PostRequestBuilder setData(JsonObject jsonData){
        this.jsonData = jsonData;
        return this;
    }

    @Override
    public PostRequestBuilder setFuncName(String funcName) {
        this.funcName = funcName;
        return this;
    }

    public PostRequestBuilder setData(Map<String,String> mapDatas){
        this.mapDatas = mapDatas;
        return this;
    }

    public PostRequestBuilder setData(Serializable serializable){
        this.serializable = serializable;
        return this;
    }

    public BaseRequestBuilder setFlagData(Map<String,String> flagData){
        this.flagData = flagData;
        return this;
    }

    public PostRequestBuilder isOrigin(boolean isOrigin){
        this.isOrigin = isOrigin;
        return this;
    }
    public PostRequestBuilder isGzip(boolean isGzip){
        // Worked example: with isGzipAll true, isGzip(false) stores true; with isGzipAll false, it
        // stores false.
        this.isGzip = isGzipAll?isGzipAll:isGzip;
        return this;
    }

    @Override
    public PostRequestBuilder isEncrypt(boolean isEncrypt) {
        this.isEncrypt = isEncryptAll?isEncryptAll:isEncrypt;
        return this;
    }

    public PostRequestBuilder requestCallback(RequestCallback requestCallback){
        this.requestCallback = requestCallback;
        return this;
    }

    public PostRequestBuilder setDialogLoading(LoadingInterface loadingInterface){
        this.loading = loadingInterface;
        return this;
    }

    public void start(){
        // onStart fires again on each automatic retry after an expired-time response, since the
        // retry calls start again.
        if(requestCallback!=null)requestCallback.onStart();
        if(TextUtils.isEmpty(url)){
            callbackOnFailed("url 为空");
            return;
        }
        if(!FileOperate.isNetworkAvailable(context)){
            callbackOnFailed("当前没有可用网络，请检查网络后重试");
            return;
        }
        // Shown only once validation has passed. The failure path through callbackOnFailed, the
        // success path and the retry path each dismiss the dialog when showDialog is set.
        if(showDialog)loading.showDialog(context,"请稍候...");
        //加密任务
        EncryptionTask();
    }

    /**
     * 加密流程
     */
    private void EncryptionTask() {
        Observable
                .create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                        try {
                            JsonObject datas = new JsonObject();
                            // Request time from RequestUtils; an expired-time response stores the
                            // server's time so that the retried request computes a new value here.
                            String rTime = RequestUtils.getRequestTime(context);
                            String jsonJData = "";
                            // A non-empty map wins, then jsonData, then serializable. If none is
                            // set, jsonJData stays "" and that empty string is what gets encoded.
                            if(mapDatas!=null&&!mapDatas.isEmpty()){
                                for (Map.Entry<String,String> entry:mapDatas.entrySet()) {
                                    datas.addProperty(entry.getKey(), entry.getValue());
                                }
                                datas.addProperty("PKey",enAndDescryptionUtlis.getmPublicKeyString());
                                datas.addProperty("RTime",rTime);
                                jsonJData = datas.toString();
                            }
                            else if(jsonData != null){
                                // Adds the properties to the caller's own JsonObject; on a retry
                                // addProperty replaces the earlier values instead of duplicating
                                // them.
                                jsonData.addProperty("PKey",enAndDescryptionUtlis.getmPublicKeyString());
                                jsonData.addProperty("RTime",rTime);
                                jsonJData = jsonData.toString();
                            } else if(serializable!=null){
                                String mPublicKeyString = enAndDescryptionUtlis.getmPublicKeyString();
                                jsonJData = initSerializable(serializable,mPublicKeyString,rTime);
                            }
                            // The DES step always runs, but its result is kept only when isEncrypt
                            // is set; otherwise the plain JSON is sent.
                            String mString = DESUtil.getEncryptMessage(jsonJData, enAndDescryptionUtlis.getDesKey());//加密后的Info
                            mString = isEncrypt?mString:jsonJData;
                            JsonObject frag = new JsonObject();
                            if(flagData!=null&&!flagData.isEmpty()){
                                for (Map.Entry<String,String> entry:flagData.entrySet()) {
                                    frag.addProperty(entry.getKey(), entry.getValue());
                                }
                            }
                            // FunWay tells the server how Info was encoded: 0 plain, 1 encrypted,
                            // 2 gzip only, 3 encrypted then gzipped. For example, isEncrypt true
                            // and isGzip true gives 3, and the ciphertext is compressed.
                            int FunWay = 0;
                            if(isEncrypt&&!isGzip)FunWay=1;
                            if(!isEncrypt&&isGzip){
                                FunWay=2;
                                mString = StringUtils.compressForGzip(mString);
                            }
                            if(isEncrypt&&isGzip){
                                FunWay=3;
                                mString = StringUtils.compressForGzip(mString);
                            }
                            JsonObject postData = new JsonObject();
                            String myKey = enAndDescryptionUtlis.getEncryptMessageByPublicKey();
                            postData.addProperty("Flag",frag.toString());//数据Flag
                            postData.addProperty("Info",mString);
                            postData.addProperty("FunName",funcName);
                            postData.addProperty("Key",myKey);
                            postData.addProperty("FunWay",FunWay);
                            requestData = postData;
                            // No item is emitted, only completion, which is why onNext below is
                            // empty.
                            emitter.onComplete();
                        } catch (Exception e) {
                            e.printStackTrace();
                            emitter.onError(e);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callbackOnFailed("创建请求出错:"+e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                        String postData = requestData.toString();
                        Log.e(TAG, "NetRecevier:RequestUrl: "+url);
                        Log.e(TAG, "NetRecevier:RequestData: "+postData);
                        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postData);
                        RetrofitFactory retrofitFactory = RetrofitFactory.getInstance(context);
                        // With isWrap the envelope string is sent through postForm; otherwise it
                        // is posted as a JSON body with the UTF-8 media type.
                        if(!TextUtils.isEmpty(postData))
                            observable = isWrap?retrofitFactory.getServer().postForm(url, postData):retrofitFactory.getServer().post(url, body);
                        else
                            observable = retrofitFactory.getServer().post(url);
                        disposeRecieve();
                    }
                });
    }

    private void disposeRecieve() {
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new DefaultObserver<ResponseEntity>() {
                    private ResponseEntity responseEntity;
                    @Override
                    public void onNext(ResponseEntity responseEntity) {
                        this.responseEntity = responseEntity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        mainHandler.post(()->{
                            callbackOnFailed(e.getMessage());
                        });
                    }

                    @Override
                    public void onComplete() {
                        boolean isTimeLose = ResponseStateCode.isLoseEfficacy(responseEntity.getErrorCode());
                        // On an expired-time code the server's system time is saved. The dialog is
                        // dismissed and start reruns on the main thread, rebuilding the whole
                        // request with a fresh RTime; the callback does not see this response.
                        if(isTimeLose){
                            //更新时间
                            RequestUtils.saveTimeDifference(context,responseEntity.getSystemTime());
                            //重新请求
                            mainHandler.post(()->{
                                if(showDialog)loading.dismissDialog();
                                start();
                            });
                            return;
                        }
                        // The raw server string is kept as origin before it is transformed, so
                        // callers can still read it.
                        responseEntity.setOrigin(responseEntity.getData());
                        boolean hasData = !TextUtils.isEmpty(responseEntity.getData());
                        try {
                        // Decoding reverses the request order: gunzip first, then decrypt,
                        // matching FunWay 3. It uses this builder's flags, so the reply is decoded
                        // the same way the request was encoded.
                        if(isGzip&&hasData){
                            String decompressRawData = StringUtils.decompressForGzip(responseEntity.getData());
                            responseEntity.setData(decompressRawData);
                        }
                        if(isEncrypt&&hasData){
                            String mString = responseEntity.getData();
                            // The decoded data is parsed as an EncryptInfo and opened with the
                            // private key from the shared crypto helper.
                            EncryptInfo encryptInfo = new Gson().fromJson(mString, EncryptInfo.class);
                            String mPrivateKeyString = enAndDescryptionUtlis.getmPrivateKeyString();
                            String s = enAndDescryptionUtlis.handleEncryptMessage(encryptInfo, mPrivateKeyString);
                            responseEntity.setData(s);
                        }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mainHandler.post(()->{
                                callbackOnFailed(e.getMessage());
                            });
                            return;
                        }
                        mainHandler.post(()->{
                            if(showDialog)loading.dismissDialog();
                            if(requestCallback!=null)requestCallback.onComplete(responseEntity);
                        });
                    }
                });
    }

    /**
     * Dismisses the dialog before reporting, so the callback runs with the loading UI already
     * closed.
     */
    private void callbackOnFailed(String msg){
        if(showDialog)loading.dismissDialog();
        if(requestCallback!=null)requestCallback.onFailed(msg);
    }

    /**
     * Serialises ser with nulls included, then splices RTime and PKey into the text of the outer
     * object. Worked example: {"a":1} becomes {"a":1,"RTime":"t","PKey":"k"}. Output that does not
     * both start with "{" and end with "}" is returned unchanged.
     */
    private String initSerializable(Serializable ser,String mPublicKeyString,String timeDifference){
        Gson gson = new GsonBuilder().serializeNulls().create();
        String jsonCts = gson.toJson(ser);
        String mPublicKeyStr="";

        // A null or empty key becomes "", so the spliced text never contains the word null.
        if(null==mPublicKeyString||"".equals(mPublicKeyString))
            mPublicKeyStr="";
        else
            mPublicKeyStr=mPublicKeyString;

        String timeDifferenceStr="";

        if(null==timeDifference||"".equals(timeDifference))
            timeDifferenceStr="";
        else
            timeDifferenceStr=timeDifference;

        String timeDherisStr="";
        if("".equals(jsonCts))
            return "";
        timeDherisStr="\"RTime\":\""+timeDifferenceStr+"\",\"PKey\":\""+mPublicKeyStr+"\"";
        // An empty object needs no leading comma: "{}" becomes {"RTime":"t","PKey":"k"}.
        if("{}".equals(jsonCts)){
            jsonCts=jsonCts.substring(0, jsonCts.length()-1)+timeDherisStr+"}";
        }else if(jsonCts.startsWith("{")&&jsonCts.endsWith("}")){
            jsonCts=jsonCts.substring(0, jsonCts.length()-1)+","+timeDherisStr+"}";

        }
        return jsonCts;
    }
}
