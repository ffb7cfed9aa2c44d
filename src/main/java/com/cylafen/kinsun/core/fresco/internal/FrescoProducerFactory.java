/*
 * Extends the pipeline's producer factory so that local file reads and network fetches are served
 * by FrescoLocalFileFetchProducer and FrescoNetworkFetchProducer. Those producers decrypt images
 * whose URI carries a secretKey parameter. Every other producer comes from the superclass
 * unchanged. The constructor forwards all arguments to the superclass and keeps the executor
 * supplier, byte buffer factory and byte array pool for the two overriding factory methods.
 */
package com.cylafen.kinsun.core.fresco.internal;

import android.content.Context;

import com.facebook.cache.common.CacheKey;
import com.facebook.common.internal.Supplier;
import com.facebook.common.memory.ByteArrayPool;
import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.memory.PooledByteBufferFactory;
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory;
import com.facebook.imagepipeline.cache.BufferedDiskCache;
import com.facebook.imagepipeline.cache.CacheKeyFactory;
import com.facebook.imagepipeline.cache.MediaVariationsIndex;
import com.facebook.imagepipeline.cache.MemoryCache;
import com.facebook.imagepipeline.core.ExecutorSupplier;
import com.facebook.imagepipeline.core.ProducerFactory;
import com.facebook.imagepipeline.decoder.ImageDecoder;
import com.facebook.imagepipeline.decoder.ProgressiveJpegConfig;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.producers.LocalFileFetchProducer;
import com.facebook.imagepipeline.producers.NetworkFetchProducer;
import com.facebook.imagepipeline.producers.NetworkFetcher;

public class FrescoProducerFactory extends ProducerFactory {
    /**
     * These are the same instances given to the superclass, kept so the replacement producers use
     * the pools and executors this factory was built with.
     */
    private final ByteArrayPool mFrescoByteArrayPool;
    private final ExecutorSupplier mFrescoExecutorSupplier;
    private final PooledByteBufferFactory mFrescoPooledByteBufferFactory;
    /**
     * 构造函数
     */
    public FrescoProducerFactory(Context context, ByteArrayPool byteArrayPool, ImageDecoder imageDecoder, ProgressiveJpegConfig progressiveJpegConfig, boolean downsampleEnabled, boolean downsampleEnabledForNetwork, boolean decodeCancellationEnabled, Supplier<Boolean> suspendedDownloadsEnabledSupplier, ExecutorSupplier executorSupplier, PooledByteBufferFactory pooledByteBufferFactory, MemoryCache<CacheKey, CloseableImage> bitmapMemoryCache, MemoryCache<CacheKey, PooledByteBuffer> encodedMemoryCache, BufferedDiskCache defaultBufferedDiskCache, BufferedDiskCache smallImageBufferedDiskCache, MediaVariationsIndex mediaVariationsIndex, CacheKeyFactory cacheKeyFactory, PlatformBitmapFactory platformBitmapFactory, int downsampleMode, int interpolateMode, boolean isAlwaysSpecifyPlatformDecoder) {
        // All arguments go to the superclass unchanged, so the rest of the producer set is built
        // as configured.
        super(context, byteArrayPool, imageDecoder, progressiveJpegConfig, downsampleEnabled, downsampleEnabledForNetwork, decodeCancellationEnabled, suspendedDownloadsEnabledSupplier, executorSupplier, pooledByteBufferFactory, bitmapMemoryCache, encodedMemoryCache, defaultBufferedDiskCache, smallImageBufferedDiskCache, mediaVariationsIndex, cacheKeyFactory, platformBitmapFactory, downsampleMode, interpolateMode, isAlwaysSpecifyPlatformDecoder);

        mFrescoExecutorSupplier = executorSupplier;
        mFrescoPooledByteBufferFactory = pooledByteBufferFactory;
        mFrescoByteArrayPool = byteArrayPool;
    }


    /**
     * Local file reads run on the local-storage read executor and allocate from the shared pooled
     * buffer factory.
     */
    @Override
    public LocalFileFetchProducer newLocalFileFetchProducer() {
        return new FrescoLocalFileFetchProducer(mFrescoExecutorSupplier.forLocalStorageRead(), mFrescoPooledByteBufferFactory);
    }

    /**
     * Each call builds a new network producer around the given fetcher, sharing this factory's
     * buffer factory and byte array pool.
     */
    @Override
    public NetworkFetchProducer newNetworkFetchProducer(NetworkFetcher networkFetcher) {
        return new FrescoNetworkFetchProducer(mFrescoPooledByteBufferFactory, mFrescoByteArrayPool, networkFetcher);
    }
}
