// Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2), which no registry serves at a version whose API the
// app calls.
// Media read from a URI through DataSources from the given factory (the app's factory decrypts its media). The
// ExoMedia AudioPlayer stand-in calls readAll() off the main thread and hands the bytes to android.media.MediaPlayer.
package com.google.android.exoplayer2.source;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class ExtractorMediaSource implements MediaSource {

    /** Told when loading fails. */
    public interface EventListener {
        void onLoadError(IOException error);
    }

    private final Uri uri;
    private final DataSource.Factory dataSourceFactory;
    private final Handler eventHandler;
    private final EventListener eventListener;
    private final int continueLoadingCheckIntervalBytes;

    public ExtractorMediaSource(Uri uri, DataSource.Factory dataSourceFactory,
                                DefaultExtractorsFactory extractorsFactory, Handler eventHandler,
                                EventListener eventListener) {
        this(uri, dataSourceFactory, extractorsFactory, eventHandler, eventListener, null, 1024 * 1024);
    }

    public ExtractorMediaSource(Uri uri, DataSource.Factory dataSourceFactory,
                                DefaultExtractorsFactory extractorsFactory, Handler eventHandler,
                                EventListener eventListener, String customCacheKey,
                                int continueLoadingCheckIntervalBytes) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
        this.eventHandler = eventHandler;
        this.eventListener = eventListener;
        this.continueLoadingCheckIntervalBytes = Math.max(1024, continueLoadingCheckIntervalBytes);
    }

    public Uri getUri() {
        return uri;
    }

    /** Reads the whole media through a new DataSource from the factory. */
    public byte[] readAll() throws IOException {
        DataSource dataSource = dataSourceFactory.createDataSource();
        try {
            long length = dataSource.open(new DataSpec(uri));
            ByteArrayOutputStream out = new ByteArrayOutputStream(
                    length > 0 && length < Integer.MAX_VALUE ? (int) length : 64 * 1024);
            byte[] buffer = new byte[Math.min(64 * 1024, continueLoadingCheckIntervalBytes)];
            int read;
            while ((read = dataSource.read(buffer, 0, buffer.length)) != C.RESULT_END_OF_INPUT) {
                out.write(buffer, 0, read);
            }
            return out.toByteArray();
        } catch (final IOException e) {
            if (eventListener != null) {
                if (eventHandler != null) {
                    eventHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            eventListener.onLoadError(e);
                        }
                    });
                } else {
                    eventListener.onLoadError(e);
                }
            }
            throw e;
        } finally {
            dataSource.close();
        }
    }
}
