/*
 * Runs network image downloads for the pipeline, copying the response into a pooled buffer in 16
 * KB chunks while reporting progress, throttled intermediate results and a final result to the
 * consumer. produceResults picks one of two paths from the request URI. With a secretKey query
 * parameter, the whole response is read, decrypted in memory and then fed through the same chunk
 * loop as a byte stream. Otherwise onResponse processes the network stream directly. Both paths
 * create a FetchState from the NetworkFetcher, and their callbacks report start, finish, failure
 * or cancellation to the producer listener under one producer name.
 */
package com.cylafen.kinsun.core.fresco.internal;

import android.os.SystemClock;
import android.support.annotation.Nullable;

import com.facebook.common.internal.ByteStreams;
import com.facebook.common.memory.ByteArrayPool;
import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.memory.PooledByteBufferFactory;
import com.facebook.common.memory.PooledByteBufferOutputStream;
import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.common.BytesRange;
import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.producers.Consumer;
import com.facebook.imagepipeline.producers.FetchState;
import com.facebook.imagepipeline.producers.NetworkFetchProducer;
import com.facebook.imagepipeline.producers.NetworkFetcher;
import com.facebook.imagepipeline.producers.ProducerContext;
import com.facebook.imagepipeline.producers.ProducerListener;
import com.facebook.imagepipeline.request.ImageRequest;
import com.cylafen.kinsun.core.cipher.ObedienceEncryTools;
import com.cylafen.kinsun.core.util.EncodeUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

public class FrescoNetworkFetchProducer extends NetworkFetchProducer {

    /**
     * Name reported to the listener with every start, event and finish of this producer.
     */
    static final String FRESCO_PRODUCER_NAME = "NetworkFetchProducer";
    /**
     * Minimum gap in milliseconds between two intermediate results of one fetch; see
     * maybeHandleIntermediateResult.
     */
    static final long FRESCO_TIME_BETWEEN_PARTIAL_RESULTS_MS = 100;
    /**
     * Size of the pooled scratch array that each read fills: 16 * 1024 = 16384 bytes.
     */
    private static final int FRESCO_READ_SIZE = 16 * 1024;

    /**
     * These are the same three collaborators passed to the superclass, kept here because the
     * methods below allocate buffers and drive the fetcher themselves.
     */
    private final PooledByteBufferFactory mFrescoPooledByteBufferFactory;
    private final ByteArrayPool mFrescoByteArrayPool;
    private final NetworkFetcher mFrescoNetworkFetcher;

    public FrescoNetworkFetchProducer(PooledByteBufferFactory pooledByteBufferFactory, ByteArrayPool byteArrayPool, NetworkFetcher networkFetcher) {
        super(pooledByteBufferFactory, byteArrayPool, networkFetcher);
        mFrescoPooledByteBufferFactory = pooledByteBufferFactory;
        mFrescoByteArrayPool = byteArrayPool;
        mFrescoNetworkFetcher = networkFetcher;
    }


    @Override
    public void produceResults(Consumer<EncodedImage> consumer, ProducerContext producerContext) {
        ImageRequest imageRequest = producerContext.getImageRequest();
        // getQuery() is tested for null first, and only a non-null secretKey value sends the
        // request down the decrypting path.
        if (imageRequest.getSourceUri().getQuery() != null
                && imageRequest.getSourceUri().getQueryParameter("secretKey") != null) {
            doSecretProduceResults(imageRequest, consumer, producerContext);
        } else {
            doNormalProduceResults(consumer, producerContext);
        }
    }

