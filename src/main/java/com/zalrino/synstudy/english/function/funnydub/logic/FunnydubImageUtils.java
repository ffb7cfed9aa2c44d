/*
 * Fresco helpers for SimpleDraweeView. load shows an image decoded at a requested size.
 * getCutedPic loads a local file and uses a postprocessor to copy out a fixed rectangle at an
 * offset. Both methods pass the view's current controller as the old controller, so Fresco can
 * reuse it.
 */
package com.zalrino.synstudy.english.function.funnydub.logic;

import android.graphics.Bitmap;
import android.net.Uri;

import com.facebook.common.references.CloseableReference;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.BasePostprocessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class FunnydubImageUtils {
    private static int imgWidth = 747;
    private static int imgHeight = 1046;

    public static float mulriple = 1.5f;

    /**
     * Decodes downscaled toward width×height, renders progressively, applies rotation from image
     * metadata and plays animated images on their own.
     */
    public static void load(Uri uri, SimpleDraweeView draweeView, int width, int height) {
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                .setResizeOptions(new ResizeOptions(width, height))
                .setProgressiveRenderingEnabled(true)
                .setAutoRotateEnabled(true)
                .build();
        PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(draweeView.getController())
                .setAutoPlayAnimations(true)
                .build();
        draweeView.setController(controller);

    }

    /**
     * Copies a showWidth×showHeight block starting at (offsetLeft, offsetTop) of the decoded file.
     * With offsets 100, 50 and size 200×300, it takes source x 100–299 and y 50–349. The source
     * must be at least offsetLeft + showWidth wide and offsetTop + showHeight tall, or getPixel
     * throws.
     */
    public static void getCutedPic(SimpleDraweeView draweeView, String path, final int showWidth, final int showHeight,
                                   final int offsetLeft, final int offsetTop) {
        BasePostprocessor basePostprocessor = new BasePostprocessor() {
            @Override
            public CloseableReference<Bitmap> process(Bitmap mBitmap, PlatformBitmapFactory bitmapFactory) {
                CloseableReference<Bitmap> bitmapRef = bitmapFactory.createBitmap(showWidth, showHeight);
                try {
                    Bitmap bitmap = bitmapRef.get();
                    for (int width = 0; width < showWidth; width++) {
                        for (int height = 0; height < showHeight; height++) {
                            // Copies pixel by pixel, so the cost grows with the area of the
                            // rectangle.
                            bitmap.setPixel(width, height, mBitmap.getPixel(width + offsetLeft, height + offsetTop));
                        }
                    }
                    // The caller receives a clone, and the finally block closes the local
                    // reference. The bitmap then lives only as long as the returned reference.
                    return CloseableReference.cloneOrNull(bitmapRef);
                } finally {
                    CloseableReference.closeSafely(bitmapRef);
                }
            }
        };
        ImageRequest request = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse("file://"+path))
                .setPostprocessor(basePostprocessor)
                .build();
        PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(draweeView.getController())
                .setTapToRetryEnabled(true)
                .build();
        draweeView.setController(controller);
    }
}
