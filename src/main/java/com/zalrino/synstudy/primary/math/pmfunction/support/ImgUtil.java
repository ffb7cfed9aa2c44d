/*
 * Shows an image from a Uri in a Fresco SimpleDraweeView by building an image request, wrapping it
 * in a controller and attaching that controller to the view.
 */
package com.zalrino.synstudy.primary.math.pmfunction.support;

import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class ImgUtil {

    public static SimpleDraweeView loadImg(Uri uri, SimpleDraweeView simpleDraweeView){
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                .setProgressiveRenderingEnabled(true)
                .setAutoRotateEnabled(true)
                .setLocalThumbnailPreviewsEnabled(true)
                .build();

        DraweeController ctrl = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(simpleDraweeView.getController())
                .setRetainImageOnFailure(true)
                .setAutoPlayAnimations(false)
                .build();

        simpleDraweeView.setController(ctrl);
        // Returns the same view that was passed in, for chaining.
        return simpleDraweeView;
    }
}
