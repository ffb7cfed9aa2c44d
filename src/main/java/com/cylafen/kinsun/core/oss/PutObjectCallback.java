package com.cylafen.kinsun.core.oss;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.IOException;

/**
 * Progress and result of a PutObject upload, called on the main thread. On failure exactly one of
 * the three exceptions is set.
 */
public interface PutObjectCallback {
    void onProgress(PutObjectRequest request, long currentSize, long totalSize);

    void onSuccess(PutObjectRequest request, PutObjectResult result, String fileUrl);

    void onFailure(ClientException clientException, ServiceException serviceException, IOException ioException);
}
