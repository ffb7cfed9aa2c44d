/*
 * Shows an image through Fresco and reports, through delayed callbacks posted to the view, when
 * one play of it is done. The setImageRes(Uri) and setImageRes(Uri, boolean) calls build a
 * controller whose listener waits until the final image is set. It then wraps any
 * AnimatedDrawable2 backend in LoopCountModifyingBackend to fix the loop count, and posts a
 * completion callback after one loop's length, never less than 100 ms. The two-Uri setImageRes
 * keeps a looping image on screen and, on each click, swaps in a second image, then swaps back
 * after that image's first loop or when it fails to load. Listener fields are read only when
 * callbacks run, so they may be set before or after setImageRes.
 */
package com.cylafen.kinsun.core.fresco;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.animation.drawable.AnimatedDrawable2;
import com.facebook.imagepipeline.image.ImageInfo;

public class ExtDraweeView extends SimpleDraweeView {

    /**
     * Loop count for the idle image of the two-Uri setImageRes; Integer.MAX_VALUE keeps it
     * repeating.
     */
    private static final int maxLoopCount = Integer.MAX_VALUE;
    /**
     * Floor, in milliseconds, for every posted completion delay; it is the whole delay when the
     * image is static or its loop length is unknown.
     */
    private static final long minInterval = 100;

    /**
     * Told when an image from setImageRes(Uri, boolean) has finished one play; null means no one
     * is told.
     */
    private ImageCompleteListener imageCompleteListener;
    /**
     * Told of clicks and of the end of the pressed image in the two-Uri setImageRes; may be null.
     */
    private ImageDisplayListener imageDisplayListener;

