/*
 * Keeps one shared ImageView and the AnimationDrawable taken from it in static fields, so any
 * caller can start or stop one frame animation without holding the view. One of the getInstance
 * methods must run first to bind a view. Until then, start and the stop methods leave the
 * animation alone, and onDestrory clears both fields again.
 */
package com.zalrino.sunnytask.widgets;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import com.sz.syslearning.R;

public class FrameView extends View {

	static ImageView mImageView;
	static AnimationDrawable mAnimationDrawable;

	public FrameView(Context context) {
		super(context);
	}

	public static void getInstance(ImageView imageView) {
		FrameView.mImageView = imageView;
		mImageView.setBackgroundResource(R.drawable.frameanimation);
		// The cast requires the background resource to be an animation-list drawable; getInstance2
		// has the same requirement for the foreground image.
		mAnimationDrawable = (AnimationDrawable) mImageView.getBackground();
	}

	public static void getInstance2(ImageView imageView) {
		FrameView.mImageView = imageView;
		mImageView.setImageResource(R.drawable.m28listen);
		mAnimationDrawable = (AnimationDrawable) mImageView.getDrawable();
	}

	public static void start() {
		if (mAnimationDrawable != null) {
			mAnimationDrawable.start();

		}

	}

	public static void stop() {
		if (mAnimationDrawable != null) {
			mAnimationDrawable.stop();
		}
		if (mImageView != null) {
			// After stopping, the background is replaced with a still image; stop2 does the same
			// through the foreground image, pairing with getInstance2.
			mImageView.setBackgroundResource(R.drawable.voice_img3);
		}

	}

	public static void stop2() {
		if (mAnimationDrawable != null) {
			mAnimationDrawable.stop();
		}
		if (mImageView != null) {
			mImageView.setImageResource(R.drawable.listen3);
		}

	}

	public static void onDestrory() {
		mAnimationDrawable = null;
		mImageView = null;
	}
}
