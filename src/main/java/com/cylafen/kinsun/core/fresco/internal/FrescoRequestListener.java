/*
 * Listens to pipeline request events only to turn off disk caching for requests whose URI has a
 * secretKey query parameter. Every other callback does nothing, and no extra map is ever
 * requested.
 */
package com.cylafen.kinsun.core.fresco.internal;

import android.support.annotation.Nullable;

import com.facebook.imagepipeline.listener.RequestListener;
import com.facebook.imagepipeline.request.ImageRequest;

import java.lang.reflect.Field;
import java.util.Map;

public class FrescoRequestListener implements RequestListener {

    @Override
    public void onRequestStart(ImageRequest request, Object callerContext, String requestId, boolean isPrefetch) {
        // This is the same secretKey test as in the fetch producers, with getQuery() checked for
        // null before the parameter lookup.
        if (request.getSourceUri().getQuery() != null
                && request.getSourceUri().getQueryParameter("secretKey") != null) {
            try {
                // Encrypted images must not be stored in the disk cache.
                if (request.isDiskCacheEnabled()) {
                    // The flag is switched off on the request object itself, through reflection on
                    // the field mIsDiskCacheEnabled, and only when it is currently on.
                    // getDeclaredField looks only at the runtime class, so for a request of a
                    // subclass type it throws NoSuchFieldException and the request is left
                    // unchanged.
                    Field isDiskCacheEnabledField = request.getClass().getDeclaredField("mIsDiskCacheEnabled");
                    isDiskCacheEnabledField.setAccessible(true);
                    isDiskCacheEnabledField.set(request, false);
                }
            } catch (Exception e) {
                // Reflection failures are printed and otherwise ignored, which leaves the
                // request's disk cache setting as it was.
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onRequestSuccess(ImageRequest request, String requestId, boolean isPrefetch) {

    }

    @Override
    public void onRequestFailure(ImageRequest request, String requestId, Throwable throwable, boolean isPrefetch) {

    }

    @Override
    public void onRequestCancellation(String requestId) {

    }

    @Override
    public void onProducerStart(String requestId, String producerName) {

    }

    @Override
    public void onProducerEvent(String requestId, String producerName, String eventName) {

    }

    @Override
    public void onProducerFinishWithSuccess(String requestId, String producerName, @Nullable Map<String, String> extraMap) {

    }

    @Override
    public void onProducerFinishWithFailure(String requestId, String producerName, Throwable t, @Nullable Map<String, String> extraMap) {

    }

    @Override
    public void onProducerFinishWithCancellation(String requestId, String producerName, @Nullable Map<String, String> extraMap) {

    }

    @Override
    public void onUltimateProducerReached(String requestId, String producerName, boolean successful) {

    }

    @Override
    public boolean requiresExtraMap(String requestId) {
        // Returning false means this listener never asks producers to build extra maps.
        return false;
    }
}
