/*
 * Process-wide cache of decoded GIF drawables and their MultiCallbacks, keyed either by resource
 * id or by file path. The maps are static and built once by the first getInstance call. Repeated
 * requests for a key then return the same drawable and callback objects, which lets several views
 * share one animation. Load failures return null and are not cached, so the next call with that
 * key tries again.
 */
package xl.kings.gif;

import android.content.Context;
import android.support.v4.util.LruCache;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import pl.droidsonroids.gif.MultiCallback;

public class GifLoader {

	private Context context;
	private static GifLoader loader;
	private static LruCache<Integer, ExtGifDrawable> mMemLruCache;
	private static LruCache<String, ExtGifDrawable> mPathMemLruCache;
	private static boolean mCacheInit;
	/**
	 * 10485760. LruCache counts each entry as 1 unless sizeOf is overridden, so this limits how
	 * many entries are kept, not bytes.
	 */
	private static int mMemCacheMaxSize = 1024 * 1024 * 10;

	private static Map<Integer, MultiCallback> multiCallbacks;

	/**
	 * These hold only the stream of the most recent path load and are overwritten on each miss.
	 */
	private InputStream sourceIs;
	private File file;
	private BufferedInputStream bis;
	private static Map<String, MultiCallback> multiPathCallbacks;

	/**
	 * Only the first caller's application context is kept. Later context arguments are ignored.
	 */
	public static synchronized GifLoader getInstance(Context context) {
		if (loader == null) {
			loader = new GifLoader(context);
		}
		return loader;
	}

	private GifLoader(Context context) {
		initCaches(context);
	}

	/**
	 * On a miss, opens the file with a 1 MiB buffer and decodes it. On failure, closes the opened
	 * stream and returns null.
	 */
	public ExtGifDrawable getGif(String path) {
		ExtGifDrawable drawable = mPathMemLruCache.get(path);
		if (drawable == null) {
			try {
				sourceIs = null;
				file = new File(path);
				sourceIs = new FileInputStream(file);
				bis = new BufferedInputStream(sourceIs, 1024 * 1024);
				drawable = new ExtGifDrawable(bis);
				mPathMemLruCache.put(path, drawable);
			} catch (Exception e) {
				e.printStackTrace();
				if (drawable == null && sourceIs != null) {
					try {
						sourceIs.close();
					} catch (IOException ignored) {
					}
				}
			}
		}
		return drawable;
	}

	public ExtGifDrawable getGif(int rid) {
		ExtGifDrawable drawable = mMemLruCache.get(rid);
		if (drawable == null) {
			try {
				drawable = new ExtGifDrawable(context.getResources(), rid);
				mMemLruCache.put(rid, drawable);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return drawable;
	}

	/**
	 * Bypasses both the cache and the stored context, so each call decodes a new drawable.
	 */
	public ExtGifDrawable getGif(final Context context, int rid) {
		ExtGifDrawable mgifDrawabl = null;
		try {
			mgifDrawabl = new ExtGifDrawable(context.getResources(), rid);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return mgifDrawabl;
	}

	/**
	 * Callbacks are kept in a plain HashMap and are never evicted, so the map grows with each
	 * distinct id.
	 */
	public MultiCallback getCallback(int rid) {
		MultiCallback multiCallback = multiCallbacks.get(rid);
		if (multiCallback == null) {
			try {
				multiCallback = new MultiCallback();
				multiCallbacks.put(rid, multiCallback);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return multiCallback;
	}
	
	public MultiCallback getCallback(String path) {
		MultiCallback multiCallback = multiPathCallbacks.get(path);
		if (multiCallback == null) {
			try {
				multiCallback = new MultiCallback();
				multiPathCallbacks.put(path, multiCallback);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return multiCallback;
	}

	/**
	 * The static guard makes later instances skip setup, so they would keep a null context.
	 */
	private void initCaches(Context context) {
		if (mCacheInit) return;
        mMemLruCache = new LruCache<Integer, ExtGifDrawable>(mMemCacheMaxSize);
        multiCallbacks = new HashMap<Integer, MultiCallback>();
        mPathMemLruCache = new LruCache<String, ExtGifDrawable>(mMemCacheMaxSize);
        multiPathCallbacks = new HashMap<String, MultiCallback>();

        mCacheInit = true;

        this.context = context.getApplicationContext();
    }
}
