/*
 * Runs one network request with an optional response cache and reports the outcome to a listener.
 * A subclass supplies the URL, the request description (HttpNetDesc) and runAction. The doGet,
 * doPost and doOssUpload helpers build a request object, copy this object's flags onto it and
 * register this object as its callback. run either replays a still-valid cached response through
 * onCompleteReady or calls runAction. Responses arrive in onComplete or onFailed, which fill the
 * public result fields and route to getDataSuccess, getDataNothing or getDatafailed, all of which
 * forward to the listener.
 */
package com.cylafen.kinsun.core.network.wrap;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.util.SparseLongArray;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.cylafen.kinsun.core.loading.LoadingInterface;
import com.cylafen.kinsun.core.loading.NothingLoading;
import com.cylafen.kinsun.core.network.CoreGetRequest;
import com.cylafen.kinsun.core.network.CoreOssUploadRequest;
import com.cylafen.kinsun.core.network.CorePostRequest;
import com.cylafen.kinsun.core.network.HttpGetRequest;
import com.cylafen.kinsun.core.network.HttpNetDesc;
import com.cylafen.kinsun.core.network.HttpPostRequest;
import com.cylafen.kinsun.core.network.internal.RequestCallback;
import com.cylafen.kinsun.core.network.internal.ResponseCache;
import com.cylafen.kinsun.core.network.internal.ResponseCacheDesc;
import com.cylafen.kinsun.core.network.internal.ResponseDiskCache;
import com.cylafen.kinsun.core.network.internal.ResponseEntity;
import com.cylafen.kinsun.core.util.MD5Utils;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Date;
import java.util.Map;

/**
 * 请求数据实现接口
 *
 *         不需要指定展示Loading框，
 *         然后链式编程 设置 NetSuccessFailedListener ，
 *         doPost 执行请求。
 */

public abstract class AbstractNetRecevier implements Runnable, RequestCallback {

    public  abstract String getUrl();

    public abstract  HttpNetDesc getEntity();

    public abstract void runAction();


    /**
     * Defaults to NothingLoading, so the request helpers get a loading object even when
     * setLoadingDialog is never called.
     */
    private LoadingInterface loading = new NothingLoading();
    private boolean isWrap = true;
    private boolean isOrigin = false;
    private boolean isGzip = false;
    private boolean isEncrypt = false;
    /**
     * Time taken from the last response entity; it stays -1 until a response or cache hit has been
     * processed.
     */
    public long netTime = -1;
    /**
     * Memoized by getCacheKey on first success, so changes to the entity after that do not change
     * the key.
     */
    private String  cacheKey;
    /**
     * Cache lifetime in milliseconds. A negative value (the default) makes run skip the cache
     * entirely. Zero still triggers a cache lookup, but saveCacheContent only runs when it is
     * positive.
     */
    public long  expire = -1;
    /**
     * Gates every cache read, write and eviction. When false, getCacheContent always returns null,
     * so run always falls through to runAction even if expire is set.
     */
    public boolean enableDisk = false;


    /**
     * Opaque reference exposed through getObj and setObj; nothing else in this class reads it.
     */
    private Object mObject;


    /**
     * May stay null; every notify path checks for null before calling it.
     */
    private NetSuccessFailedListener listener;

    /**
     * Created lazily by getGson with pretty printing, and shared by logging and fromType.
     */
    private Gson gson;

    /**
     * 返回数据已经经过解析我们项目上的data节点的json字符串
     */
    public String Data;
    /**
     * Along with the fields below, this is filled from the response entity in onCompleteReady;
     * Message and ErrorMsg both receive the entity's error message.
     */
    public String ErrorMsg;
    public String Message;
    public String SystemTime;
    public boolean Success;
    public String ErrorCode;
    public String Origin;
    public String RequestID;


    /**
     * 泛型对象的引用
     */
    public Object getObj() {
        return mObject;
    }

    public AbstractNetRecevier setObj(Object obj) {
        this.mObject = obj;
        return this;
    }

