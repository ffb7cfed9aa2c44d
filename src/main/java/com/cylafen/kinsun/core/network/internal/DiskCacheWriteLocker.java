package com.cylafen.kinsun.core.network.internal;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/**
 * One lock per cache key, so writers of the same key run one after another. Every acquire must be
 * paired with a release of the same key.
 */
public class DiskCacheWriteLocker {
    private final Map<String, WriteLock> locks = new HashMap<>();

    public void acquire(String key) {
        WriteLock writeLock;
        synchronized (this) {
            writeLock = locks.get(key);
            if (writeLock == null) {
                writeLock = new WriteLock();
                locks.put(key, writeLock);
            }
            writeLock.interestedThreads++;
        }
        writeLock.lock.lock();
    }

    public void release(String key) {
        WriteLock writeLock;
        synchronized (this) {
            writeLock = locks.get(key);
            if (writeLock == null || writeLock.interestedThreads < 1) {
                throw new IllegalStateException("release without acquire, key: " + key);
            }
            writeLock.interestedThreads--;
            if (writeLock.interestedThreads == 0) {
                locks.remove(key);
            }
        }
        writeLock.lock.unlock();
    }

    private static class WriteLock {
        final ReentrantLock lock = new ReentrantLock();
        int interestedThreads;
    }
}
