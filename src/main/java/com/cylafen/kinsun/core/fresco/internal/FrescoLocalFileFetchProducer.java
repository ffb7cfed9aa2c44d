/*
 * Serves the image pipeline's local file reads. When the request URI carries a secretKey query
 * parameter, the whole file is read into memory and decrypted with ObedienceEncryTools.desDecrypt
 * before it goes to the base class's getEncodedImage(stream, length). Otherwise the file is passed
 * on unchanged.
 */
package com.cylafen.kinsun.core.fresco.internal;

import com.facebook.common.internal.ByteStreams;
import com.facebook.common.memory.PooledByteBufferFactory;
import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.producers.LocalFileFetchProducer;
import com.facebook.imagepipeline.request.ImageRequest;
import com.cylafen.kinsun.core.cipher.ObedienceEncryTools;
import com.cylafen.kinsun.core.util.EncodeUtils;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Executor;

public class FrescoLocalFileFetchProducer extends LocalFileFetchProducer {

    public FrescoLocalFileFetchProducer(Executor executor, PooledByteBufferFactory pooledByteBufferFactory) {
        super(executor, pooledByteBufferFactory);
    }


    @Override
    protected EncodedImage getEncodedImage(ImageRequest imageRequest) throws IOException {
        if (imageRequest.getSourceUri().getQuery() == null) {
            // With no query string at all, the file is streamed as it is, and File.length() cast
            // to int is the declared size.
            return getEncodedImage(new FileInputStream(imageRequest.getSourceFile().toString()), (int) imageRequest.getSourceFile().length());
        } else {
            String desKeyStr = imageRequest.getSourceUri().getQueryParameter("secretKey");
            if (desKeyStr == null){
                // A query without secretKey takes the same plain path as having no query.
                return getEncodedImage(new FileInputStream(imageRequest.getSourceFile().toString()), (int) imageRequest.getSourceFile().length());
            } else {
                // 读取原始加密文件流。
                FileInputStream inputStream = new FileInputStream(imageRequest.getSourceFile().toString());
                // The encrypted file is buffered completely because decryption works on the full
                // byte array, not on a stream.
                byte[] myData = ByteStreams.toByteArray(inputStream);
                inputStream.close();
                // 将图片文件进行解密。
                byte[] decryptData = ObedienceEncryTools.desDecrypt(
                                        EncodeUtils.urlDecode(ObedienceEncryTools.decode(desKeyStr)),
                                        myData);
                // The size handed on is that of the decrypted bytes, which need not equal the
                // encrypted file's length.
                InputStream newImageStream = new ByteArrayInputStream(decryptData);
                // 返回解密后的图片流。
                return getEncodedImage(newImageStream, decryptData.length);
            }
        }
    }

}