    /**
     * 数据回调监听接口
     */
    public AbstractNetRecevier setListener(NetSuccessFailedListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 设置Loading弹窗显示和隐藏
     */
    public AbstractNetRecevier setLoadingDialog(LoadingInterface dialog) {
        this.loading = dialog;
        return this;
    }


    /**
     * 设置是否包装数据
     */
    public AbstractNetRecevier setDataWrap(boolean isWrap) {
        this.isWrap = isWrap;
        return this;
    }

    /**
     * 返回完整格式的数据
     */
    public AbstractNetRecevier setDataOrigin(boolean isOrigin) {
        this.isOrigin = isOrigin;
        return this;
    }

    /**
     * 设置数据压缩
     */
    public AbstractNetRecevier setDataGzip(boolean isGzip) {
        this.isGzip = isGzip;
        return this;
    }


    /**
     * 是否加密数据
     */
    public AbstractNetRecevier setDataEncrypt(boolean isEncrypt) {
        this.isEncrypt = isEncrypt;
        return this;
    }

    /**
     * 设置缓存生命周期
     */
    public AbstractNetRecevier setCacheExpire(long millis,boolean isDisk) {
        // Example: setCacheExpire(60000, true) keeps a saved response readable for one minute
        // after it is saved. With isDisk false nothing is stored or read, whatever the millis
        // value.
        this.expire = millis;
        this.enableDisk = isDisk;
        return this;
    }

    /**
     * Only logs the URL and the request description; it changes no state.
     */
    @Override
    public void onStart() {


        //测试日志
        log("\n\n\n");
        log("requestUrl", getUrl());
        log("onStart");
        log("onStart:   HttpNetDesc", getEntity());


    }

    /**
     * The network path passes isNormal true, so a fresh response is written to the cache when
     * expire is positive.
     */
    @Override
    public void onComplete(ResponseEntity entity) {
        onCompleteReady(entity, true);
    }

    /**
     * Shared by the network path and the cache-hit path in run. Replays pass isNormal false, so a
     * hit does not rewrite its entry or push its expiry forward.
     */
    public void onCompleteReady(ResponseEntity entity, boolean isNormal) {
        log("onComplete");
        log("onComplete:   ResponseEntity", entity);
        if (isNormal && expire > 0) {
            saveCacheContent(entity);
        }

        netTime = entity.getNetTime();
        Success = entity.isSuccess();
        Origin = entity.getOrigin();
        RequestID = entity.getRequestID();
        Data = entity.getData();
        Message = entity.getErrorMsg();
        ErrorCode = entity.getErrorCode();
        ErrorMsg = entity.getErrorMsg();
        SystemTime = entity.getSystemTime();
        // Data that is null, empty or the literal string "null" is never passed to getDataSuccess;
        // it goes to doEmptyDataMessage instead.
        if (isEmpty(entity) || isEmpty(entity.getData())){
            doEmptyDataMessage(entity);
            return;
        }

        getDataSuccess(entity.getData());
    }

    /**
     * A successful response with no data still reaches the listener's onFailed, carrying the data
     * value and leaving the cache untouched. An unsuccessful one goes through getDatafailed, which
     * also evicts the cache entry.
     */
    private void doEmptyDataMessage(ResponseEntity entity){
        if (Success){
            getDataNothing(entity.getData());
            return;
        }
        getDatafailed(ErrorMsg);
    }

    /**
     * Transport-level failure reported by the request; it goes straight to getDatafailed without
     * touching the result fields.
     */
    @Override
    public void onFailed(String e) {
        log("onFailed");
        log("onFailed:   errorMsg",  e);
        getDatafailed(e);
    }

    public void doUpload(Context context, File obj, boolean SHOW_LOADING_DIALOG) {
    }

    /**
     * Steps run in order: with no expiry set, with no cache key or on a cache miss, it calls
     * runAction; on a hit it replays the stored entity. An exception anywhere in the lookup also
     * falls back to runAction.
     */
    @Override
    public void run() {
        try {
            if (expire < 0) {
                runAction();
                return;
            }
            // getCacheKey stores its result in the field as well; this local only holds it for the
            // checks below.
            String cacheKey = getCacheKey();
            if (cacheKey == null) {
                runAction();
                return;
            }
            ResponseEntity entity = getCacheContent(cacheKey);
            if (entity == null) {
                runAction();
                return;
            }
            onCompleteReady(entity, false);
        } catch (Exception e) {
            runAction();
        }
    }


    /**
     * Exceptions thrown by the listener are caught and printed, so they do not escape into the
     * request's callback chain.
     */
    protected void getDataNothing(String data) {
        try {
            if (listener != null) {
                listener.onFailed(this, getUrl(), data);
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    protected void getDatafailed(String e) {
        // Evicting first means the next run with caching enabled misses the cache and goes to the
        // network.
        clearCacheContent(getCacheKey());
        try {
            if (listener != null) {
                listener.onFailed(this, getUrl(), e);
            }
        } catch (Exception ee) {
            ThrowableExtension.printStackTrace(ee);
        }
    }

    protected void getDataSuccess(String data) {
        try {

            if (listener != null) {
                listener.onSuccess(this, getUrl(), data);
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }




    /**
     * The key is the MD5 of the URL plus the JSON of the flag data, and for POST also the payload
     * and function name. The method match is case-sensitive: any value other than exactly "get" or
     * "post" returns null, which disables caching for the request. Example: a GET to URL U with no
     * flag data gives MD5(U).
     */
    protected String getCacheKey() {
        try {
            if (cacheKey != null) {
                return cacheKey;
            }
            String flagJsonStr = "";
            // Null or empty flag data adds nothing, so it yields the same key as a request without
            // flags.
            if (getEntity().getFlagData() != null && !getEntity().getFlagData().isEmpty() ){
                flagJsonStr = InnerGson.mGson.toJson(getEntity().getFlagData());
            }

            if ("get".equals(getEntity().getHttpMethod())) {
                cacheKey = MD5Utils.getStringMD5(getUrl() + flagJsonStr);
                return cacheKey;
            }
            if ("post".equals(getEntity().getHttpMethod())) {
                // POST payload kinds are tried in order: JsonObject, then map, then Serializable.
                // The first non-null payload with a function name wins; otherwise the key falls
                // back to the URL plus the flags.
                if (getEntity().getData() != null && getEntity().getFunctionName() != null) {
                    cacheKey = MD5Utils.getStringMD5(getUrl() +
                            getEntity().getData().toString() + flagJsonStr +
                            getEntity().getFunctionName());
                    return cacheKey;
                }
                if (getEntity().getMapData() != null && getEntity().getFunctionName() != null) {
                    cacheKey = MD5Utils.getStringMD5(getUrl() +
                            InnerGson.mGson.toJson(getEntity().getMapData()) + flagJsonStr +
                            getEntity().getFunctionName());
                    return cacheKey;
                }
                if (getEntity().getSerilData() != null && getEntity().getFunctionName() != null) {
                    cacheKey = MD5Utils.getStringMD5(getUrl() +
                            InnerGson.mGson.toJson(getEntity().getSerilData()) + flagJsonStr +
                            getEntity().getFunctionName());
                    return cacheKey;
                }
                cacheKey = MD5Utils.getStringMD5(getUrl() + flagJsonStr);
                return cacheKey;
            }

        } catch (Exception e) {
            // Any exception leaves the field unset and returns null, so the next call tries to
            // compute the key again.
            ThrowableExtension.printStackTrace(e);
        }
        return null;
    }

    /**
     * Checks the memory layer first, then the disk layer, and copies a valid disk hit into memory.
     * An entry counts as valid while expiredTime >= now. An expired entry is removed from the
     * layer where it was found.
     */
    protected ResponseEntity getCacheContent(String key) {
        if (!enableDisk) {
            return null;
        }
        ResponseCacheDesc cacheDesc = ResponseCache.ResponseHttpCache.httpCache.get(key);
        if (cacheDesc != null) {
            if (cacheDesc.expiredTime >= System.currentTimeMillis()) {
                return cacheDesc.loadContent;
            }
            ResponseCache.ResponseHttpCache.httpCache.remove(key);
        }
        cacheDesc = ResponseDiskCache.ResponseHttpCache.getDiskCache().get(key);
        if (cacheDesc != null) {
            if (cacheDesc.expiredTime >= System.currentTimeMillis()) {
                ResponseCache.ResponseHttpCache.httpCache.put(key, cacheDesc);
                return cacheDesc.loadContent;
            }
            ResponseDiskCache.ResponseHttpCache.getDiskCache().remove(key);
        }
        return null;
    }

    /**
     * Removes the key from both layers; like the other cache methods, it does nothing unless
     * enableDisk is set.
     */
    protected void clearCacheContent(String key) {
        if (!enableDisk) {
            return;
        }
        ResponseCacheDesc cacheDesc = ResponseCache.ResponseHttpCache.httpCache.get(key);
        if (cacheDesc != null) {
            ResponseCache.ResponseHttpCache.httpCache.remove(key);
        }
        cacheDesc = ResponseDiskCache.ResponseHttpCache.getDiskCache().get(key);
        if (cacheDesc != null) {
            ResponseDiskCache.ResponseHttpCache.getDiskCache().remove(key);
        }
    }

    /**
     * Reuses an existing descriptor in each layer or creates a new one, then stores the same
     * entity in both. Each layer reads the clock separately, so their expiry times can differ by a
     * few milliseconds.
     */
    protected void saveCacheContent(ResponseEntity loadContent) {
        if (!enableDisk) {
            return;
        }

        String key = getCacheKey();
        if (key == null) {
            return;
        }
        ResponseCacheDesc cacheDesc = ResponseCache.ResponseHttpCache.httpCache.get(key);
        if (cacheDesc == null) {
            cacheDesc = new ResponseCacheDesc();
        }
        cacheDesc.loadContent = loadContent;
        cacheDesc.expiredTime = System.currentTimeMillis() + expire;
        ResponseCache.ResponseHttpCache.httpCache.put(key, cacheDesc);
        cacheDesc = ResponseDiskCache.ResponseHttpCache.getDiskCache().get(key);
        if (cacheDesc == null) {
            cacheDesc = new ResponseCacheDesc();
        }
        cacheDesc.loadContent = loadContent;
        cacheDesc.expiredTime = System.currentTimeMillis() + expire;
        ResponseDiskCache.ResponseHttpCache.getDiskCache().put(key, cacheDesc);
    }


    /**
     * A non-empty method selects HttpGetRequest, which receives only the origin flag, the callback
     * and the URL. A null or empty method selects CoreGetRequest with every flag, the loading
     * object, the dialog choice and the flag data.
     */
    public void doGet(Context context, String method, boolean SHOW_LOADING_DIALOG) {
        if (!isEmpty(method)) {
            new HttpGetRequest(context).isOrigin(isOrigin).requestCallback(this)
                    .baseUrl(getUrl())
                    .start();
            return;
        }

        new CoreGetRequest(context).setFuncName(method).setShowDialog(SHOW_LOADING_DIALOG).setDialogLoading(loading)
                .isWrap(isWrap).isGzip(isGzip).isEncrypt(isEncrypt).isOrigin(isOrigin)
                .setData((JsonObject) null)
                .setData((Map<String, String>) null)
                .setData((Serializable) null)
                .setFlagData(getEntity().getFlagData())
                .requestCallback(this)
                .baseUrl(getUrl())
                .start();
    }

    /**
     * Each doPost variant chooses the request class the same way: HttpPostRequest for a non-empty
     * method, CorePostRequest otherwise. All three setData overloads are always called and at most
     * one carries data, so the other payload kinds are explicitly set to null.
     */
    public void doPost(Context context, String method, boolean SHOW_LOADING_DIALOG) {
        if (!isEmpty(method)) {
            new HttpPostRequest(context).setFuncName(method).setShowDialog(SHOW_LOADING_DIALOG).setDialogLoading
                    (loading)
                    .isWrap(isWrap).isGzip(isGzip).isEncrypt(isEncrypt)
                    .isOrigin(isOrigin)
                    .setData((JsonObject) null)
                    .setData((Map<String, String>) null)
                    .setData((Serializable) null)
                    .setFlagData(getEntity().getFlagData())
                    .requestCallback(this).baseUrl(getUrl()).start();
            return;
        }
        new CorePostRequest(context).setFuncName(method).setShowDialog(SHOW_LOADING_DIALOG).setDialogLoading(loading)
                .isWrap(isWrap).isGzip(isGzip).isEncrypt(isEncrypt).isOrigin(isOrigin)
                .setData((JsonObject) null)
                .setData((Map<String, String>) null)
                .setData((Serializable) null)
                .setFlagData(getEntity().getFlagData())
                .requestCallback(this).baseUrl(getUrl()).start();

    }

    /**
     * Sends a JsonObject payload; this is the payload that getCacheKey checks first for POST keys.
     */
    public void doPost(Context context, String method, JsonObject data, boolean SHOW_LOADING_DIALOG) {
        if (!isEmpty(method)) {
            new HttpPostRequest(context).setFuncName(method).setShowDialog(SHOW_LOADING_DIALOG).setDialogLoading
                    (loading)
                    .isWrap(isWrap).isGzip(isGzip).isEncrypt(isEncrypt)
                    .isOrigin(isOrigin)
                    .setData(data)
                    .setData((Map<String, String>) null)
                    .setData((Serializable) null)
                    .setFlagData(getEntity().getFlagData())
                    .requestCallback(this).baseUrl(getUrl()).start();
            return;
        }
        new CorePostRequest(context).setFuncName(method).setShowDialog(SHOW_LOADING_DIALOG).setDialogLoading(loading)
                .isWrap(isWrap).isGzip(isGzip).isEncrypt(isEncrypt).isOrigin(isOrigin)
                .setData(data)
                .setData((Map<String, String>) null)
                .setData((Serializable) null)
                .setFlagData(getEntity().getFlagData())
                .requestCallback(this).baseUrl(getUrl()).start();
    }

    /**
     * Sends a map payload; getCacheKey serializes it with Gson when no JsonObject payload is
     * present.
     */
    public void doPost(Context context, String method, boolean SHOW_LOADING_DIALOG,
                       Map<String, String> data) {
        if (!isEmpty(method)) {
            new HttpPostRequest(context).setFuncName(method).setShowDialog(SHOW_LOADING_DIALOG).setDialogLoading
                    (loading)
                    .isWrap(isWrap).isGzip(isGzip).isEncrypt(isEncrypt)
                    .setData((JsonObject) null)
                    .setData(data)
                    .setData((Serializable) null)
                    .setFlagData(getEntity().getFlagData())
                    .requestCallback(this).baseUrl(getUrl()).start();
            return;
        }
        new CorePostRequest(context).setFuncName(method).setShowDialog(SHOW_LOADING_DIALOG).setDialogLoading(loading)
                .isWrap(isWrap).isGzip(isGzip).isEncrypt(isEncrypt)
                .setData((JsonObject) null)
                .setData(data)
                .setData((Serializable) null)
                .setFlagData(getEntity().getFlagData())
                .requestCallback(this).baseUrl(getUrl()).start();

    }

    /**
     * Sends a Serializable payload; this is the last payload kind that getCacheKey considers.
     */
    public void doPost(Context context, String method, boolean SHOW_LOADING_DIALOG, Serializable data) {
        if (!isEmpty(method)) {
            new HttpPostRequest(context).setFuncName(method).setShowDialog(SHOW_LOADING_DIALOG).setDialogLoading
                    (loading)
                    .isWrap(isWrap).isGzip(isGzip).isEncrypt(isEncrypt)
                    .setData((JsonObject) null)
                    .setData((Map<String, String>) null)
                    .setData(data)
                    .setFlagData(getEntity().getFlagData())
                    .requestCallback(this).baseUrl(getUrl()).start();
            return;
        }
        new CorePostRequest(context).setFuncName(method).setShowDialog(SHOW_LOADING_DIALOG).setDialogLoading(loading)
                .isWrap(isWrap).isGzip(isGzip).isEncrypt(isEncrypt)
                .setData((JsonObject) null)
                .setData((Map<String, String>) null)
                .setData(data)
                .setFlagData(getEntity().getFlagData())
                .requestCallback(this).baseUrl(getUrl()).start();

    }


    /**
     * Always uses CoreOssUploadRequest, with a null function name and no payload. The file goes to
     * the constructor, and the response comes back through the same callbacks as the other
     * requests.
     */
    public void doOssUpload(Context context, File obj, boolean SHOW_LOADING_DIALOG) {
        new CoreOssUploadRequest(context, obj).setFuncName(null).setShowDialog(SHOW_LOADING_DIALOG).setDialogLoading(loading)
                .isWrap(isWrap).isGzip(isGzip).isEncrypt(isEncrypt)
                .setData((JsonObject) null)
                .setData((Map<String, String>) null)
                .setData((Serializable) null)
                .setFlagData(getEntity().getFlagData())
                .requestCallback(this)
                .baseUrl(getUrl())
                .start();
    }


    /**
     * The instance is built on first call and reused afterwards.
     */
    public Gson getGson() {
        if (gson == null) {
            gson = new GsonBuilder().setPrettyPrinting().create();
        }
        return gson;
    }


    /**
     * With no entity or no Type, the JSON is parsed as a String; otherwise it is parsed as the
     * entity's Type. The unchecked cast means the caller's T must match whichever one applies.
     */
    public <T> T fromType(String json) {
        if (getEntity() == null || getEntity().getType() == null) {
            return (T) getGson().fromJson(json, String.class);
        }
        return getGson().fromJson(json, getEntity().getType());
    }


    /**
     * Before any response, netTime is -1, so this returns a Date one millisecond before the epoch.
     */
    public Date getNetDate(){
        Date date = new Date();
        date.setTime(netTime);
        return date;
    }

    /**
     * 共享的 Gson 实例，用于生成缓存键
     */
    private static class  InnerGson{
        /**
         * Uses compact output, unlike getGson, so key input does not depend on pretty-print
         * whitespace. The holder class is initialized on first access.
         */
        static final Gson mGson = new Gson();
    }

    //region  判断是否为空

    public boolean isEmpty(Object obj) {
        // Counts as empty: null, "", the string "null", and zero-length arrays, collections, maps
        // and Android sparse arrays. Anything else, such as " " or 0, is not empty.
        if (obj == null) {
            return true;
        }
        if ((obj instanceof String) && (obj.toString().length() == 0)) {
            return true;
        }

        // Example: a data field that arrives as the text "null" counts as empty, so
        // onCompleteReady routes it to doEmptyDataMessage.
        if ((obj instanceof String) && (("null").equals("" + obj))) {
            return true;
        }

        if (obj.getClass().isArray() && Array.getLength(obj) == 0) {

            return true;
        }
        if (obj instanceof Collection && ((Collection) obj).isEmpty()) {
            return true;
        }
        if (obj instanceof Map && ((Map) obj).isEmpty()) {
            return true;
        }

        if (obj instanceof SparseArray && ((SparseArray) obj).size() == 0) {
            return true;
        }

        if (obj instanceof SparseBooleanArray && ((SparseBooleanArray) obj).size() == 0) {
            return true;
        }

        if (obj instanceof SparseIntArray && ((SparseIntArray) obj).size() == 0) {
            return true;
        }

        // SparseLongArray exists only from API 18, so the check is guarded to avoid touching the
        // class on older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            if (obj instanceof SparseLongArray && ((SparseLongArray) obj).size() == 0) {
                return true;
            }
        }

        return false;
    }
    //endregion

    private void log(String tag) {
        log(tag, null);
    }


    /**
     * Logs at error level under the tag NetRecevier, with the parameter serialized as pretty JSON.
     * Serialization failures are caught so logging cannot break the callbacks.
     */
    private void log(String tag, Object param) {
        try {
            Log.e("NetRecevier", param != null ? tag + "\n" + getGson().toJson(param) : tag);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }


}
