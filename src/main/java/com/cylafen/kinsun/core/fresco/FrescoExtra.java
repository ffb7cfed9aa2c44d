/*
 * Swaps a custom FrescoProducerFactory into an existing ImagePipelineFactory by reflection.
 * initFrescoExtra first reads the factory's private mConfig and mProducerSequenceFactory fields.
 * It then builds the new producer factory from that config and from caches and helpers returned by
 * the factory's own non-public getters. Finally it writes the result into the mProducerFactory
 * field of both the sequence factory and the pipeline factory. The steps must run in that order,
 * since the build needs mOriginConfig and the injection needs the stored sequence factory. Lookups
 * use getDeclaredField and getDeclaredMethod on the runtime class, so only members declared on
 * that exact class are found, not inherited ones.
 */
package com.cylafen.kinsun.core.fresco;

import com.facebook.cache.common.CacheKey;
import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory;
import com.facebook.imagepipeline.cache.BufferedDiskCache;
import com.facebook.imagepipeline.cache.MemoryCache;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.core.ProducerFactory;
import com.facebook.imagepipeline.core.ProducerSequenceFactory;
import com.facebook.imagepipeline.decoder.ImageDecoder;
import com.facebook.imagepipeline.image.CloseableImage;
import com.cylafen.kinsun.core.fresco.internal.FrescoProducerFactory;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class FrescoExtra {

    /**
     * Pipeline config read from the factory; source of every plain setting passed to the new
     * producer factory.
     */
    private ImagePipelineConfig mOriginConfig;
    /**
     * The factory's existing sequence factory, kept so that its mProducerFactory can be replaced.
     */
    private ProducerSequenceFactory mOriginProducerSequenceFactory;
    /**
     * The replacement producer factory, set by initFrescoExtra before injection.
     */
    private ProducerFactory mProducerFactory;

    /**
     * Pipeline factory that is read from and written to; all reflection targets its runtime class.
     */
    ImagePipelineFactory factory;

    public FrescoExtra(ImagePipelineFactory factory) {
        this.factory = factory;
    }

    /**
     * Checked reflection failures are printed and not rethrown; a failure before
     * injectObjectProducerFactory leaves both mProducerFactory fields untouched.
     */
    public void initFrescoExtra() {
        try {
            implParametersAndMethods();
            mProducerFactory = createFrescoProducerFactory();
            injectObjectProducerFactory();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

    }

    /**
     * Both holders receive the same instance, so the sequence factory and the pipeline factory
     * refer to one producer factory.
     */
    private void injectObjectProducerFactory() throws NoSuchFieldException, IllegalAccessException {
        invokeSetParameters(mOriginProducerSequenceFactory,"mProducerFactory",mProducerFactory);
        invokeSetParameters(factory,"mProducerFactory",mProducerFactory);
    }

    /**
     * Argument order must match the FrescoProducerFactory constructor; decoder, caches and bitmap
     * factory come from the factory's getters, and everything else comes from mOriginConfig, its
     * pool factory and its experiments.
     */
    private FrescoProducerFactory createFrescoProducerFactory() throws NoSuchMethodException,
            IllegalAccessException, InvocationTargetException {
        return new FrescoProducerFactory(
                mOriginConfig.getContext(),
                mOriginConfig.getPoolFactory().getSmallByteArrayPool(),
                getImageDecoder(),
                mOriginConfig.getProgressiveJpegConfig(),
                mOriginConfig.isDownsampleEnabled(),
                mOriginConfig.isResizeAndRotateEnabledForNetwork(),
                mOriginConfig.getExperiments().isDecodeCancellationEnabled(),
                mOriginConfig.getExperiments().isSmartResizingEnabled(),
                mOriginConfig.getExecutorSupplier(),
                mOriginConfig.getPoolFactory().getPooledByteBufferFactory(),
                getBitmapMemoryCache(),
                getEncodedMemoryCache(),
                getMainBufferedDiskCache(),
                getSmallImageBufferedDiskCache(),
                factory.getMediaVariationsIndex(),
                mOriginConfig.getCacheKeyFactory(),
                getPlatformBitmapFactory(),
                mOriginConfig.getExperiments().getBitmapPrepareToDrawMinSizeBytes(),
                mOriginConfig.getExperiments().getBitmapPrepareToDrawMaxSizeBytes(),
                mOriginConfig.getExperiments().getBitmapPrepareToDrawForPrefetch()
            );
    }

    private PlatformBitmapFactory getPlatformBitmapFactory()
            throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        return (PlatformBitmapFactory) invokeInitMethods("getPlatformBitmapFactory");
    }

    private BufferedDiskCache getSmallImageBufferedDiskCache()
            throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        return (BufferedDiskCache) invokeInitMethods("getSmallImageBufferedDiskCache");
    }

    private BufferedDiskCache getMainBufferedDiskCache()
            throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        return (BufferedDiskCache) invokeInitMethods("getMainBufferedDiskCache");
    }

    private MemoryCache<CacheKey, PooledByteBuffer> getEncodedMemoryCache()
            throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        return (MemoryCache<CacheKey, PooledByteBuffer>) invokeInitMethods("getEncodedMemoryCache");
    }

    public ImageDecoder getImageDecoder() throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        return (ImageDecoder) invokeInitMethods("getImageDecoder");
    }

    public MemoryCache<CacheKey, CloseableImage> getBitmapMemoryCache()
            throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        return (MemoryCache<CacheKey, CloseableImage>) invokeInitMethods("getBitmapMemoryCache");
    }

    /**
     * Calls a no-argument method declared on the factory's class, bypassing access checks, and
     * returns its result; a missing method throws NoSuchMethodException, and an exception inside
     * the method arrives wrapped in InvocationTargetException.
     */
    private Object invokeInitMethods(String methodName)
            throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        Method getImageDecoderMethod = factory.getClass().getDeclaredMethod(methodName);
        getImageDecoderMethod.setAccessible(true);
        return getImageDecoderMethod.invoke(factory);
    }


    /**
     * Must run first: both later steps read the fields it stores.
     */
    private void implParametersAndMethods() throws NoSuchFieldException, IllegalAccessException {
        this.mOriginConfig = (ImagePipelineConfig) invokeInitParameters("mConfig");
        this.mOriginProducerSequenceFactory = (ProducerSequenceFactory) invokeInitParameters("mProducerSequenceFactory");
    }

    /**
     * Reads a field declared on the factory's class, bypassing access checks.
     */
    private Object invokeInitParameters(String parameterName)
            throws NoSuchFieldException, IllegalAccessException {
        Field originalConfigField = factory.getClass().getDeclaredField(parameterName);
        originalConfigField.setAccessible(true);
        return originalConfigField.get(factory);
    }

    /**
     * Writes parameterObj into a field declared on obj's own class; a field inherited from a
     * superclass is not found and throws NoSuchFieldException.
     */
    private void invokeSetParameters(Object obj,String parameter,Object parameterObj) throws NoSuchFieldException, IllegalAccessException {
        Field originalConfigField = obj.getClass().getDeclaredField(parameter);
        originalConfigField.setAccessible(true);
        originalConfigField.set(obj,parameterObj);
    }
}
