/*
 * Caches server responses on disk as JSON strings, using a DiskLruCache in the app's files
 * directory under "NetCache". ResponseHttpCache opens one shared cache on first use, keyed to the
 * app's versionCode, with one value per entry and a 50 MB limit. It hands out ResponseCache
 * wrappers that hold that instance and a shared DiskCacheWriteLocker. When no Context is available
 * or opening fails, wrappers hold null and every operation does nothing or returns null.
 */
package com.cylafen.kinsun.core.network.internal;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.gson.Gson;
import com.jakewharton.disklrucache.DiskLruCache;
import com.cylafen.kinsun.core.util.CylafenCoreUtils;

import java.io.File;
import java.io.IOException;

/*
* 服务器响应结果磁盘缓存
* */
public final class ResponseDiskCache {

    /**
     * The versionCode is passed to DiskLruCache as its app version, so a different version makes
     * it discard existing entries on open; the fallback is 1.
     */
    public static int getAppVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return 1;
    }

    /**
     * 服务器响应结果磁盘缓存
     */
    public static class ResponseHttpCache {
        public static final String NetCache = "NetCache";
        /**
         * Shared by all wrappers; clear() sets it back to null so the next request reopens the
         * cache.
         */
        private static DiskLruCache instanceCache = null;
        private static DiskCacheWriteLocker writeLocker = new DiskCacheWriteLocker();

        /**
         * 获取缓存实例
         */
        public static ResponseCache getDiskCache() {
            // Double-checked: the unlocked test skips locking once the cache is open; the second
            // test stops two threads from both opening it.
            if (instanceCache == null) {
                synchronized (ResponseCacheDesc.class) {
                    if (instanceCache == null) {
                        // Without a Context the field stays null and the returned wrapper does
                        // nothing.
                        if (CylafenCoreUtils.getPossiableContext() != null) {
                            try {
                                Context ctx = CylafenCoreUtils.getPossiableContext();
                                File file = new File(ctx.getFilesDir(), NetCache);
                                if (!file.exists()) {// 如果目录不存在
                                    file.mkdirs();// 创建文件夹
                                }
                                try {
                                    // Value count 1 means each entry stores one string at index 0;
                                    // 50 * 1024 * 1024 = 52,428,800 bytes, and least-recently-used
                                    // entries are evicted beyond that.
                                    instanceCache = DiskLruCache.open(file,
                                            getAppVersion(ctx), 1, 50 * 1024 * 1024);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            } catch (Exception e) {
                                instanceCache = null;
                            }
                        }
                    }
                }
            }
            // A new wrapper is made on every call, holding whatever instance exists at this
            // moment.
            return new ResponseCache(instanceCache, writeLocker);
        }
    }

    public static class ResponseCache {
        private DiskLruCache diskCache;
        private DiskCacheWriteLocker writeLocker;

        public ResponseCache(DiskLruCache cache, DiskCacheWriteLocker writeLocker) {
            diskCache = cache;
            this.writeLocker = writeLocker;
        }

        /**
         * Returns null for a missing key and for any read or JSON error, so callers cannot tell
         * the two apart.
         */
        public ResponseCacheDesc get(String key) {
            if (diskCache == null) {
                return null;
            }
            if (getDiskCache() == null) {
                return null;
            }
            try {
                DiskLruCache.Snapshot snapShot = getDiskCache().get(key);
                if (snapShot != null) {
                    String json = snapShot.getString(0);
                    if (json != null) {
                        return new Gson().fromJson(json, ResponseCacheDesc.class);
                    }
                }

            } catch (Exception ex) {
            }
            return null;
        }

        /**
         * edit returns null while another editor is open on the same key, so that write is skipped
         * without error.
         */
        public void put(String key, ResponseCacheDesc desc) {
            if (diskCache == null) {
                return;
            }
            // The lock is taken before editing and released in the outer finally, even when edit
            // or serialisation throws.
            writeLocker.acquire(key);
            DiskLruCache.Editor editor;
            try {
                editor = getDiskCache().edit(key);
                if (editor != null) {
                    try {
                        String json = new Gson().toJson(desc);
                        editor.set(0, json);
                        editor.commit();
                    } finally {
                        // After a successful commit this does nothing; if set or commit threw, it
                        // aborts the partial edit.
                        editor.abortUnlessCommitted();
                    }
                }
            } catch (final Exception e) {
            } finally {
                writeLocker.release(key);
            }
        }

        public void remove(String key) {
            if (diskCache == null) {
                return;
            }
            try {
                // Errors are swallowed; a missing key is not an error here.
                getDiskCache().remove(key);
            } catch (Exception ex) {

            }
        }

        /**
         * Deletes every entry and closes the shared cache; the next getDiskCache() opens a new one.
         * Wrappers made before the clear still hold the closed instance.
         */
        public synchronized void clear() {
            if (diskCache == null) {
                return;
            }
            try {
                // delete() closes the cache and removes its files.
                getDiskCache().delete();
            } catch (Exception ex) {

            }
            ResponseHttpCache.instanceCache = null;
        }

        private DiskLruCache getDiskCache() {
            return diskCache;
        }
    }
}
