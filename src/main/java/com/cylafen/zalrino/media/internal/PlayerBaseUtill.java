package com.cylafen.zalrino.media.internal;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 视频缓存：getProxy(缓存目录, url).getProxyUrl(url) 在视频已缓存到目录时返回 file:// 地址（可离线播放），
 * 否则返回原网络地址边播边看，同时在后台把视频下载到缓存目录，供下次使用。
 */
public class PlayerBaseUtill {
    private static final String TAG = "PlayerBaseUtill";

    private static PlayerBaseUtill instance;

    private Context context;
    private final Map<String, VideoCacheProxy> proxies = new HashMap<>();

    /**
     * Lazily creates the process-wide instance; the class lock keeps two threads from each
     * creating one.
     */
    public static PlayerBaseUtill getInstance() {
        synchronized (PlayerBaseUtill.class) {
            if (instance == null) {
                instance = new PlayerBaseUtill();
            }
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * 每个缓存目录一个代理。
     */
    public synchronized VideoCacheProxy getProxy(String cacheDir, String url) {
        // Proxies are keyed by the directory string exactly as passed, so two spellings of one
        // directory get separate proxies and separate loading sets.
        VideoCacheProxy proxy = proxies.get(cacheDir);
        if (proxy == null) {
            proxy = new VideoCacheProxy(new File(cacheDir, "video-cache"));
            proxies.put(cacheDir, proxy);
        }
        return proxy;
    }

    public static class VideoCacheProxy {
        private final File cacheDir;
        /**
         * URLs with a download in flight, guarded by their own lock; an entry lives from
         * startCaching until its thread ends, whether or not the download succeeded.
         */
        private final Set<String> loading = new HashSet<>();

        VideoCacheProxy(File cacheDir) {
            this.cacheDir = cacheDir;
        }

        public String getProxyUrl(String url) {
            if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) {
                return url;
            }
            File cacheFile = getCacheFile(url);
            if (cacheFile.exists()) {
                return "file://" + cacheFile.getAbsolutePath();
            }
            startCaching(url, cacheFile);
            return url;
        }

        File getCacheFile(String url) {
            String name = md5(url);
            String path = url;
            int query = path.indexOf('?');
            if (query >= 0) {
                path = path.substring(0, query);
            }
            int dot = path.lastIndexOf('.');
            // Extensions longer than five characters including the dot, such as ".abcdef", are
            // left off.
            if (dot > path.lastIndexOf('/') && path.length() - dot <= 5) {
                name += path.substring(dot);
            }
            return new File(cacheDir, name);
        }

        private void startCaching(final String url, final File cacheFile) {
            synchronized (loading) {
                // Set.add returns false when the URL is already loading, so a repeat call during a
                // download starts no second thread.
                if (!loading.add(url)) {
                    return;
                }
            }
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        download(url, cacheFile);
                    } catch (IOException e) {
                        Log.e(TAG, "cache " + url + " failed: " + e);
                    } finally {
                        // Removing the URL in finally, even after an IOException, lets the next
                        // getProxyUrl call retry a failed download.
                        synchronized (loading) {
                            loading.remove(url);
                        }
                    }
                }
            }, TAG).start();
        }

        private void download(String url, File cacheFile) throws IOException {
            if (!cacheDir.exists() && !cacheDir.mkdirs()) {
                throw new IOException("can not create " + cacheDir);
            }
            File tempFile = new File(cacheFile.getPath() + ".download");
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                // Any status outside 200-299 ends the download before a file is written.
                if (connection.getResponseCode() / 100 != 2) {
                    throw new IOException("HTTP " + connection.getResponseCode());
                }
                InputStream in = connection.getInputStream();
                OutputStream out = new FileOutputStream(tempFile);
                try {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                } finally {
                    out.close();
                    in.close();
                }
            } finally {
                connection.disconnect();
            }
            // Only a complete download gets the cache name, so a cut-off file is never played.
            if (!tempFile.renameTo(cacheFile)) {
                // A temp file that cannot take the cache name is removed so it does not stay in
                // the directory.
                tempFile.delete();
                throw new IOException("can not rename " + tempFile);
            }
        }

        /**
         * Returns the digest as lowercase hex, two digits per byte, 32 characters in all; if MD5
         * or UTF-8 is unavailable it falls back to the decimal hashCode of the text.
         */
        private static String md5(String text) {
            try {
                byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
                StringBuilder sb = new StringBuilder();
                for (byte b : digest) {
                    sb.append(String.format("%02x", b & 0xff));
                }
                return sb.toString();
            } catch (Exception e) {
                return String.valueOf(text.hashCode());
            }
        }
    }
}
