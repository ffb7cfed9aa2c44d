/*
 * Uploads one local file through the PutObject helper and reports the result through the same
 * RequestCallback calls as the HTTP requests. start calls onStart, fails with onFailed when
 * offline, and may show the loading indicator. It then passes the file's absolute path to
 * PutObject along with a callback. On success it builds a JSON envelope holding the request id,
 * ETag and resulting file URL, parses it into a ResponseEntity and passes it to onComplete. On
 * failure it reports the message of the first non-null exception.
 */
package com.cylafen.kinsun.core.network;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.google.gson.JsonObject;
import com.cylafen.kinsun.core.loading.LoadingInterface;
import com.cylafen.kinsun.core.loading.NothingLoading;
import com.cylafen.kinsun.core.network.internal.BaseRequestBuilder;
import com.cylafen.kinsun.core.network.internal.PostRequestBuilder;
import com.cylafen.kinsun.core.network.internal.RequestCallback;
import com.cylafen.kinsun.core.network.internal.ResponseEntity;
import com.cylafen.kinsun.core.oss.PutObject;
import com.cylafen.kinsun.core.oss.PutObjectCallback;
import com.cylafen.kinsun.core.util.FileOperate;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.Date;
import java.util.Map;

import org.json.JSONException;

/**
 * 轻量级文件上传组件
 */
public class CoreOssUploadRequest implements PostRequestBuilder {
    private static final String TAG = "UploadRequest";

    private String url;
    private boolean showDialog = false;
    /**
     * Defaults to an indicator that does nothing, so setShowDialog(true) alone shows nothing.
     */
    LoadingInterface loading = new NothingLoading();

    private RequestCallback requestCallback;

    private Context context;

    /**
     * Must not be null: start reads its absolute path.
     */
    private File file;

    /**
     * @param file 要上传的文件
     */
    public CoreOssUploadRequest(Context context, File file) {
        this.context = context;
        this.file = file;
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
        // The wrap and origin flags are not stored; the builder is only returned.
        return this;
    }

    @Override
    public PostRequestBuilder isOrigin(boolean isOrigin) {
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
        return this;
    }

    /**
     * 文件上传请求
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
        // The upload starts through assyncLocalFile, and the result arrives later through this
        // callback.
        new PutObject(context, file.getAbsolutePath(), new PutObjectCallback() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
            }

            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result, String fileUrl) {
                if (showDialog) {
                    // The indicator is released before the result is reported, on success as well
                    // as on failure.
                    loading.dismissDialog();
                }
                ResponseEntity entity = null;
                // The envelope holds a lowercase data object with RequestId, ETag and resultUrl,
                // plus Success true, a /Date(millis)/ SystemTime and a blank Message.
                String json = "{ \"Success\": true,  \"SystemTime\": \"/Date(" + new Date().getTime() + ")/\",  "
                        + "\"data\": { \"RequestId\": \"" + result.getRequestId() + "\",  \"ETag\": \"" + result.getETag()
                        + "\" , \"resultUrl\":\"" + fileUrl + "\"},  "
                        + "\"Message\": \" \" }";
                try {
                    entity = HttpsSSLContext.parseNetResult(TAG, json.toString());
                } catch (JSONException e) {
                    if (requestCallback != null) {
                        requestCallback.onFailed(e.getMessage());
                    }
                    // Returning here makes a parse failure produce only onFailed, never
                    // onComplete.
                    return;
                }
                if (requestCallback != null) {
                    requestCallback.onComplete(entity);
                }
            }

            @Override
            public void onFailure(ClientException clientException, ServiceException serviceException, IOException ioException) {
                if (showDialog) {
                    loading.dismissDialog();
                }
                if (requestCallback != null) {
                    // The exceptions are checked in order: client, then service, then IO. If all
                    // three are null, the callback gets neither onFailed nor onComplete.
                    if (clientException != null) {
                        requestCallback.onFailed(clientException.getMessage());
                    } else if (serviceException != null) {
                        requestCallback.onFailed(serviceException.getMessage());
                    } else if (ioException != null) {
                        requestCallback.onFailed(ioException.getMessage());
                    }
                }
            }
        }).assyncLocalFile();
    }


    /**
     * Encryption, body data, flag data and gzip settings do not affect the upload; each setter
     * only returns the builder.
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
