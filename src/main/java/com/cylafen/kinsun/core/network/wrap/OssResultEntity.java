package com.cylafen.kinsun.core.network.wrap;

/**
 * The data of an OSS upload's answer (CoreOssUploadRequest): request id, ETag and the file's URL.
 */
public class OssResultEntity {
    public String RequestId;
    public String ETag;
    public String resultUrl;
}
