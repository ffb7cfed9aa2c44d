/*
 * Shows an optional one-time transition GIF, then a looping default GIF that plays a pressed GIF
 * on click. setGifs starts with the transition and installs the click handler only after the
 * transition's first loop completes. setDefaultGif skips the transition and makes the view
 * clickable at once. Each click shows the pressed GIF until its next loop completes and then
 * returns to the default. All drawables and callbacks come from the shared GifLoader cache.
 */
package xl.kings.gif;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

import pl.droidsonroids.gif.AnimationListener;
import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;
import pl.droidsonroids.gif.MultiCallback;

public class MuiltDrawableGifView extends GifImageView {

	private MultiCallback transitionCallback;
	private MultiCallback defaultCallback;
	private MultiCallback pressedCallback;

	private GifDrawable transitionDrawable;
	private GifDrawable defaultDrawable;
	private GifDrawable pressedDrawable;

	private GifClickListener gifClickListener;
	private GifTransiteCompleteListener completeListener;
	/**
	 * Kept so that a later setGifs can detach it from the previous transition drawable, which
	 * stays cached and may still be playing.
	 */
	private AnimationListener transitionListener;
	/**
	 * Plays the pressed GIF once, then shows the default GIF again, and notifies gifClickListener.
	 */
	private final OnClickListener pressedClick = new OnClickListener() {
		@Override
		public void onClick(View view) {
			if (pressedDrawable != null) {
				setImageDrawable(pressedDrawable);
				// A local copy, so the listener removes itself from the drawable it was added to
				// even if pressedDrawable is reassigned later.
				final GifDrawable pressed = pressedDrawable;
				pressed.addAnimationListener(new AnimationListener() {
					@Override
					public void onAnimationCompleted(int i) {
						pressed.removeAnimationListener(this);
						if (defaultDrawable != null) {
							setImageDrawable(defaultDrawable);
						}
					}
				});
			}
			// Runs immediately on every click, whether or not a pressed GIF exists, and not after
			// the animation.
			if (gifClickListener != null) {
				gifClickListener.onGifClick(view);
			}
		}
	};

	public MuiltDrawableGifView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 设置一个过渡动画，不可点击，播放结束后跳转到 defaultDrawable
	 */
	public void setGifs(int transitionGif, int defaultId, int pressedId) {
		try {
			if (transitionDrawable != null && transitionListener != null) {
				transitionDrawable.removeAnimationListener(transitionListener);
			}
			// If the transition fails to load, nothing is shown or registered, but the default and
			// pressed fields are still overwritten.
			transitionDrawable = GifLoader.getInstance(getContext()).getGif(transitionGif);
			defaultDrawable = GifLoader.getInstance(getContext()).getGif(defaultId);
			pressedDrawable = GifLoader.getInstance(getContext()).getGif(pressedId);

			transitionCallback = GifLoader.getInstance(getContext()).getCallback(transitionGif);
			defaultCallback = GifLoader.getInstance(getContext()).getCallback(defaultId);
			pressedCallback = GifLoader.getInstance(getContext()).getCallback(pressedId);

			if (transitionDrawable != null) {
				setImageDrawable(transitionDrawable);
				// Runs once when the transition completes. It shows the default GIF, notifies
				// completeListener and sets the click listener.
				final GifDrawable transition = transitionDrawable;
				transitionListener = new AnimationListener() {
					@Override
					public void onAnimationCompleted(int loopNumber) {
						// Completion fires after every loop of a drawable that repeats 0xffff
						// times, so removing the listener here limits the switch to the first loop
						// (loopNumber 0).
						transition.removeAnimationListener(this);
						if (defaultDrawable != null) {
							setImageDrawable(defaultDrawable);
						}
						if (completeListener != null) {
							completeListener.onGifTransiteComplete();
						}

						// Clicks during the transition do nothing unless an earlier setDefaultGif
						// already installed the handler.
						setOnClickListener(pressedClick);
					}
				};
				transitionDrawable.addAnimationListener(transitionListener);
				// The view is registered with the callback of each loaded drawable, so whichever
				// cached drawable is showing can redraw it.
				transitionCallback.addView(this);
				transitionDrawable.setCallback(transitionCallback);
				// Default and pressed are each optional; a missing pressed GIF means a click only
				// notifies gifClickListener.
				if (defaultDrawable != null) {
					defaultCallback.addView(this);
					defaultDrawable.setCallback(defaultCallback);
				}
				if (pressedDrawable != null) {
					pressedCallback.addView(this);
					pressedDrawable.setCallback(pressedCallback);
				}
			}
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 设置点击事件回调
	 */
	public void setGifClickListener(GifClickListener listener) {
		gifClickListener = listener;
	}

	/**
	 * 设置一次性动画播放结束回调
	 */
	public void setCompleteListener(GifTransiteCompleteListener listener) {
		completeListener = listener;
	}

	/**
	 * 设置默认不断播放的gif动画，点击后播放一次 pressedGif
	 */
	public void setDefaultGif(int defaultGif, int pressedGif) {
		try {
			// Unlike setGifs, this leaves any previous transition listener attached.
			defaultDrawable = GifLoader.getInstance(getContext()).getGif(defaultGif);
			pressedDrawable = GifLoader.getInstance(getContext()).getGif(pressedGif);

			defaultCallback = GifLoader.getInstance(getContext()).getCallback(defaultGif);
			pressedCallback = GifLoader.getInstance(getContext()).getCallback(pressedGif);

			if (defaultDrawable != null) {
				setImageDrawable(defaultDrawable);
				// The click handler is active immediately because there is no transition to wait
				// for.
				setOnClickListener(pressedClick);
				defaultCallback.addView(this);
				defaultDrawable.setCallback(defaultCallback);
				if (pressedDrawable != null) {
					pressedCallback.addView(this);
					pressedDrawable.setCallback(pressedCallback);
				}
			}
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Receives each click as soon as it happens, before the pressed animation has played.
	 */
	public interface GifClickListener {
		void onGifClick(View view);
	}

	/**
	 * Called once per setGifs, after the transition's first loop and after the default GIF is
	 * shown.
	 */
	public interface GifTransiteCompleteListener {
		void onGifTransiteComplete();
	}
}
