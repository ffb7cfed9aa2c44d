// Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2), which no registry serves at a version whose API the app calls.
// A source of bytes: open a DataSpec, read until C.RESULT_END_OF_INPUT, close.
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

import java.io.IOException;

public interface DataSource {

    /** Makes DataSources, one per load. */
    interface Factory {
        DataSource createDataSource();
    }

    void addTransferListener(TransferListener transferListener);

    /** Opens the source; returns the number of bytes that can be read, or C.LENGTH_UNSET. */
    long open(DataSpec dataSpec) throws IOException;

    /** Reads up to readLength bytes into buffer at offset; returns the count read or C.RESULT_END_OF_INPUT. */
    int read(byte[] buffer, int offset, int readLength) throws IOException;

    Uri getUri();

    void close() throws IOException;
}
