/*
 * Helper that shapes Fresco image views and runs frame-by-frame loading and share animations for
 * the picture-book screens. The image methods each build a fresh controller or hierarchy and apply
 * it to the view passed in, so they keep no state. The two frame animations are built on first
 * request from the stored Context and cached in fields. Because they are cached, every later call,
 * including setStateFrameAnim, reuses the same AnimationDrawable and its play state.
 */
package com.zalrino.synstudy.english.function.picturebook.ui;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zalrino.synstudy.english.R;
import com.cylafen.kinsun.ui.core.CylafenCoreApplication;
import com.cylafen.kinsun.ui.core.util.DensityUtil;

public class PicturebookViewHelp {
    /**
     * Built lazily by getStateFrameAnim and then reused for the life of this helper, so every view
     * it is attached to shares one drawable and one start/stop state.
     */
    private AnimationDrawable state1FrameAnim = null;
    private AnimationDrawable shareFrameAnim = null;
    /**
     * Source of the resources for both frame animations; the rounding methods read resources from
     * the application instance instead.
     */
    private Context mContext = null;

    public PicturebookViewHelp(Context context) {
        mContext = context;
    }


    /**
     * 加载Url 图片，添加点击重试功能
     *
     * @param imageUrl
     * @param imgView
     */
    public void setDraweeController(String imageUrl, SimpleDraweeView imgView) {
        // setImageURI installs a plain controller first; it is then handed to the builder below as
        // the old controller so the view's existing controller is reused rather than replaced.
        imgView.setImageURI(imageUrl);
        // Tap-to-retry lets the user reload by tapping the view after a failed load.
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(imageUrl)
                .setTapToRetryEnabled(true)
                .setOldController(imgView.getController())
                .build();
        // Forces the view visible so a previously hidden placeholder shows the loading or retry
        // state.
        imgView.setVisibility(View.VISIBLE);
        imgView.setController(controller);
    }

    /**
     * 设置圆形图片
     *
     * @param path
     * @param simpleDraweeView
     */
    public void setRoundImg(String path, SimpleDraweeView simpleDraweeView) {
        RoundingParams roundingParams = new RoundingParams();
        roundingParams.setRoundAsCircle(true);
        // A new default hierarchy replaces whatever placeholder or scale settings the view had
        // from XML; only the rounding set here is added.
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(CylafenCoreApplication.getInstance().getResources()).build();
        hierarchy.setRoundingParams(roundingParams);
        simpleDraweeView.setImageURI(path);
        simpleDraweeView.setHierarchy(hierarchy);
    }

    /**
     * 设置图片圆角
     *
     * @param path
     * @param simpleDraweeView
     */
    public void setCornersRadiusImg(String path, SimpleDraweeView simpleDraweeView, int radiu) {
        RoundingParams roundingParams = new RoundingParams();
        // radiu is taken in dp and passed through DensityUtil.dip2px before use as the corner
        // radius, so the same value gives a similar curve on different screen densities.
        roundingParams.setCornersRadius(DensityUtil.dip2px(radiu));
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(CylafenCoreApplication.getInstance().getResources()).build();
        hierarchy.setRoundingParams(roundingParams);
        simpleDraweeView.setHierarchy(hierarchy);
        simpleDraweeView.setImageURI(path);
    }