    public ExtDraweeView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
    }

    public ExtDraweeView(Context context) {
        super(context);
    }

    public ExtDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExtDraweeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns this so the setters and setImageRes can be chained.
     */
    public ExtDraweeView setImageDisplayListener(ImageDisplayListener listener){
        imageDisplayListener = listener;
        return this;
    }

    public ExtDraweeView setImageCompleteListener(ImageCompleteListener listener) {
        imageCompleteListener = listener;
        return this;
    }

    /**
     * Loads uri and, once it is set, calls imageCompleteListener after one loop length; loop only
     * decides how often the animation itself repeats, not when the callback fires.
     */
    public ExtDraweeView setImageRes(Uri uri, final boolean loop){
        BaseControllerListener baseControllerListener = new BaseControllerListener<ImageInfo>(){
            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim) {
                if (anim != null) {
                    long loopDuration = 0; // 循环周期
                    int loopCount = 1; // 循环次数
                    if (anim instanceof AnimatedDrawable2) {
                        AnimatedDrawable2 real = (AnimatedDrawable2) anim;
                        // Length of a single pass, used as the callback delay; it is not
                        // multiplied by loopCount.
                        loopDuration = real.getLoopDurationMs();

                        // Integer.MAX_VALUE keeps the animation repeating; 1 stops it after a
                        // single pass.
                        if (loop) {
                            loopCount = Integer.MAX_VALUE;
                        } else {
                            loopCount = 1;
                        }// 会根据 duration*loopcount 停止动画

                        // Replaces the drawable's backend so its loop count comes from loopCount
                        // rather than from the file.
                        real.setAnimationBackend(
                                new LoopCountModifyingBackend(real.getAnimationBackend(),
                                        loopCount));
                    }

                    // Example: a 40 ms loop is raised to 100 ms and a 2000 ms loop is kept; an
                    // Animatable that is not an AnimatedDrawable2 keeps 0 and so also waits 100
                    // ms.
                    if (loopDuration < minInterval) {
                        loopDuration = minInterval;
                    }

                    // postDelayed runs this on the UI thread, and the listener is read only then,
                    // so one set after this call is still used.
                    ExtDraweeView.this.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(imageCompleteListener != null){
                                imageCompleteListener.onImageComplete();
                            }
                        }
                    }, loopDuration);
                } else {
                    // A static image has no loop to wait for, so it completes after the minimum
                    // interval.
                    ExtDraweeView.this.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(imageCompleteListener != null){
                                imageCompleteListener.onImageComplete();
                            }
                        }
                    }, minInterval);
                }
            }
        };
        // setOldController lets Fresco reuse the current controller when it can instead of
        // building a fresh one.
        DraweeController controller = Fresco
                .newDraweeControllerBuilder()
                .setUri(uri)
                .setControllerListener(baseControllerListener)
                .setOldController(this.getController())
                .setAutoPlayAnimations(true)
                .build();
        setController(controller);
        return this;
    }
    /**
     * Same as setImageRes(uri, false): the animation plays once.
     */
    public ExtDraweeView setImageRes(Uri uri){
       return setImageRes(uri, false);
    }

    /**
     * Shows uri looping, and on click shows uri1 until its first loop ends or it fails, then
     * returns to uri. Each call sets a new click listener, replacing any earlier one.
     */
    public ExtDraweeView setImageRes(Uri uri, Uri uri1) {
        // The idle image gets no completion callback; this listener only forces endless looping.
        BaseControllerListener baseControllerListener = new BaseControllerListener<ImageInfo>(){
            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim) {
                if (anim != null) {
                    if (anim instanceof AnimatedDrawable2) {
                        AnimatedDrawable2 real = (AnimatedDrawable2) anim;
                        real.setAnimationBackend(
                                new LoopCountModifyingBackend(real.getAnimationBackend(),
                                        maxLoopCount));
                    }
                }
            }
        };
        final DraweeController controller = Fresco
                .newDraweeControllerBuilder()
                .setUri(uri)
                .setControllerListener(baseControllerListener)
                .setOldController(this.getController())
                .setAutoPlayAnimations(true)
                .build();

        // Listener for the pressed image; every path ends by giving the view back to the idle
        // controller.
        BaseControllerListener baseControllerListener2 = new BaseControllerListener<ImageInfo>(){
            @Override
            public void onFailure(String id, Throwable throwable) {
                super.onFailure(id, throwable);
                if(imageDisplayListener != null){
                    imageDisplayListener.onPressedImageComplete();
                }
                setController(controller);
            }

            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim) {
                if (anim != null) {
                    long loopDuration = 0; // 循环周期
                    int loopCount = 1; // 循环次数
                    if (anim instanceof AnimatedDrawable2) {
                        AnimatedDrawable2 real = (AnimatedDrawable2) anim;
                        loopDuration = real.getLoopDurationMs();
                        // The pressed image is also set to loop endlessly, but the posted callback
                        // swaps it out after one loop length, so normally only one pass shows.
                        loopCount = Integer.MAX_VALUE;
                        real.setAnimationBackend(
                                new LoopCountModifyingBackend(real.getAnimationBackend(),
                                        loopCount));
                    }

                    if (loopDuration < minInterval) {
                        loopDuration = minInterval;
                    }
                    // Example: a 600 ms pressed animation switches back 600 ms after its final
                    // image is set.
                    ExtDraweeView.this.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(imageDisplayListener != null){
                                imageDisplayListener.onPressedImageComplete();
                            }
                            setController(controller);
                        }
                    }, loopDuration);
                } else {
                    ExtDraweeView.this.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(imageDisplayListener != null){
                                imageDisplayListener.onPressedImageComplete();
                            }
                            setController(controller);
                        }
                    }, minInterval);
                }
            }
        };

        // Built without setOldController, so it does not take over the idle controller; both final
        // locals are captured by the listeners, so every click and every return reuses the same
        // two controllers.
        final DraweeController controller2 = Fresco
                .newDraweeControllerBuilder()
                .setUri(uri1)
                .setControllerListener(baseControllerListener2)
                .setAutoPlayAnimations(true)
                .build();

        // The idle image is shown first; uri1 is requested only when the view is clicked.
        setController(controller);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // onClick fires before the swap to uri1.
                if(imageDisplayListener != null){
                    imageDisplayListener.onClick();
                }
                setController(controller2);
            }
        });

        return this;
    }

    /**
     * Callback of setImageRes(Uri, boolean); it runs on the UI thread.
     */
    public interface ImageCompleteListener{
        void onImageComplete();
    }

    /**
     * Used only by the two-Uri setImageRes: onClick on each click, and onPressedImageComplete when
     * the pressed image ends or fails to load.
     */
    public interface ImageDisplayListener{
        void onPressedImageComplete();
        void onClick();
    }
}
