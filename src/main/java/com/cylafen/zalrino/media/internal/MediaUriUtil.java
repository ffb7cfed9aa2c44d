/*
 * Classifies playback URIs: an encrypted address is one whose query has a secretKey parameter, and
 * the remaining checks defer to Fresco's UriUtil scheme tests; getTargetSecretKey turns that
 * parameter back into the real key.
 */
package com.cylafen.zalrino.media.internal;

import android.net.Uri;

import com.cylafen.kinsun.core.cipher.ObedienceEncryTools;
import com.facebook.common.util.UriUtil;

/**
 * 播放地址判断：加密地址带 secretKey 参数（CylafenCoreSourceDefault 追加的、由 ObedienceEncryTools 编码的标识），
 * 其余按 scheme 区分网络(http/https)、本地文件(file)、asset、res 资源。
 */
public class MediaUriUtil {

    public static final String SECRET_KEY = "secretKey";

    public static boolean isEncryUri(Uri uri) {
        // isHierarchical is checked first because Uri.getQueryParameter throws on opaque URIs such
        // as "mailto:x".
        return uri != null && uri.isHierarchical() && uri.getQueryParameter(SECRET_KEY) != null;
    }

    /**
     * 取回内存中登记的真实解密 Key；地址不带标识，或标识不是本进程登记的，返回 null。
     */
    public static String getTargetSecretKey(Uri uri) {
        if (!isEncryUri(uri)) {
            return null;
        }
        String token = uri.getQueryParameter(SECRET_KEY);
        // The token is decoded by ObedienceEncryTools; a decoded value of "noneCode" counts as no
        // key and yields null.
        String key = ObedienceEncryTools.decode(token);
        if ("noneCode".equals(key)) {
            return null;
        }
        return key;
    }

    public static boolean isNetworkUri(Uri uri) {
        return UriUtil.isNetworkUri(uri);
    }

    public static boolean isLocalFileUri(Uri uri) {
        return UriUtil.isLocalFileUri(uri);
    }

    public static boolean isLocalAssetUri(Uri uri) {
        return UriUtil.isLocalAssetUri(uri);
    }

    public static boolean isLocalResourceUri(Uri uri) {
        return UriUtil.isLocalResourceUri(uri);
    }
}
