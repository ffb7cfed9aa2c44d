package com.cylafen.kinsun.core.storage;

import android.net.Uri;
import android.util.Log;

import com.cylafen.kinsun.core.CylafenCoreResourceUtil;
import com.cylafen.kinsun.core.cipher.ObedienceEncryTools;
import com.cylafen.kinsun.core.util.EncodeUtils;

/**
 * @bref 默认的Source获取，大多数情况下都是使用该工厂创建CoreSource
 */
public class CylafenCoreSourceDefault implements CylafenCoreSource {
    String origin;
    String originUri;
    String secretKey;


    public static CylafenCoreSource createDefaultSource(String filePath, final String secretKey,
                                                          CylafenCoreFileServiceImpl coreFileService,CylafenCoreResourceUtil resourceUtil) {
        // A null or empty path is logged and replaced by a fixed placeholder http URL, so the
        // method returns a source instead of throwing for it.
        if (filePath == null || "".equals(filePath)) {
            Log.e("CoreSource","非法路径，名称："+filePath);
            filePath = "http://abc.example";
        }
        // 如果已经缓存过了，直接不要再去生成一个了
        if (coreFileService.hasRegeditCoreSource(filePath)) {
            return coreFileService.getRegeditCoreSource(filePath);
        }
        String secretEncode = null;
        if (secretKey != null) {
            // The key is encoded by ObedienceEncryTools and then URL-encoded so it can sit in a
            // query string.
            secretEncode = EncodeUtils.urlEncode(ObedienceEncryTools.encode(secretKey));
        }
        CylafenCoreSourceDefault source = new CylafenCoreSourceDefault()
                .setOrigin(filePath)
                .setOriginUri(parseOriginUri(resourceUtil, filePath, secretEncode))
                .setSecretKey(secretEncode)
                ;

        // 通过包装返回,这里会再次确认有没有缓存的Source
        return coreFileService.exitWrapperRegeditSource(source);
    }

    /**
     * Private, so instances come only from createDefaultSource.
     */
    private CylafenCoreSourceDefault() {
    }

    @Override
    public String getOrigin() {
        return origin;
    }

    @Override
    public String getOriginUri() {
        return originUri;
    }

    @Override
    public String getSecretKey() {
        return secretKey;
    }

    public CylafenCoreSourceDefault setOrigin(String origin) {
        this.origin = origin;
        return this;
    }

    public CylafenCoreSourceDefault setOriginUri(String originUri) {
        this.originUri = originUri;
        return this;
    }

    public CylafenCoreSourceDefault setSecretKey(String secretKey) {
        this.secretKey = secretKey;
        return this;
    }

    public static String parseOriginUri(CylafenCoreResourceUtil resourceUtil,String filePath,String secretKey) {
        if (filePath == null || "".equals(filePath)) {
            throw new IllegalArgumentException("非法图片Uri参数，名称："+filePath);
        }
        if (filePath.matches("[a-z0-9_]+")) {
            int resId;
            if ((resId = resourceUtil.getDrawableId(filePath)) > 0) {
                return "res:///" + resId;
            } else if ((resId = resourceUtil.getMipmapId(filePath)) > 0) {
                return "res:///" + resId;
            }
            throw new IllegalArgumentException("非法图片Uri参数，名称："+filePath);
        }
        // http(s)的路径文件
        else if (filePath.trim().startsWith("http://")
                || filePath.trim().startsWith("https://")) {
            return appQueryParamsUri(filePath,secretKey);
        }
        else if (filePath.startsWith("file://")) {
            return appQueryParamsUri(filePath,secretKey);
        }
        else if (filePath.startsWith("asset://")) {
            // asset paths never receive the key.
            return filePath;
        }
        throw new IllegalArgumentException("没有找到符合条件的图片Uri，" +
                "目前仅支持：     * drawable路径下的文件名<br/>\n" +
                "     * http(s)://的路径文件<br/>\n" +
                "     * 文件系统中的文件路径<br/>\n" +
                "     * asset中的文件路径<br/>\n" + filePath);
    }

    /**
     * 在地址后追加 secretKey 参数（地址中已有该参数时不追加）
     */
    private static String appQueryParamsUri(String url, String secretKey) {
        if (secretKey != null) {
            // 将安全参数放在网络地址的参数后面  ? & secretKey = ""
            Uri uri = Uri.parse(url);
            String query = uri.getQuery();
            if (query == null || uri.getQueryParameter("secretKey") == null) {
                if (!url.contains("?")) {
                    url += "?secretKey=" + secretKey;
                } else {
                    url += "&secretKey=" + secretKey;
                }
            }
        }
        return url;
    }

    @Override
    public boolean equals(Object object) {
        // Compares by origin alone, against any CylafenCoreSource or a String equal to the origin;
        // secretKey and originUri are ignored.
        if (object instanceof CylafenCoreSource) {
            if (origin.equals(((CylafenCoreSource) object).getOrigin())) {
                return true;
            }
        } else if (object instanceof String) {
            if (origin.equals(object + "")) {
                return true;
            }
        } else if (object == this) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Matches equals for source-to-source comparison, so hash maps keyed by sources group them
        // by origin.
        return origin.hashCode();
    }
}
