/*
 * Loads and crops images for point-read areas with Fresco. setCropImg takes an area config in
 * fractions of the view size and converts it to view pixels. It picks a zoom multiple that fits
 * the view, then calls setZoomInConfig for the offsets that keep the zoomed area on screen.
 * Finally it asks getCutedPic to cut the matching region out of the image with a pixel-copy
 * postprocessor. The config is mutated in place and flagged as calculated, so each config is
 * processed only once; the zoom animations later read its multiple and offsets.
 */
package com.zalrino.synstudy.english.function.pointread;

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
import com.zalrino.synstudy.english.function.pointread.entity.PointreadButtonConfig;

public class PointreadImageUtils {
    /**
     * imgWidth and imgHeight are the factors that map view-pixel crop values to image pixels in
     * setCropImg (for example imgWidth / viewWidth).
     */
    private static int imgWidth = 747;
    private static int imgHeight = 1046;
    /**
     * Default zoom multiple, also the scale used to test whether an enlarged area still fits the
     * view.
     */
    public static double mulriple = 1.5;

    /**
     * 获取到bitmap，预先改变图像大小
     *
     * @param uri            图片的uri
     * @param targetWidth    即将要显示的图片宽度
     * @param targetHeight   即将要显示的图片高度
     * @param simpleDraweeView
     */
    public static void load(
            Uri uri,
            SimpleDraweeView simpleDraweeView,
            int targetWidth,
            int targetHeight) {
        // ResizeOptions asks Fresco to decode at about the target size; progressive rendering and
        // auto-rotation apply to images that support them.
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(uri)
                .setResizeOptions(
                        new ResizeOptions(targetWidth, targetHeight)
                )
                .setProgressiveRenderingEnabled(true)
                .setAutoRotateEnabled(true)
                .build();
        PipelineDraweeController controller =
                (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                        .setImageRequest(imageRequest)
                        .setOldController(simpleDraweeView.getController())
                        .setAutoPlayAnimations(true)
                        .build();

        simpleDraweeView.setController(controller);
    }

    public static void getCutedPic(final SimpleDraweeView simpleDraweeView, String url
            , final int showWidth, final int showHeight
            , final int cutWidth, final int cutHeight) {

        BasePostprocessor postprocessor = new BasePostprocessor() {
            @Override
            public CloseableReference<Bitmap> process(
                    Bitmap sourceBitmap,
                    PlatformBitmapFactory bitmapFactory) {
                // The destination bitmap is exactly showWidth × showHeight; the source must reach
                // at least cutWidth + showWidth by cutHeight + showHeight, or getPixel throws.
                CloseableReference<Bitmap> bitmapRef =
                        bitmapFactory.createBitmap(showWidth, showHeight);
                try {
                    Bitmap destBitmap = bitmapRef.get();
                    // 逐像素从源图中取出裁剪区域，放到目标图片中
                    for (int i = 0; i < showWidth; i++) {
                        for (int j = 0; j < showHeight; j++) {
                            // Copies one pixel at a time, offset by (cutWidth, cutHeight), so cost
                            // grows with the crop area.
                            destBitmap.setPixel(i, j, sourceBitmap.getPixel(cutWidth + i, cutHeight + j));
                        }
                    }
                    // Returns a cloned reference for Fresco to own, while the finally block closes
                    // this method's own reference; the bitmap stays alive through the clone.
                    return CloseableReference.cloneOrNull(bitmapRef);
                } finally {
                    CloseableReference.closeSafely(bitmapRef);
                }
            }
        };

        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .setPostprocessor(postprocessor)
                .build();

        PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                .setImageRequest(imageRequest)
                .setOldController(simpleDraweeView.getController())
                .setTapToRetryEnabled(true)
                .build();

        simpleDraweeView.setController(controller);

    }

    /**
     * 剪裁图片
     *
     * @param url   图片的rul
     * @param viewWidth 当前图片控件宽度
     * @param viewHeight 当前图片控件高度
     * @param config 这幅图片的点读配置
     */
    public static void setCropImg (final SimpleDraweeView simpleDraweeView, String url, final PointreadButtonConfig config, double viewWidth, double viewHeight){
        // The config's fields are overwritten below, so running twice would scale the fractions by
        // the view size again.
        if (config.isCalculate()) return;//如果已经计算过了，退出
        // Converts fractions to view pixels, for example x 0.1 and width 0.5 on a 600-wide view
        // become x 60 and width 300.
        config.setX(config.getX() * viewWidth);
        config.setY(config.getY() * viewHeight);
        config.setWidth(config.getWidth() * viewWidth);
        config.setHeight(config.getHeight() * viewHeight);
        // Only the lower bounds are clamped; a negative origin is moved to 0.
        if (config.getX() < 0) config.setX(0);
        if (config.getY() < 0) config.setY(0);
        //所图片等比缩放的宽高
        double cutImgSimpleWidth = config.getWidth() * mulriple;
        double cutImgSimpleHeight = config.getHeight() * mulriple;
        //最大点读区域的放大倍数
        double scale = mulriple;

        //计算最大的缩放倍数
        if (cutImgSimpleWidth > viewWidth && cutImgSimpleHeight > viewHeight) {
            // Both sides overflow at 1.5×, so the smaller fit ratio is used to keep the whole area
            // visible.
            double widthScale = viewWidth / config.getWidth();
            double heightScale = viewHeight / config.getHeight();
            config.setMulriple(widthScale < heightScale ? widthScale:heightScale);
        }
        // If a scaled side exactly equals the view side, none of these four branches matches and
        // the config keeps its previous multiple.
        if (cutImgSimpleWidth > viewWidth && cutImgSimpleHeight < viewHeight)
            config.setMulriple(viewWidth / config.getWidth());
        if (cutImgSimpleWidth < viewWidth && cutImgSimpleHeight > viewHeight)
            config.setMulriple(viewHeight / config.getHeight());
        // Example on a 600×800 view with area 60,160,300,240: 450 < 600 and 360 < 800, so the
        // multiple stays 1.5.
        if (cutImgSimpleWidth < viewWidth && cutImgSimpleHeight < viewHeight)
            config.setMulriple(mulriple);

        // Continuing the example, the crop call then gets size (300·747/600, 240·1046/800) = (373,
        // 313) and origin (74, 209) after truncation.
        setZoomInConfig(config, viewWidth, viewHeight);
        //设置图片剪裁
        getCutedPic(simpleDraweeView, url, (int) (config.getWidth() * (imgWidth / viewWidth)),
                (int) (config.getHeight() * (imgHeight / viewHeight)),
                (int) (config.getX() * (imgWidth / viewWidth)),
                (int) (config.getY() * (imgHeight / viewHeight)));
        // Marks the config so later calls return at the guard on the first line.
        config.setCalculate(true);
    }

    /**
     * 计算点读区域放大后需要提供的xy轴的偏移量，让视图不超出控件范围
     *
     * @param config
     */
    private static void setZoomInConfig(PointreadButtonConfig config, double viewWidth, double viewHeight) {
        // mx and my are the new left and top edges after scaling around the area's centre, the
        // default pivot of a View.
        double mx = config.getX() + (1 - config.getMulriple()) * config.getWidth() / 2;
        double my = config.getY() + (1 - config.getMulriple()) * config.getHeight() / 2;

        double mw = config.getWidth() * config.getMulriple();
        double mh = config.getHeight() * config.getMulriple();

        // Example: x 60, width 300, multiple 1.5 gives mx = 60 − 75 = −15, so offsetX becomes 15;
        // if neither edge overflows, the offset is left as it was.
        if (mx < 0) config.setOffsetX(-mx);
        else if (mx + mw > viewWidth) config.setOffsetX(viewWidth - (mx + mw));

        if (my < 0) config.setOffsetY(-my);
        else if (my + mh > viewHeight) config.setOffsetY(viewHeight - (my + mh));
    }

}
