/*
 * Serves a locally stored encrypted file to ExoPlayer. open reads the whole file, decrypts it with
 * ObedienceEncryTools.desDecrypt under the constructor's key, and fixes the requested window with
 * readPosition and bytesRemaining. read then copies slices of the decrypted array out of memory,
 * so open must come first. Static helpers read a file into bytes and close streams quietly.
 */
package com.cylafen.zalrino.media.internal;

import android.net.Uri;

import com.cylafen.kinsun.core.cipher.ObedienceEncryTools;
import com.facebook.common.internal.ByteStreams;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * 解决加密音频播放需要实现file datasource
 */

public final class MediaEncryFileDataSource implements DataSource {

    private Uri uri;
    private String secretKey;

    private byte[] data;
    private int readPosition;
    private int bytesRemaining;

    public MediaEncryFileDataSource(String secretKey) {
        this.secretKey = secretKey;
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        // Every open reads and decrypts the entire file, whatever position is requested.
        FileInputStream fileInputStream = new FileInputStream(new File(dataSpec.uri.getPath()));
        byte[] encryBytes = ByteStreams.toByteArray(fileInputStream);
        fileInputStream.close();
        byte[] temp = ObedienceEncryTools.desDecrypt(secretKey, encryBytes);
        data = temp;
        uri = dataSpec.uri;
        readPosition = (int) dataSpec.position;
        // For example, with 1000 decrypted bytes, position 200 and an unset length, bytesRemaining
        // is 800.
        bytesRemaining = (int) (dataSpec.length == C.LENGTH_UNSET ? (data.length - dataSpec.position) : dataSpec.length);
        // Rejects empty or overrunning windows. On 1000 bytes, position 1000 with an unset length
        // gives 0, and position 900 with length 200 ends at 1100; both throw.
        if (bytesRemaining <= 0 || readPosition + bytesRemaining > data.length) {
            throw new IOException("Unsatisfiable range: [" + readPosition + ", " + dataSpec.length + "], length: " + data.length);
        }
        return bytesRemaining;
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {

    }

    /**
     * 内存缓存文件数据 8k
     */
    private static int sBufferSize = 8 * 1024;

    /**
     * 读取文件 - 字节数组
     */
    public static byte[] readFile2BytesByStream(final File file) {
        // Reads in sBufferSize chunks. On IOException it prints the trace and returns null instead
        // of throwing, and both streams are closed in finally either way.
        FileInputStream fis = null;
        ByteArrayOutputStream os = null;
        try {
            fis = new FileInputStream(file);
            os = new ByteArrayOutputStream();
            byte[] b = new byte[sBufferSize];
            int len;
            while ((len = fis.read(b, 0, sBufferSize)) != -1) {
                os.write(b, 0, len);
            }
            return os.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            closeIO(fis, os);
        }
    }

    /**
     * 关闭 IO
     */
    public static void closeIO(final Closeable... closeables) {
        // A null array or null entries are skipped. A failing close is printed and does not stop
        // the closes after it.
        if (closeables == null) {
            return;
        }
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        // A zero-length request returns 0 before the end check. Otherwise at most bytesRemaining
        // bytes are copied: with 800 left and readLength 4096, 800 bytes come back and the next
        // call reports end of input.
        if (readLength == 0) {
            return 0;
        } else if (bytesRemaining == 0) {
            return C.RESULT_END_OF_INPUT;
        } else {
            int bytesRead = Math.min(readLength, bytesRemaining);
            System.arraycopy(data, readPosition, buffer, offset, bytesRead);
            readPosition += bytesRead;
            bytesRemaining -= bytesRead;
            return bytesRead;
        }
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public void close() throws IOException {
        // Only the URI is cleared; the decrypted array stays referenced until the next open
        // replaces it.
        uri = null;
    }
}
