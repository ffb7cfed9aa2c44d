/*
 * Points a SimpleDraweeView at a new Uri through Fresco in a single call. Both overloads build the
 * same request and controller, and each returns the view it was given so that calls can be
 * chained.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.cnutil;

import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class ImgUtil {

    /**
     * Progressive rendering draws partial images while they load, and local thumbnail previews can
     * show an early preview for local files. Passing the old controller lets Fresco reuse it.
     * Retaining the image on failure keeps the last image on screen when loading fails, and
     * animated images do not start on their own.
     */
    public static SimpleDraweeView loadImg(Uri uri, SimpleDraweeView simpleDraweeView) {
        ImageRequest request = ImageRequestBuilder
                .newBuilderWithSource(uri)
                .setProgressiveRenderingEnabled(true)
                .setAutoRotateEnabled(true)
                .setLocalThumbnailPreviewsEnabled(true)
                .build();

        PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(simpleDraweeView.getController())
                .setRetainImageOnFailure(true)
                .setAutoPlayAnimations(false)
                .build();
        simpleDraweeView.setController(controller);

        return simpleDraweeView;
    }
    /**
     * Uses the same request and controller setup as the two-argument overload.
     */
    public static SimpleDraweeView loadImg(Uri uri, SimpleDraweeView simpleDraweeView,int width,int height) {
        ImageRequest request = ImageRequestBuilder
                .newBuilderWithSource(uri)
                .setProgressiveRenderingEnabled(true)
                .setAutoRotateEnabled(true)
                .setLocalThumbnailPreviewsEnabled(true)
                .build();

        PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(simpleDraweeView.getController())
                .setRetainImageOnFailure(true)
                .setAutoPlayAnimations(false)
                .build();
        simpleDraweeView.setController(controller);

        return simpleDraweeView;
    }
}