    /**
     * 页面首次加载动画
     *
     * @return
     */
    public AnimationDrawable getStateFrameAnim() {
        // Frames are added only on the first call; later calls return the cached drawable
        // unchanged.
        if (null == state1FrameAnim) {
            state1FrameAnim = new AnimationDrawable();
            state1FrameAnim.addFrame(mContext.getResources().getDrawable(R.drawable.video_loading_0), 100);
            state1FrameAnim.addFrame(mContext.getResources().getDrawable(R.drawable.video_loading_1), 100);
            state1FrameAnim.addFrame(mContext.getResources().getDrawable(R.drawable.video_loading_2), 100);
            state1FrameAnim.addFrame(mContext.getResources().getDrawable(R.drawable.video_loading_3), 100);
            state1FrameAnim.addFrame(mContext.getResources().getDrawable(R.drawable.video_loading_4), 100);
            state1FrameAnim.addFrame(mContext.getResources().getDrawable(R.drawable.video_loading_5), 100);
            state1FrameAnim.addFrame(mContext.getResources().getDrawable(R.drawable.video_loading_6), 100);
            state1FrameAnim.addFrame(mContext.getResources().getDrawable(R.drawable.video_loading_7), 100);
            state1FrameAnim.addFrame(mContext.getResources().getDrawable(R.drawable.video_loading_8), 100);
            state1FrameAnim.addFrame(mContext.getResources().getDrawable(R.drawable.video_loading_9), 100);
            state1FrameAnim.addFrame(mContext.getResources().getDrawable(R.drawable.video_loading_10), 100);
            state1FrameAnim.addFrame(mContext.getResources().getDrawable(R.drawable.video_loading_11), 100);
            state1FrameAnim.addFrame(mContext.getResources().getDrawable(R.drawable.video_loading_12), 100);
            state1FrameAnim.addFrame(mContext.getResources().getDrawable(R.drawable.video_loading_13), 100);
            state1FrameAnim.addFrame(mContext.getResources().getDrawable(R.drawable.video_loading_14), 100);
            state1FrameAnim.addFrame(mContext.getResources().getDrawable(R.drawable.video_loading_15), 100);
            state1FrameAnim.addFrame(mContext.getResources().getDrawable(R.drawable.video_loading_16), 100);
            state1FrameAnim.addFrame(mContext.getResources().getDrawable(R.drawable.video_loading_17), 100);
            state1FrameAnim.addFrame(mContext.getResources().getDrawable(R.drawable.video_loading_18), 100);
            state1FrameAnim.addFrame(mContext.getResources().getDrawable(R.drawable.video_loading_19), 100);
            state1FrameAnim.addFrame(mContext.getResources().getDrawable(R.drawable.video_loading_20), 100);
            state1FrameAnim.addFrame(mContext.getResources().getDrawable(R.drawable.video_loading_21), 100);
            state1FrameAnim.addFrame(mContext.getResources().getDrawable(R.drawable.video_loading_22), 100);
            state1FrameAnim.addFrame(mContext.getResources().getDrawable(R.drawable.video_loading_23), 100);
            // 24 frames at 100 ms each give a 2.4 s cycle that loops until stop() is called.
            state1FrameAnim.setOneShot(false);
        }
        return state1FrameAnim;
    }

    /**
     * 分享帧动画
     *
     * @return
     */
    public AnimationDrawable getShareFrameAnim() {
        // Same lazy-build pattern as getStateFrameAnim, cached in shareFrameAnim.
        if (null == shareFrameAnim) {
            shareFrameAnim = new AnimationDrawable();
            shareFrameAnim.addFrame(mContext.getResources().getDrawable(R.drawable.picturebook_share_001), 100);
            shareFrameAnim.addFrame(mContext.getResources().getDrawable(R.drawable.picturebook_share_002), 100);
            shareFrameAnim.addFrame(mContext.getResources().getDrawable(R.drawable.picturebook_share_003), 100);
            shareFrameAnim.addFrame(mContext.getResources().getDrawable(R.drawable.picturebook_share_004), 100);
            shareFrameAnim.addFrame(mContext.getResources().getDrawable(R.drawable.picturebook_share_005), 100);
            shareFrameAnim.addFrame(mContext.getResources().getDrawable(R.drawable.picturebook_share_006), 100);
            shareFrameAnim.addFrame(mContext.getResources().getDrawable(R.drawable.picturebook_share_007), 100);
            shareFrameAnim.addFrame(mContext.getResources().getDrawable(R.drawable.picturebook_share_008), 100);
            shareFrameAnim.addFrame(mContext.getResources().getDrawable(R.drawable.picturebook_share_009), 100);
            shareFrameAnim.addFrame(mContext.getResources().getDrawable(R.drawable.picturebook_share_0010), 100);
            shareFrameAnim.addFrame(mContext.getResources().getDrawable(R.drawable.picturebook_share_0011), 100);
            shareFrameAnim.addFrame(mContext.getResources().getDrawable(R.drawable.picturebook_share_0012), 100);
            // The first image is added again as the 13th frame, so a cycle is 13 × 100 ms = 1.3 s
            // and ends on the same picture it starts with.
            shareFrameAnim.addFrame(mContext.getResources().getDrawable(R.drawable.picturebook_share_001), 100);
            shareFrameAnim.setOneShot(false);
        }
        return shareFrameAnim;
    }

    /**
     * 播放和停止首次加载动画
     *
     * @param completeView
     * @param isComplete
     */
    public void setStateFrameAnim(View completeView, boolean isComplete) {
        AnimationDrawable anim = getStateFrameAnim();
        // The cached drawable becomes the view's background; calling this with another view moves
        // the same drawable there.
        completeView.setBackgroundDrawable(anim);
        // isComplete false starts the loop, true stops it; the drawable stays as the background in
        // both cases.
        if (!isComplete) {
            anim.start();
        } else {
            anim.stop();
        }
    }
}