    /**
     * 加密图片的处理
     */
    private void doSecretProduceResults(final ImageRequest imageRequest, Consumer<EncodedImage> consumer, ProducerContext producerContext){
        try {
            final ProducerListener listener = producerContext.getListener();
            final String requestId = producerContext.getId();
            listener.onProducerStart(requestId, FRESCO_PRODUCER_NAME);
            // The fetch state ties the consumer and the context together, and every callback below
            // receives it.
            final FetchState fetchState = mFrescoNetworkFetcher.createFetchState(consumer, producerContext);
            // Only the response callback differs from the plain path; failure and cancellation go
            // to the shared handlers.
            mFrescoNetworkFetcher.fetch(fetchState, new NetworkFetcher.Callback() {
                @Override
                public void onResponse(InputStream response, int responseLength) throws IOException {
                    FrescoNetworkFetchProducer.this.onSecretResponse(imageRequest, fetchState, response, responseLength);
                }

                @Override
                public void onFailure(Throwable throwable) {
                    FrescoNetworkFetchProducer.this.onFailure(fetchState, throwable);

                }

                @Override
                public void onCancellation() {
                    FrescoNetworkFetchProducer.this.onCancellation(fetchState);

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 加密图片处理流程
     */
    private void onSecretResponse(ImageRequest imageRequest, FetchState fetchState, InputStream responseData, int responseContentLenth) throws IOException {
        // 获取图片解密Key。
        String desKeyStr = imageRequest.getSourceUri().getQueryParameter("secretKey");
        // 将图片文件进行解密。
        byte[] myData = ByteStreams.toByteArray(responseData);
        // The key string goes through ObedienceEncryTools.decode, then URL decoding, before it is
        // used to decrypt the fully buffered response.
        byte[] decryptData = ObedienceEncryTools.desDecrypt(
                EncodeUtils.urlDecode(ObedienceEncryTools.decode(desKeyStr)),
                myData
        );

        // The network length is replaced by the decrypted size, and the stream by an in-memory
        // one. Progress is therefore measured against a known total and reaches 1.0 at the end:
        // 40000 decrypted bytes read as 16384, 32768 and 40000 give 0.41, 0.82 and 1.0.
        responseContentLenth = decryptData.length;
        responseData = new ByteArrayInputStream(decryptData);
        PooledByteBufferOutputStream pooledOutputStream;
        // An empty decryption result leaves no size, so the default-sized stream is used; the loop
        // then ends on its first read and a final result with zero bytes is delivered.
        if (responseContentLenth > 0) {
            pooledOutputStream = mFrescoPooledByteBufferFactory.newOutputStream(responseContentLenth);
        } else {
            pooledOutputStream = mFrescoPooledByteBufferFactory.newOutputStream();
        }

        // The scratch array is borrowed from the pool, and the finally block returns it and closes
        // the output stream whether the loop finishes or throws.
        byte[] byteArray = mFrescoByteArrayPool.get(FRESCO_READ_SIZE);
        try {
            int length;
            // read returns -1 at the end of the stream; a zero-length read writes nothing and
            // sends no progress update.
            while ((length = responseData.read(byteArray)) >= 0) {
                if (length > 0) {
                    pooledOutputStream.write(byteArray, 0, length);
                    maybeHandleIntermediateResult(pooledOutputStream, fetchState);
                    float progress = FrescoNetworkFetchProducer.calculateProgress(pooledOutputStream.size(), responseContentLenth);
                    fetchState.getConsumer().onProgressUpdate(progress);
                }

            }

            // Completion is reported to the fetcher with the number of bytes actually written,
            // which here is the decrypted size.
            mFrescoNetworkFetcher.onFetchCompletion(fetchState, pooledOutputStream.size());
            handleFinalResult(pooledOutputStream, fetchState);
        } finally {
            mFrescoByteArrayPool.release(byteArray);
            pooledOutputStream.close();
        }

    }

    /**
     * 原始的处理流程
     */
    private void doNormalProduceResults(Consumer<EncodedImage> consumer, ProducerContext producerContext){
        final ProducerListener listener = producerContext.getListener();
        final String requestId = producerContext.getId();
        listener.onProducerStart(requestId, FRESCO_PRODUCER_NAME);
        final FetchState fetchState = mFrescoNetworkFetcher.createFetchState(consumer, producerContext);
        mFrescoNetworkFetcher.fetch(fetchState, new NetworkFetcher.Callback() {
            @Override
            public void onResponse(InputStream response, int responseLength) throws IOException {
                FrescoNetworkFetchProducer.this.onResponse(fetchState, response, responseLength);
            }

            @Override
            public void onFailure(Throwable throwable) {
                FrescoNetworkFetchProducer.this.onFailure(fetchState, throwable);

            }

            @Override
            public void onCancellation() {
                FrescoNetworkFetchProducer.this.onCancellation(fetchState);

            }
        });
    }

    /**
     * Handles a successful network fetch.
     */
    @Override
    protected void onResponse(FetchState fetchState, InputStream responseData, int responseContentLength) throws IOException {
        // A positive content length presizes the pooled stream; a zero or negative length falls
        // back to the factory's default size.
        PooledByteBufferOutputStream pooledOutputStream;
        if (responseContentLength > 0) {
            pooledOutputStream =
                    mFrescoPooledByteBufferFactory.newOutputStream(responseContentLength);
        } else {
            pooledOutputStream = mFrescoPooledByteBufferFactory.newOutputStream();
        }

        byte[] byteArray = mFrescoByteArrayPool.get(FRESCO_READ_SIZE);
        try {
            int length;
            // Each non-empty chunk is appended, may be published as an intermediate result, and
            // updates progress against the response length. calculateProgress copes with that
            // length even when it is not positive.
            while ((length = responseData.read(byteArray)) >= 0) {
                if (length > 0) {
                    pooledOutputStream.write(byteArray, 0, length);
                    maybeHandleIntermediateResult(pooledOutputStream, fetchState);
                    float progress = FrescoNetworkFetchProducer.calculateProgress(pooledOutputStream.size(), responseContentLength);
                    fetchState.getConsumer().onProgressUpdate(progress);
                }
            }
            // After the end of the stream, the fetcher is told the total byte count before the
            // final result is delivered with IS_LAST.
            mFrescoNetworkFetcher.onFetchCompletion(fetchState, pooledOutputStream.size());
            handleFinalResult(pooledOutputStream, fetchState);
        } finally {
            mFrescoByteArrayPool.release(byteArray);
            pooledOutputStream.close();
        }
    }


    /**
     * When total is positive, progress is the downloaded fraction, e.g. 50000 of 200000 bytes
     * gives 0.25. Otherwise it is 1 - e^(-downloaded/50000), so 50000 bytes give about 0.63 and
     * 150000 bytes about 0.95.
     */
    protected static float calculateProgress(int downloaded, int total) {
        if (total > 0) {
            return downloaded / (float) total;
        } else {
            // If we don't know the final size, show an indeterminate progress
            // that approaches 1 exponentially as more bytes arrive.
            return 1 - (float) Math.exp(-downloaded / 50000.0);
        }
    }

    @Override
    protected void maybeHandleIntermediateResult(
            PooledByteBufferOutputStream pooledOutputStream,
            FetchState fetchState) {
        final long nowMs = SystemClock.uptimeMillis();
        // An intermediate result is emitted only when propagation is allowed and at least 100 ms
        // have passed since the last one. With the last one at 1000 ms, a chunk at 1050 ms is
        // skipped and a chunk at 1100 ms is sent. The timestamp is stored before notifying, so the
        // next chunk is measured from this one.
        if (shouldPropagateIntermediateResults(fetchState)
                && nowMs - fetchState.getLastIntermediateResultTimeMs() >= FRESCO_TIME_BETWEEN_PARTIAL_RESULTS_MS) {
            fetchState.setLastIntermediateResultTimeMs(nowMs);
            fetchState.getListener().onProducerEvent(fetchState.getId(), FRESCO_PRODUCER_NAME, "intermediate_result");
            notifyConsumer(
                    pooledOutputStream,
                    Consumer.NO_FLAGS,
                    fetchState.getResponseBytesRange(),
                    fetchState.getConsumer());
        }
    }

    @Override
    protected void handleFinalResult(
            PooledByteBufferOutputStream pooledOutputStream,
            FetchState fetchState) {
        // The extra map may be null, because it is filled only when the listener asks for it.
        Map<String, String> extraMap = this.getExtraMap(fetchState, pooledOutputStream.size());
        fetchState.getListener()
                .onProducerFinishWithSuccess(fetchState.getId(), FRESCO_PRODUCER_NAME, extraMap);
        // IS_LAST marks this as the final result for the request, unlike the NO_FLAGS used for
        // intermediate ones.
        notifyConsumer(
                pooledOutputStream,
                Consumer.IS_LAST,
                fetchState.getResponseBytesRange(),
                fetchState.getConsumer());
    }

    private void notifyConsumer(
            final PooledByteBufferOutputStream pooledOutputStream,
            @Consumer.Status int status,
            @Nullable BytesRange responseBytesRange,
            Consumer<EncodedImage> consumer) {
        // Snapshots the bytes written so far into a pooled buffer, wraps them as an EncodedImage
        // and parses its metadata before delivery.
        CloseableReference<PooledByteBuffer> result =
                CloseableReference.of(pooledOutputStream.toByteBuffer());
        EncodedImage encodedImage = null;
        try {
            encodedImage = new EncodedImage(result);
            encodedImage.parseMetaData();
            consumer.onNewResult(encodedImage, status);
        } finally {
            // The image and the buffer reference are both closed once onNewResult returns, so a
            // consumer that needs the data later must hold its own reference. The output stream
            // itself stays open for further writes.
            EncodedImage.closeSafely(encodedImage);
            CloseableReference.closeSafely(result);
        }
    }

    /**
     * Failure and cancellation first finish the producer at the listener, with no extra map, and
     * then forward the outcome to the consumer.
     */
    private void onFailure(FetchState fetchState, Throwable e) {
        fetchState.getListener()
                .onProducerFinishWithFailure(fetchState.getId(), FRESCO_PRODUCER_NAME, e, null);
        fetchState.getConsumer().onFailure(e);
    }

    private void onCancellation(FetchState fetchState) {
        fetchState.getListener()
                .onProducerFinishWithCancellation(fetchState.getId(), FRESCO_PRODUCER_NAME, null);
        fetchState.getConsumer().onCancellation();
    }

    /**
     * Intermediate results need both progressive rendering on the request and the fetcher's
     * consent; if either says no, only the final result is delivered.
     */
    private boolean shouldPropagateIntermediateResults(FetchState fetchState) {
        final ImageRequest imageRequest = fetchState.getContext().getImageRequest();
        if (!imageRequest.getProgressiveRenderingEnabled()) {
            return false;
        }
        if (mFrescoNetworkFetcher.shouldPropagate(fetchState)) {
            return true;
        }
        return false;
    }

    /**
     * Asks the fetcher for details only when the listener requires an extra map for this request
     * id, and returns null otherwise.
     */
    private Map<String, String> getExtraMap(FetchState fetchState, int byteSize) {
        if (!fetchState.getListener().requiresExtraMap(fetchState.getId())) {
            return null;
        }
        return mFrescoNetworkFetcher.getExtraMap(fetchState, byteSize);
    }
}
