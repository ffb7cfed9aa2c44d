/*
 * A GifDrawable that plays at normal speed and repeats up to 0xffff loops, whether it is decoded
 * from a resource id or from a buffered stream.
 */
package xl.kings.gif;

import android.content.res.Resources;

import java.io.BufferedInputStream;
import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;

public class ExtGifDrawable extends GifDrawable {

	public final static int loops = 0xffff;

	public ExtGifDrawable(Resources res, int id) throws Resources.NotFoundException,
			IOException {
		super(res, id);
		setSpeed(1.0f);
		setLoopCount(loops);
	}

	public ExtGifDrawable(BufferedInputStream bis) throws Resources.NotFoundException,
			IOException {
		super(bis);
		setSpeed(1.0f);
		setLoopCount(loops);
	}


}
