/*
 * Loads images into Fresco drawee views, either resized to given dimensions or cut to a rectangle
 * of a local file. Both methods build an ImageRequest, wrap it in a controller that reuses the
 * view's current controller and set it on the view; cutting is done in a postprocessor that copies
 * pixels into a new bitmap.
 */
package com.zalrino.english.youxue.xyfunnydub.logic;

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

public class XyFunnydubImageUtils {

    private static int imgWidth = 747;
    private static int imgHeight = 1046;

    public static float mulriple = 1.5f;

    /**
     * The resize options make the pipeline decode near width × height instead of full size;
     * progressive rendering, auto-rotation and animation autoplay are enabled.
     */
    public static void load(Uri uri, SimpleDraweeView simpleDraw, int
            width, int height) {
        ResizeOptions resizeOptions = new ResizeOptions(width, height);
        ImageRequest request = ImageRequestBuilder
                .newBuilderWithSource(uri)
                .setResizeOptions(resizeOptions)//必须指定Resize选项，否则某些图片将无法Resize
                .setProgressiveRenderingEnabled(true)
                .setAutoRotateEnabled(true)
                .build();
        PipelineDraweeController controller = (PipelineDraweeController)
                Fresco.newDraweeControllerBuilder().setImageRequest
                        (request).setOldController(simpleDraw
                        .getController()).setAutoPlayAnimations(true).build();
        simpleDraw.setController(controller);
    }


    /**
     * 显示裁切之后的图片
     *
     * @param simpleDraweeView
     * @param path             将要显示的图片的绝对路径
     * @param outputWidth      裁切后，画布区域宽
     * @param outputHeight     裁切后，画布区域高
     * @param clipX            裁切区域的起始横坐标
     * @param clipY            裁切区域的起始纵坐标
     */
    public static void getCutedPic(SimpleDraweeView simpleDraweeView, String path, final int outputWidth, final int outputHeight, final int clipX, final int clipY) {
        //裁剪后的图像的画布
        // 创建一个Bitmap类型的引用,我们用它来作为将要输出的BItmap.
        BasePostprocessor basePostprocessor = new BasePostprocessor() {
            @Override
            public CloseableReference<Bitmap> process(Bitmap source, PlatformBitmapFactory bitmapFactory) {
                // 创建一些供你使用CloseableReference<Bitmap>类型的引用来保存临时结果.
                CloseableReference<Bitmap> bitmapRef = bitmapFactory.createBitmap(outputWidth, outputHeight);
                Bitmap bitmap;
                try {
                    bitmap = bitmapRef.get();
                    // Pixels are copied one at a time from the offset rectangle, e.g. a 100 × 50
                    // output with clip (20, 30) takes source columns 20–119 and rows 30–79; if the
                    // rectangle extends past the source, getPixel throws.
                    for (int x = 0; x < outputWidth; x++) {
                        for (int y = 0; y < outputHeight; y++) {
                            bitmap.setPixel(x, y, source.getPixel(clipX + x, clipY + y));
                        }
                    }
                    //这里可以对像素单位进行操作指定图片的任意部分
                    return CloseableReference.cloneOrNull(bitmapRef); //即CloseableReference<Bitmap>
                } finally {
                    //这里并非真实关闭，而是计数-1，如果bitmapRef还有正在运行的使用者，不会真实关闭
                    CloseableReference.closeSafely(bitmapRef);
                }
            }
        };
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse("file://" + path))
                .setPostprocessor(basePostprocessor)
                .build();
        // Tap-to-retry lets the user reload the image after a failed load.
        PipelineDraweeController controller = (PipelineDraweeController) Fresco.
                newDraweeControllerBuilder().setImageRequest(request).setOldController
                (simpleDraweeView.getController()).setTapToRetryEnabled(true).build();
        simpleDraweeView.setController(controller);
    }
}
