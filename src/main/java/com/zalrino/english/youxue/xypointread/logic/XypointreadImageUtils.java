/*
 * Loads images into Fresco SimpleDraweeViews, either resized or cropped to a region. It also works
 * out the zoom multiplier and edge offsets for a dialog button's crop, measured against a
 * reference page size held in static fields. setCropImg is the entry point for crops: it clamps
 * the button origin, picks a multiplier, computes offsets through setZoomInConfig, starts the
 * cropped load, and then marks the config so later calls return at once. imgWidth and imgHeight
 * are shared by all callers and are changed by setStandard.
 */
package com.zalrino.english.youxue.xypointread.logic;

import android.graphics.Bitmap;
import android.net.Uri;

import com.facebook.common.references.CloseableReference;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.BasePostprocessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.zalrino.english.youxue.xypointread.entity.XypointreadDialogButtonConfig;

public class XypointreadImageUtils {

    /**
     * Default zoom, used when 1.5 times the button size still fits inside the reference page.
     */
    public static float mulriple = 1.5f;
    /**
     * Reference page size used for fitting and edge offsets; setStandard overrides it for every
     * caller.
     */
    public static int imgWidth = 747;
    public static int imgHeight = 1046;

    public static void setStandard(int width, int height) {
        XypointreadImageUtils.imgWidth = width;
        XypointreadImageUtils.imgHeight = height;
    }

    /**
     * Requests the image decoded at about width by height and reuses the view's current
     * controller. Animated images play automatically.
     */
    public static void load(Uri path, SimpleDraweeView imageView, int width, int height) {
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(path)
                .setResizeOptions(new ResizeOptions(width, height))
                .setProgressiveRenderingEnabled(true)
                .setAutoRotateEnabled(true)
                .build();
        DraweeController gifController = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(imageView.getController())
                .setAutoPlayAnimations(true)
                .build();
        imageView.setController(gifController);
    }

    public static void getCutedPic(SimpleDraweeView imageView, String path, final int showWidth,
                                   final int showHeight, final int cutWidth, final int cutHeight) {
        BasePostprocessor postprocessor = new BasePostprocessor() {
            @Override
            public CloseableReference<Bitmap> process(Bitmap bitmap, PlatformBitmapFactory bitmapFactory) {
                CloseableReference<Bitmap> bitmapRef = bitmapFactory.createBitmap(showWidth, showHeight);
                try {
                    Bitmap destBitmap = bitmapRef.get();
                    for (int x = 0; x < showWidth; x++) {
                        for (int y = 0; y < showHeight; y++) {
                            destBitmap.setPixel(x, y, bitmap.getPixel(cutWidth + x, cutHeight + y));
                        }
                    }
                    // A clone is returned so the finally block can close the local reference
                    // without freeing the bitmap handed back to Fresco.
                    return CloseableReference.cloneOrNull(bitmapRef);
                } finally {
                    CloseableReference.closeSafely(bitmapRef);
                }
            }
        };
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse("file://" + path))
                .setPostprocessor(postprocessor)
                .build();
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(imageView.getController())
                .setTapToRetryEnabled(true)
                .build();
        imageView.setController(controller);
    }

    public static void setCropImg(SimpleDraweeView imgFace, String imgPath, XypointreadDialogButtonConfig btnConfig) {
        // The config is processed once; isCalculate stops the clamp, zoom and load from running
        // again.
        if (btnConfig.isCalculate()) {
            return;
        }
        if (btnConfig.getcX() < 0) {
            btnConfig.setcX(0);
        }
        if (btnConfig.getcY() < 0) {
            btnConfig.setcY(0);
        }

        // The button size at the default zoom, compared with the page size to choose the
        // multiplier.
        float x = btnConfig.getWidth() * mulriple;
        float y = btnConfig.getHeight() * mulriple;

        // When the default zoom overflows, the multiplier drops to the largest ratio that fits.
        // For example, a 600 by 800 button on a 747 by 1046 page gives 900 and 1200, ratios 1.245
        // and 1.3075, and 1.245 is used.
        if (x > imgWidth && y > imgHeight) {
            float ratioX = imgWidth / btnConfig.getWidth();
            float ratioY = imgHeight / btnConfig.getHeight();
            btnConfig.setMulriple(ratioX < ratioY ? ratioX : ratioY);
        }

        if (x > imgWidth && y < imgHeight) {
            float ratioX = imgWidth / btnConfig.getWidth();
            btnConfig.setMulriple(ratioX);
        }

        if (x < imgWidth && y > imgHeight) {
            float ratioY = imgHeight / btnConfig.getHeight();
            btnConfig.setMulriple(ratioY);
        }

        // A value exactly equal to the page size matches none of these strict comparisons, so the
        // config keeps whatever multiplier it already had.
        if (x < imgWidth && y < imgHeight) {
            btnConfig.setMulriple(mulriple);
        }

        setZoomInConfig(btnConfig);
        getCutedPic(imgFace, imgPath, (int) btnConfig.getWidth(), (int) btnConfig.getHeight(),
                (int) btnConfig.getcX(), (int) btnConfig.getcY());
        btnConfig.setCalculate(true);
    }

    /**
     * Centres the zoomed region on the button by moving its origin back by half the growth; for
     * example, width 100 with multiplier 1.5 shifts x by -25. An offset is stored only when the
     * region crosses an edge: positive past the left or top, negative past the right or bottom.
     */
    private static void setZoomInConfig(XypointreadDialogButtonConfig config) {
        float realX = config.getcX() + (1 - config.getMulriple()) * config.getWidth() / 2;
        float realY = config.getcY() + (1 - config.getMulriple()) * config.getHeight() / 2;
        float realWidth = config.getWidth() * config.getMulriple();
        float realHeight = config.getHeight() * config.getMulriple();
        if (realX < 0) {
            float offsetX = -realX;
            config.setOffsetX(offsetX);
        } else {
            float realXt = realX + realWidth;
            if (realXt > imgWidth) {
                config.setOffsetX(imgWidth - realXt);
            }
        }
        if (realY < 0) {
            float offsetY = -realY;
            config.setOffsetY(offsetY);
        } else {
            float realYt = realY + realHeight;
            if (realYt > imgHeight) {
                config.setOffsetY(imgHeight - realYt);
            }
        }
    }

}
