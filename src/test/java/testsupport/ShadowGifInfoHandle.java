package testsupport;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import java.io.ByteArrayOutputStream;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for android-gif-drawable's native GIF decoder (pl.droidsonroids.gif.GifInfoHandle over
 * libpl_droidsonroids_gif.so, built for Android devices only), the way Robolectric stands in for the framework's
 * native code: the static initializer's library load is skipped, and a GIF opens as one still frame of the size its
 * header gives, drawn with Android's BitmapFactory. Registered for every test through robolectric.properties.
 */
@Implements(className = "pl.droidsonroids.gif.GifInfoHandle", isInAndroidSdk = false)
public class ShadowGifInfoHandle {

    private static final Map<Long, byte[]> OPENED = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT = new AtomicLong();

    @Implementation
    protected static void __staticInitializer__() {
        // no native library to load
    }

    @Implementation
    protected static long openFile(String path) throws IOException {
        return open(Files.readAllBytes(Paths.get(path)));
    }

    @Implementation
    protected static long openByteArray(byte[] bytes) throws IOException {
        return open(bytes);
    }

    @Implementation
    protected static long openDirectByteBuffer(ByteBuffer buffer) throws IOException {
        byte[] bytes = new byte[buffer.capacity()];
        ByteBuffer all = buffer.duplicate();
        all.position(0);
        all.get(bytes);
        return open(bytes);
    }

    @Implementation
    protected static long openStream(InputStream stream) throws IOException {
        return open(readAll(stream));
    }

    /** Resources and files open through a descriptor; it is read from the given offset and left open. */
    @Implementation
    protected static long openFileDescriptor(FileDescriptor descriptor, long offset, boolean closeOriginal)
            throws IOException {
        FileChannel channel = new FileInputStream(descriptor).getChannel();
        channel.position(offset);
        ByteBuffer bytes = ByteBuffer.allocate((int) (channel.size() - offset));
        while (bytes.hasRemaining() && channel.read(bytes) > 0) {
            // read to the end
        }
        return open(bytes.array());
    }

    @Implementation
    protected static int getWidth(long handle) {
        return unsigned16(OPENED.get(handle), 6);
    }

    @Implementation
    protected static int getHeight(long handle) {
        return unsigned16(OPENED.get(handle), 8);
    }

    @Implementation
    protected static int getNumberOfFrames(long handle) {
        return 1;
    }

    /** Draws the one frame; -1: no frame follows. */
    @Implementation
    protected static long renderFrame(long handle, Bitmap frame) {
        byte[] gif = OPENED.get(handle);
        Bitmap image = gif == null ? null : BitmapFactory.decodeByteArray(gif, 0, gif.length);
        if (image != null) {
            new Canvas(frame).drawBitmap(image, 0, 0, null);
        }
        return -1;
    }

    @Implementation
    protected static void free(long handle) {
        OPENED.remove(handle);
    }

    private static long open(byte[] gif) throws IOException {
        if (gif.length < 10 || gif[0] != 'G' || gif[1] != 'I' || gif[2] != 'F') {
            throw gifError("NOT_GIF_FILE");
        }
        long handle = NEXT.incrementAndGet();
        OPENED.put(handle, gif);
        return handle;
    }

    private static int unsigned16(byte[] gif, int at) {
        return gif == null ? 0 : (gif[at] & 0xff) | (gif[at + 1] & 0xff) << 8;
    }

    private static byte[] readAll(InputStream stream) throws IOException {
        ByteArrayOutputStream all = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        for (int n; (n = stream.read(chunk)) > 0; ) {
            all.write(chunk, 0, n);
        }
        return all.toByteArray();
    }

    /** The library's own error (its constructor is package-private), as the native decoder throws it. */
    private static IOException gifError(String reason) {
        try {
            Class<?> error = Class.forName("pl.droidsonroids.gif.GifError");
            int code = (Integer) error.getMethod("getErrorCode").invoke(error.getField(reason).get(null));
            Constructor<?> exception = Class.forName("pl.droidsonroids.gif.GifIOException")
                    .getDeclaredConstructor(int.class, String.class);
            exception.setAccessible(true);
            return (IOException) exception.newInstance(code, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
