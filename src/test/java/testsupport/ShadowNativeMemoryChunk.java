package testsupport;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for Fresco's native memory (com.facebook.imagepipeline.memory.NativeMemoryChunk over libimagepipeline.so,
 * built for Android devices only), the way Robolectric stands in for the framework's native code: Fresco keeps every
 * fetched image's bytes in such chunks before Android's decoders read them, and without the library its fetch threads
 * die on the first allocation, so no image ever loads or fails. Here a chunk is a byte array; its pointer is a key.
 * Registered for every test through robolectric.properties.
 */
@Implements(className = "com.facebook.imagepipeline.memory.NativeMemoryChunk", isInAndroidSdk = false)
public class ShadowNativeMemoryChunk {

    /** Each chunk's bytes by the pointer handed out; a pointer plus an offset points into its chunk. */
    private static final Map<Long, byte[]> CHUNKS = new ConcurrentHashMap<>();
    /** Pointers are spaced so an offset inside one chunk never reaches the next. */
    private static final long SPACING = 1L << 32;
    private static final AtomicLong NEXT = new AtomicLong();

    @Implementation
    protected static void __staticInitializer__() {
        // no native library to load
    }

    @Implementation
    protected static long nativeAllocate(int size) {
        long pointer = NEXT.incrementAndGet() * SPACING;
        CHUNKS.put(pointer, new byte[size]);
        return pointer;
    }

    @Implementation
    protected static void nativeFree(long pointer) {
        CHUNKS.remove(pointer);
    }

    @Implementation
    protected static void nativeCopyToByteArray(long from, byte[] to, int offset, int count) {
        System.arraycopy(chunk(from), (int) (from % SPACING), to, offset, count);
    }

    @Implementation
    protected static void nativeCopyFromByteArray(long to, byte[] from, int offset, int count) {
        System.arraycopy(from, offset, chunk(to), (int) (to % SPACING), count);
    }

    @Implementation
    protected static void nativeMemcpy(long to, long from, int count) {
        System.arraycopy(chunk(from), (int) (from % SPACING), chunk(to), (int) (to % SPACING), count);
    }

    @Implementation
    protected static byte nativeReadByte(long from) {
        return chunk(from)[(int) (from % SPACING)];
    }

    private static byte[] chunk(long pointer) {
        return CHUNKS.get(pointer - pointer % SPACING);
    }
}
