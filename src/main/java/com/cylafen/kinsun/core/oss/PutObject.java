/*
 * Uploads one local file to the OSS bucket under a dated random key and hands the caller the
 * file's URL. That URL is built from the endpoint and the key before the upload starts.
 * setEndpoint must run before assyncLocalFile, and the endpoint is static, so it is shared by
 * every instance. Progress, success and every failure, including a missing endpoint or file, are
 * posted through mainHandler, so PutObjectCallback always runs on the main thread and never inside
 * assyncLocalFile itself.
 */
package com.cylafen.kinsun.core.oss;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * Uploads one local file to the file service (Aliyun OSS) and reports the file's URL. The
 * application sets the service address with setEndpoint at start-up.
 */
public class PutObject {
    private static final String BUCKET = "kinsun-upload";
    private static final String ACCESS_KEY_ID = "YOUR_OSS_ACCESS_KEY_ID";
    private static final String ACCESS_KEY_SECRET = "YOUR_OSS_ACCESS_KEY_SECRET";

    /**
     * Read on each assyncLocalFile call, so a later setEndpoint affects the uploads started after
     * it.
     */
    private static String endpoint;

    private final Context context;
    private final String localPath;
    private final PutObjectCallback callback;
    /**
     * SDK callbacks may arrive on other threads. Each one is reposted here to reach the main
     * looper.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public PutObject(Context context, String localPath, PutObjectCallback callback) {
        // Keeps only the application context, so a pending upload does not hold on to an Activity
        // passed in.
        this.context = context.getApplicationContext();
        this.localPath = localPath;
        this.callback = callback;
    }

    /**
     * The file service's address, e.g. "https://oss.example.com".
     */
    public static void setEndpoint(String fileServiceAddress) {
        endpoint = fileServiceAddress;
    }

    /**
     * Starts the upload in the background. The object is stored as "<yyyyMMdd>/<uuid><suffix>".
     */
    public void assyncLocalFile() {
        // A null or blank endpoint is reported as a ClientException before any client is built.
        // The other two exceptions stay null.
        if (endpoint == null || endpoint.trim().length() == 0) {
            postFailure(new ClientException("oss endpoint is not set"), null, null);
            return;
        }
        // A null path, a missing path or a directory fails with a FileNotFoundException in the
        // ioException slot.
        File file = localPath == null ? null : new File(localPath);
        if (file == null || !file.isFile()) {
            postFailure(null, null, new FileNotFoundException("upload file not found: " + localPath));
            return;
        }
        // Suffix handling: for "photo.JPG" the key is "<yyyyMMdd>/<32 hex digits>.JPG", since the
        // UUID without dashes has 32 hex digits and the suffix keeps its case. Locale.US keeps the
        // date digits ASCII.
        final String objectKey = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date())
                + "/" + UUID.randomUUID().toString().replace("-", "") + getSuffix(file.getName());
        // Trailing slashes are stripped so an endpoint ending in "/" or "//" still yields exactly
        // one slash before the key.
        final String fileUrl = endpoint.replaceAll("/+$", "") + "/" + objectKey;

        ClientConfiguration conf = new ClientConfiguration();
        // Addresses given as an IP need the Host header set by the client.
        conf.setIpWithHeader(URI.create(endpoint).getAuthority());
        OSSCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(ACCESS_KEY_ID, ACCESS_KEY_SECRET);
        OSS oss = new OSSClient(context, endpoint, credentialProvider, conf);

        // The bucket is fixed; only the key varies per upload.
        PutObjectRequest request = new PutObjectRequest(BUCKET, objectKey, file.getAbsolutePath());
        request.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(final PutObjectRequest request, final long currentSize, final long totalSize) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onProgress(request, currentSize, totalSize);
                    }
                });
            }
        });
        // On success the caller gets fileUrl, which was computed above rather than read from the
        // result.
        oss.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(final PutObjectRequest request, final PutObjectResult result) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(request, result, fileUrl);
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // SDK failures pass the client and service exceptions through, with ioException
                // null.
                postFailure(clientException, serviceException, null);
            }
        });
    }

    private void postFailure(final ClientException clientException, final ServiceException serviceException,
                             final java.io.IOException ioException) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(clientException, serviceException, ioException);
            }
        });
    }

    /**
     * Returns the suffix with its dot. "a.tar.gz" gives ".gz", a name without a dot gives "", and
     * ".nomedia" gives the whole name.
     */
    private static String getSuffix(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot);
    }
}
