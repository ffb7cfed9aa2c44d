/*
 * Creates a decrypting ExoPlayer data source using one key. It returns the file-backed reader when
 * MediaUriUtil reports the construction URI as a local file, and the HTTP reader for every other
 * URI.
 */
package com.cylafen.zalrino.media.internal;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSource;

/**
 * 复写DataSourceFactory
 */

public class MediaEncryDataSourceFactory implements DataSource.Factory {

    private final String secretKey;
    private final Uri uri;

    public MediaEncryDataSourceFactory(Uri uri, String secretKey) {
        this.secretKey = secretKey;
        this.uri = uri;
    }


    @Override
    public DataSource createDataSource() {
        // The choice uses the URI fixed at construction, not the URI in the DataSpec later passed
        // to open.
        if(MediaUriUtil.isLocalFileUri(uri)) {
            return new MediaEncryFileDataSource(secretKey);
        } else {
            return new MediaEncryHttpDataSource(secretKey);
        }
    }
}
