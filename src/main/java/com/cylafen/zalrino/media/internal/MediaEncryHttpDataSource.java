/*
 * Downloads an encrypted resource over HTTP in full during open, decrypts it with the stored key,
 * and serves reads from an in-memory stream of the plaintext. open hands a Callback to fetchSync.
 * fetchSync gets a connection from downloadFrom, passes its response stream to the callback, then
 * disconnects. The callback sets inputStream, bytesRemaining and opened, which read and close rely
 * on afterwards.
 */
package com.cylafen.zalrino.media.internal;

import android.net.Uri;

import com.cylafen.kinsun.core.cipher.ObedienceEncryTools;
import com.facebook.common.internal.ByteStreams;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

/**
 * 下载网络加密音频, 使用自己算法解密
 */

public final class MediaEncryHttpDataSource implements DataSource {

    /**
     * The default maximum number of redirects to follow for HTTP and HTTPS requests.
     */
    private static final int MAX_REDIRECTS = 5;

    /**
     * {@code 308 Permanent Redirect}.
     */
    public static final int HTTP_PERMANENT_REDIRECT = 308;

    /**
     * {@code 307 Temporary Redirect}.
     */
    public static final int HTTP_TEMPORARY_REDIRECT = 307;

    private String secretKey;
    private Uri uri;

    private InputStream inputStream;

    /**
     * Holds either a byte count still owed to the reader or C.LENGTH_UNSET, meaning read until the
     * stream ends.
     */
    private long bytesRemaining;
    private boolean opened;

    public MediaEncryHttpDataSource(String secretKey) {
        this.secretKey = secretKey;
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        uri = dataSpec.uri;
        // The callback runs synchronously inside fetchSync, so bytesRemaining is already set when
        // open returns it below.
        fetchSync(dataSpec.uri, new Callback() {
            @Override
            public void onResponse(InputStream inputStream, int callbackNum) throws IOException {
                byte[] encryBytes = ByteStreams.toByteArray(inputStream);
                byte[] temp = ObedienceEncryTools.desDecrypt(secretKey, encryBytes);
                MediaEncryHttpDataSource.this.inputStream = new ByteArrayInputStream(temp);
                // Moves to DataSpec.position within the plaintext. If the plaintext has 500 bytes
                // and the position is 600, skip returns 500 and EOFException is thrown.
                if (MediaEncryHttpDataSource.this.inputStream.skip(dataSpec.position) < dataSpec.position) {
                    throw new EOFException();
                }

                if (dataSpec.length != C.LENGTH_UNSET) {
                    bytesRemaining = dataSpec.length;
                } else {
                    // On the in-memory stream this is the byte count left after the skip: 500
                    // bytes skipped by 200 gives 300.
                    bytesRemaining = MediaEncryHttpDataSource.this.inputStream.available();
                    if (bytesRemaining == Integer.MAX_VALUE) {
                        bytesRemaining = C.LENGTH_UNSET;
                    }
                }

                opened = true;
            }
        });
        return bytesRemaining;
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {

    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        if (readLength == 0) {
            return 0;
        } else if (bytesRemaining == 0) {
            return C.RESULT_END_OF_INPUT;
        } else {
            // With an unset count the full readLength is requested; otherwise it is clamped to
            // what is still owed.
            int readLen = (int) (bytesRemaining == C.LENGTH_UNSET ? readLength : Math.min(bytesRemaining, readLength));
            int bytesRead = inputStream.read(buffer, offset, readLen);
            // Running out while a known count is still owed means fewer bytes arrived than were
            // promised, so it fails. With an unset count it is a normal end.
            if (bytesRead == -1) {
                if (bytesRemaining != C.LENGTH_UNSET) {
                    // End of stream reached having not read sufficient data.
                    throw new IOException(new EOFException());
                }
                return C.RESULT_END_OF_INPUT;
            }
            if (bytesRemaining != C.LENGTH_UNSET) {
                bytesRemaining -= bytesRead;
            }
            return bytesRead;
        }
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public void close() throws IOException {

        uri = null;
        // A failure while closing is rethrown wrapped. The finally block still drops the stream
        // and clears opened, so the source can be opened again.
        try {
            if (inputStream != null) {
                inputStream.close();
            }
        } catch (IOException e) {
            throw new IOException(e);
        } finally {
            inputStream = null;
            if (opened) {
                opened = false;
            }
        }
    }

    /**
     * The connection is disconnected as soon as the callback returns, so the callback must consume
     * the whole response stream before returning.
     */
    void fetchSync(Uri imageUri, Callback callback) throws IOException {
        HttpURLConnection connection = null;
        try {
            connection = downloadFrom(imageUri, MAX_REDIRECTS);
            if (connection != null) {
                // The callback in open ignores the -1 passed as callbackNum.
                callback.onResponse(connection.getInputStream(), -1);
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * A 2xx code returns the still-open connection. A redirect code reads Location and
     * disconnects; when the redirect is followed, the recursion gets one fewer redirect. When it
     * is not followed, the message says too many redirects if maxRedirects is 0, and otherwise an
     * invalid redirect.
     */
    private HttpURLConnection downloadFrom(Uri imageUri, int maxRedirects) throws IOException {
        HttpURLConnection connection = openConnectionTo(imageUri);
        final int responseCode = connection.getResponseCode();
        if (isHttpSuccess(responseCode)) {
            return connection;
        } else if (isHttpRedirect(responseCode)) {
            String location = connection.getHeaderField("Location");
            connection.disconnect();
            Uri nextUri = (location == null) ? null : Uri.parse(location);
            String originalScheme = imageUri.getScheme();
            if (maxRedirects > 0 && nextUri != null && !nextUri.getScheme().equals(originalScheme)) {
                return downloadFrom(nextUri, maxRedirects - 1);
            } else {
                String message = (maxRedirects == 0)
                        ? error("URL %s follows too many redirects", imageUri.toString())
                        : error("URL %s returned %d without a valid redirect", imageUri.toString(),
                        responseCode);
                throw new IOException(message);
            }
        } else {
            // Any other code, such as 404, closes the connection and fails with the URL and code
            // in the message.
            connection.disconnect();
            throw new IOException(
                    String.format("Image URL %s returned HTTP code %d", imageUri.toString(), responseCode));
        }
    }

    private static HttpURLConnection openConnectionTo(Uri imageUri) throws IOException {
        URL url = new URL(imageUri.toString());
        return (HttpURLConnection) url.openConnection();
    }

    private static String error(String message, Object... messageArgs) {
        // Formats with the device's default locale.
        return String.format(Locale.getDefault(), message, messageArgs);
    }

    private static boolean isHttpRedirect(int responseCode) {
        switch (responseCode) {
            case HttpURLConnection.HTTP_MULT_CHOICE:
            case HttpURLConnection.HTTP_MOVED_PERM:
            case HttpURLConnection.HTTP_MOVED_TEMP:
            case HttpURLConnection.HTTP_SEE_OTHER:
            case HTTP_PERMANENT_REDIRECT:
            case HTTP_TEMPORARY_REDIRECT:
                return true;
            default:
                return false;
        }
    }

    private static boolean isHttpSuccess(int responseCode) {
        // True for 200 through 299.
        return (responseCode >= HttpURLConnection.HTTP_OK && responseCode < HttpURLConnection.HTTP_MULT_CHOICE);
    }

    /* package */ interface Callback {
        /**
         * Receives the response stream while the connection is still open.
         */
        void onResponse(InputStream result, int callbackNum) throws IOException;
    }
}
