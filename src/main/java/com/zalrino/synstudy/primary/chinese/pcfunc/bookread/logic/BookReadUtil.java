/*
 * Singleton helper for a book-reading screen that loads page images into Fresco views, keeps a
 * local file cache for remote files, and works out and plays zoom animations for a piece of a
 * page. loadImg shows a whole image, and cutePic shows a cropped block of a decoded image.
 * getStorgPath turns a URL into a temp-dir file path and downloads the file when it is missing.
 * For zooming, getChangePieceInfo rescales a BookReadPieceInfo in place, picks a scale and calls
 * setZoomInConfig to fill in the offsets; setViewZoomIn and setViewZoomOut then read changeSize,
 * toScaleX and toScaleY from that same object. Each animated view keeps its running AnimatorSet in
 * its tag, so a new animation can cancel the old one.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.bookread.logic;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.facebook.common.references.CloseableReference;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.BasePostprocessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.zalrino.synstudy.primary.chinese.pcfunc.bookread.entity.BookReadPieceInfo;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.cylafen.kinsun.core.util.StringUtils;

import java.io.File;

public class BookReadUtil {
    /**
     * Shared instance, created on the first getInstance call.
     */
    static BookReadUtil bookReadUtil;

    /**
     * Preferred zoom factor: getChangePieceInfo tests the piece at this size against the screen
     * and uses it as the upper bound for the scale.
     */
    public float mulriple = 1.5f;

    private BookReadUtil() {
    }

    public static BookReadUtil getInstance() {
        if (bookReadUtil == null) {
            bookReadUtil = new BookReadUtil();
        }
        return bookReadUtil;
    }

    /**
     * Resize hint passed with every cutePic request, so the crop offsets apply to the bitmap as it
     * is decoded under this hint.
     */
    int imageWidth = 747;
    int imgeHeight = 1046;


    public SimpleDraweeView loadImg(String path, SimpleDraweeView contentDraweeView, int mLoadImgWidth, int mLoadImgHeight) {
        if (StringUtils.isEmpty(path)) {
            return null;
        }
        if (!path.contains("http")) {
            path = "file://" + path;
        }
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(path))
                .setResizeOptions(new ResizeOptions(mLoadImgWidth, mLoadImgHeight))
                .setProgressiveRenderingEnabled(true)
                .setAutoRotateEnabled(true)
                .build();

        // Passing the view's current controller lets the builder reuse it instead of making a new
        // one.
        PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                .setImageRequest(imageRequest)
                .setOldController(contentDraweeView.getController())
                .setAutoPlayAnimations(false)
                .build();
        contentDraweeView.setController(controller);
        return contentDraweeView;
    }

    /**
     * Shows a showWidth by showHeight block copied from the decoded image, starting at column
     * cutWidth and row cutHeight. For example, show 100x50 with cut 20,30 copies source columns 20
     * to 119 and rows 30 to 79.
     */
    public void cutePic(SimpleDraweeView simpleDraweeView, Uri path, final int showWidth, final int showHeight, final int cutWidth, final int cutHeight) {
        BasePostprocessor processor = new BasePostprocessor() {
            @Override
            public CloseableReference<Bitmap> process(Bitmap sourceBitmap, PlatformBitmapFactory bitmapFactory) {

                CloseableReference<Bitmap> bitmapReference = bitmapFactory.createBitmap(showWidth, showHeight);
                try {
                    Bitmap destBitmap = bitmapReference.get();
                    for (int i = 0; i < showWidth; i++) {
                        for (int j = 0; j < showHeight; j++) {
                            // getPixel throws when cutWidth+i or cutHeight+j falls outside the
                            // source bitmap, and the catch below handles that.
                            int pixel = sourceBitmap.getPixel(cutWidth + i, cutHeight + j);
                            destBitmap.setPixel(i, j, pixel);
                        }
                    }
                    // The pipeline receives the clone, and the finally block closes the original
                    // reference, so only the clone keeps the bitmap alive.
                    return CloseableReference.cloneOrNull(bitmapReference);
                } catch (Exception e) {
                    // Any failure, such as a crop that runs past the source edge, makes the
                    // postprocessor return null instead of a bitmap.
                    CloseableReference.closeSafely(bitmapReference);
                    return null;
                } finally {
                    CloseableReference.closeSafely(bitmapReference);
                }
            }
        };
        // The image is decoded under the fixed hint before the crop runs.
        ResizeOptions options = new ResizeOptions(imageWidth, imgeHeight);
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(path)
                .setResizeOptions(options).setPostprocessor(processor).build();
        PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder().setImageRequest(request).setOldController(simpleDraweeView.getController()).setTapToRetryEnabled(true).build();
        simpleDraweeView.setController(controller);
    }


    /**
     * Returns null for an empty path; otherwise it is the same as the two-argument form without a
     * listener: the cached path if the file exists, or else null while a download starts.
     */
    public String getStorgPath(String path) {
        if (StringUtils.isEmpty(path)) return null;
        return getStorgPath(path, null);
    }

    //获取本地路径(存在),或者下载后接受返回的本地地址
    public String getStorgPath(String path, BookReadFileDown listener) {
        // The cache name is the getMd5Value result plus everything from the last dot, so
        // ".../p1.png" maps to "<value>.png". A path with no dot makes lastIndexOf return -1, and
        // substring then throws.
        String ext = path.substring(path.lastIndexOf("."));
        String md5 = BookreadModuleService.getInstance().iStorage().getMd5Value(path);
        File cacheDir = BookreadModuleService.getInstance().iStorage().getTempDir();
        // The temp directory is created first so that the download has a folder to write into.
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        String filePath = BookreadModuleService.getInstance().iStorage().getTempDir().getPath() + File.separator + md5 + ext;
        // On a cache hit the listener's complet runs synchronously before the path is returned. On
        // a miss the method returns null, and the path arrives later through completed.
        if (new File(filePath).exists()) {
            if (listener != null) {
                listener.complet(filePath);
            }
            return filePath;
        } else {
            BaseDownloadTask task = FileDownloader.getImpl().create(path).setPath(filePath);
            task.setListener(listener);
            task.start();
            return null;
        }
    }

    /**
     * Download listener that forwards the finished file path to complet. Subclasses override
     * complet, which getStorgPath also calls directly on a cache hit, so both cached and
     * downloaded files reach the same callback.
     */
    public static class BookReadFileDown extends FileDownloadSampleListener {
        @Override
        protected void completed(BaseDownloadTask task) {
            super.completed(task);
            complet(task.getTargetFilePath());
        }

        //图片本地地址
        public void complet(String path) {

        }
    }

    /**
     * Mutates pieceInfo in place: it clamps a negative cX or cY to 0, then multiplies the position
     * and size by the window size, so calling it twice on one piece scales twice. Example with a
     * window of 1000x800: a piece of 0.5x0.25 becomes 500x200, and at 1.5 that is 750x300, inside
     * the 980x780 limit, so the scale is 1.5. A piece of 0.8 width becomes 800, and 1200 exceeds
     * 980, so the scale is min(980/800, 1.5) = 1.225.
     */
    public void getChangePieceInfo(int mWindowWidth, int mWindowHeight, BookReadPieceInfo pieceInfo) {
        if (pieceInfo.getcX() < 0) pieceInfo.cX = 0;
        if (pieceInfo.getcY() < 0) pieceInfo.cY = 0;
        pieceInfo.cWidth = pieceInfo.getcWidth() * mWindowWidth;
        pieceInfo.cHeight = pieceInfo.getcHeight() * mWindowHeight;
        pieceInfo.cX = pieceInfo.getcX() * mWindowWidth;
        pieceInfo.cY = pieceInfo.getcY() * mWindowHeight;

        // The 20 px margin on each axis keeps the zoomed piece off the window edges.
        int screenWith = mWindowWidth - 20;
        int screenHeigth = mWindowHeight - 20;
        float imageWidth = pieceInfo.cWidth * mulriple;
        float imageHeight = pieceInfo.cHeight * mulriple;
        // 没有命中任何分支时保持原缩放比例
        float minScale = pieceInfo.changeSize;
        float imageW = pieceInfo.cWidth;
        float imageH = pieceInfo.cHeight;
        // When both sides overflow, the smaller fit ratio of the unscaled piece is used, so the
        // whole piece fits the limit.
        if (imageWidth > screenWith && imageHeight > screenHeigth) {
            minScale = Math.min((float) screenWith / imageW, (float) screenHeigth / imageH);
        }
        if (imageWidth > screenWith && imageHeight < screenHeigth) {
            minScale = Math.min((float) screenWith / imageW, mulriple);
        }
        if (imageWidth < screenWith && imageHeight > screenHeigth) {
            minScale = Math.min((float) screenHeigth / imageH, mulriple);
        }
        if (imageWidth < screenWith && imageHeight < screenHeigth) {
            minScale = mulriple;
        }
        pieceInfo.changeSize = minScale;
        // Offsets are computed from the scale just chosen, so this call must come after changeSize
        // is set.
        setZoomInConfig(screenWith, screenHeigth, pieceInfo);
    }

    /**
     * Finds where the piece lands after scaling about its centre and sets the offset that pulls it
     * back inside the limits. With cX 400, cWidth 500 and scale 1.5, tempY = 400 - 125 = 275 and
     * 275 + 750 = 1025 > 980, so toScaleX = -45. When the piece already fits on an axis, that
     * offset is not assigned and keeps its previous value.
     */
    public void setZoomInConfig(int screenWith, int screenHeigth, final BookReadPieceInfo pieceInfo) {
        // 动画目标大小
        float tempY = pieceInfo.cX + (1 - pieceInfo.changeSize) * pieceInfo.cWidth / 2;
        // tempY holds the scaled left edge (from cX and cWidth), and tempX holds the scaled top
        // edge (from cY and cHeight).
        float tempX = pieceInfo.cY + (1 - pieceInfo.changeSize) * pieceInfo.cHeight / 2;
        float toScalePiecWidth = pieceInfo.changeSize * pieceInfo.cWidth;
        float toScalePiecHeight = pieceInfo.changeSize * pieceInfo.cHeight;
        // A negative edge gives a positive shift that moves the edge to 0; an overflow past the
        // limit gives a negative shift.
        if (tempY < 0) {
            pieceInfo.toScaleX = -tempY;
        } else if (tempY + toScalePiecWidth > screenWith) {
            pieceInfo.toScaleX = screenWith - (tempY + toScalePiecWidth);
        }
        if (tempX < 0) {
            pieceInfo.toScaleY = -tempX;
        } else if (tempX + toScalePiecHeight > screenHeigth) {
            pieceInfo.toScaleY = screenHeigth - (tempX + toScalePiecHeight);
        }
    }

    public void setViewZoomIn(View view, BookReadPieceInfo pieceInfo, float scaleFactorX, float scaleFactorY) {
        // The view's tag must be null or an AnimatorSet, or this cast throws.
        AnimatorSet old = (AnimatorSet) view.getTag();
        if (old != null) old.cancel();
        // Alpha is reset because zoom-out fades the view to 0.
        view.setAlpha(1.0f);
        view.clearAnimation();
        view.setSelected(true);
        ObjectAnimator sX = ObjectAnimator.ofFloat(view, "scaleX", new float[]{1, pieceInfo.changeSize});
        ObjectAnimator sY = ObjectAnimator.ofFloat(view, "scaleY", new float[]{1, pieceInfo.changeSize});

        ObjectAnimator tX = ObjectAnimator.ofFloat(view, "translationX", new float[]{0, pieceInfo.toScaleX * scaleFactorX});
        ObjectAnimator tY = ObjectAnimator.ofFloat(view, "translationY", new float[]{0, pieceInfo.toScaleY * scaleFactorY});
        AnimatorSet as = new AnimatorSet();
        as.setTarget(view);
        as.setDuration(300);
        as.playTogether(sX, sY, tX, tY);
        as.start();
        // The set is stored so that the next zoom call can cancel it mid-run.
        view.setTag(as);
    }

    /**
     * Plays the zoom-in in reverse over 200 ms while fading alpha from 1 to 0, so the view ends
     * invisible until setViewZoomIn restores its alpha.
     */
    public void setViewZoomOut(View view, BookReadPieceInfo pieceRectInfo, float scaleFactorX, float scaleFactorY) {
        AnimatorSet old = (AnimatorSet) view.getTag();
        if (old != null) {
            old.cancel();
        }
        view.clearAnimation();
        view.setSelected(false);
        ObjectAnimator sX = ObjectAnimator.ofFloat(view, "scaleX", new float[]{pieceRectInfo.changeSize, 1});
        ObjectAnimator sY = ObjectAnimator.ofFloat(view, "scaleY", new float[]{pieceRectInfo.changeSize, 1});

        ObjectAnimator tX = ObjectAnimator.ofFloat(view, "translationX", new float[]{pieceRectInfo.toScaleX * scaleFactorX, 0});
        ObjectAnimator tY = ObjectAnimator.ofFloat(view, "translationY", new float[]{pieceRectInfo.toScaleY * scaleFactorY, 0});

        ObjectAnimator tA = ObjectAnimator.ofFloat(view, "alpha", new float[]{1, 0});
        AnimatorSet as = new AnimatorSet();
        as.setTarget(view);
        as.setDuration(200);
        as.playTogether(sX, sY, tX, tY, tA);
        as.start();
        view.setTag(as);
    }
}
