/*
 * Shows a looping default GIF that swaps to a pressed GIF when clicked. Drawables and their
 * MultiCallbacks come from the shared GifLoader cache, so one drawable instance may be shown by
 * several views at the same time. A click disables the view, shows the pressed GIF and either
 * waits for its first completed loop or restores the default at once. Then it re-enables the view
 * and tells the GifClickListener. The listener is read when the click happens, so it can be set
 * before or after setGifs.
 */
package xl.kings.gif;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import pl.droidsonroids.gif.AnimationListener;
import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;
import pl.droidsonroids.gif.MultiCallback;

public class ExtGifImageView extends GifImageView {

	/**
	 * One MultiCallback per resource id or path, shared through GifLoader, which forwards a
	 * drawable's redraws to every view added to it.
	 */
	private MultiCallback defaultCallback;
	private MultiCallback pressedCallback;
	private GifDrawable defaultDrawable;
	private GifDrawable pressedDrawable;
	private GifClickListener gifClickListener;

	public void setGifClickListener(GifClickListener gifClickListener) {
		this.gifClickListener = gifClickListener;
	}

	public ExtGifImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * All four fields are reassigned even when a load fails, but the image and click handling
	 * change only when both drawables loaded; GifLoader already turns decode failures into null.
	 */
	public void setGifs(int defaultId, int pressedId) {
		try {
			defaultDrawable = GifLoader.getInstance(getContext()).getGif(defaultId);
			pressedDrawable = GifLoader.getInstance(getContext()).getGif(pressedId);

			defaultCallback = GifLoader.getInstance(getContext()).getCallback(defaultId);
			pressedCallback = GifLoader.getInstance(getContext()).getCallback(pressedId);

			if (defaultDrawable != null && pressedDrawable != null) {
				setImageDrawable(defaultDrawable);

				setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						if (gifClickListener != null) {
							gifClickListener.onClick(v);
						}

						// Disabling blocks further clicks until the pressed animation ends, so
						// clicks cannot stack several completion listeners on the shared drawable.
						ExtGifImageView.this.setEnabled(false);
						setImageDrawable(pressedDrawable);
						// Only wait for the pressed animation when it is long enough; otherwise restore at once
						if (null != pressedDrawable && pressedDrawable.isPlaying() && pressedDrawable.getDuration() > 100 && pressedDrawable.getNumberOfFrames() > 10) {

							// Waits only when the pressed GIF is playing and is longer than 100 ms
							// with more than 10 frames; for example, an 80 ms GIF takes the else
							// branch.
							pressedDrawable.addAnimationListener(new AnimationListener() {

								@Override
								public void onAnimationCompleted(int arg0) {
									setImageDrawable(defaultDrawable);
									// The drawable loops up to 0xffff times and reports each loop,
									// so the listener removes itself after the first one to
									// restore only once per click.
									pressedDrawable.removeAnimationListener(this);

									if (ExtGifImageView.this.gifClickListener != null) {
										ExtGifImageView.this.gifClickListener.onPressedAnimationCompleted();
									}
									ExtGifImageView.this.setEnabled(true);
								}
							});
						} else {
							// Short or stopped pressed GIFs are replaced with the default right
							// away, so the pressed image may never be drawn.
							setImageDrawable(defaultDrawable);
							if (ExtGifImageView.this.gifClickListener != null) {
								ExtGifImageView.this.gifClickListener.onPressedAnimationCompleted();
							}
							ExtGifImageView.this.setEnabled(true);
						}
					}
				});
				// setCallback replaces the drawable's callback with the shared MultiCallback, so
				// this view must be added to it to receive invalidations.
				defaultCallback.addView(this);
				defaultDrawable.setCallback(defaultCallback);
				pressedCallback.addView(this);
				pressedDrawable.setCallback(pressedCallback);
			}
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same flow as the resource version, but drawables and callbacks are cached by file path.
	 */
	public void setGifs(String defaultPath, String pressedPath) {
		try {
			defaultDrawable = GifLoader.getInstance(getContext()).getGif(defaultPath);
			pressedDrawable = GifLoader.getInstance(getContext()).getGif(pressedPath);

			defaultCallback = GifLoader.getInstance(getContext()).getCallback(defaultPath);
			pressedCallback = GifLoader.getInstance(getContext()).getCallback(pressedPath);

			if (defaultDrawable != null && pressedDrawable != null) {
				setImageDrawable(defaultDrawable);

				setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						if (gifClickListener != null) {
							gifClickListener.onClick(v);
						}

						ExtGifImageView.this.setEnabled(false);
						setImageDrawable(pressedDrawable);
						// Only wait for the pressed animation when it is long enough; otherwise restore at once
						if (null != pressedDrawable && pressedDrawable.isPlaying() && pressedDrawable.getDuration() > 100 && pressedDrawable.getNumberOfFrames() > 10) {

							pressedDrawable.addAnimationListener(new AnimationListener() {

								@Override
								public void onAnimationCompleted(int arg0) {
									setImageDrawable(defaultDrawable);
									pressedDrawable.removeAnimationListener(this);

									if (ExtGifImageView.this.gifClickListener != null) {
										ExtGifImageView.this.gifClickListener.onPressedAnimationCompleted();
									}
									ExtGifImageView.this.setEnabled(true);
								}
							});
						} else {
							setImageDrawable(defaultDrawable);
							if (ExtGifImageView.this.gifClickListener != null) {
								ExtGifImageView.this.gifClickListener.onPressedAnimationCompleted();
							}
							ExtGifImageView.this.setEnabled(true);
						}
					}
				});
				defaultCallback.addView(this);
				defaultDrawable.setCallback(defaultCallback);
				pressedCallback.addView(this);
				pressedDrawable.setCallback(pressedCallback);
			}
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Shows one GIF with no click behaviour and leaves the pressed fields unchanged.
	 */
	public void setGif(int gifId) {
		try {
			defaultDrawable = GifLoader.getInstance(getContext()).getGif(gifId);
			defaultCallback = GifLoader.getInstance(getContext()).getCallback(gifId);
			if (defaultDrawable != null) {
				setImageDrawable(defaultDrawable);
				defaultCallback.addView(this);
				defaultDrawable.setCallback(defaultCallback);
			}
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		}
	}

	public GifDrawable getDefaultDrawable() {
		return defaultDrawable;
	}

	/**
	 * setBackground exists only from API 16; older devices use setBackgroundDrawable. Any
	 * exception is swallowed.
	 */
	@Override
	public void setBackground(Drawable background) {
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				super.setBackground(background);
			} else {
				super.setBackgroundDrawable(background);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * onClick runs before the pressed GIF is shown; onPressedAnimationCompleted runs after the
	 * default is restored and just before the view is re-enabled.
	 */
	public interface GifClickListener {
		void onClick(View view);

		void onPressedAnimationCompleted();
	}

}
