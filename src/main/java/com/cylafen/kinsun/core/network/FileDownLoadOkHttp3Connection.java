/*
 * Adapts an OkHttp client to FileDownloader's connection interface. FileDownloader sets headers
 * and the method on the builder, calls execute, reads the status, headers and body stream, and
 * then calls ending. The Request is built from the builder when first needed and then kept, so
 * headers and the method must be set before execute or getRequestHeaderFields. Creator builds one
 * OkHttpClient from a builder on the first create.
 */
package com.cylafen.kinsun.core.network;

import com.liulishuo.filedownloader.connection.FileDownloadConnection;
import com.liulishuo.filedownloader.util.FileDownloadHelper;

import java.io.IOException;
import java.io.InputStream;
import java.net.ProtocolException;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * FileDownloader connection over OkHttp, so downloads use the client the application builds (with
 * its SSL settings).
 */
public class FileDownLoadOkHttp3Connection implements FileDownloadConnection {
    private final OkHttpClient client;
    private final Request.Builder requestBuilder;
    private Request request;
    private Response response;

    public FileDownLoadOkHttp3Connection(String url, OkHttpClient client) {
        this.client = client;
        this.requestBuilder = new Request.Builder().url(url);
    }

    @Override
    public void addHeader(String name, String value) {
        requestBuilder.addHeader(name, value);
    }

    /**
     * Returns false, so any resume range reaches the request only as headers FileDownloader adds
     * through addHeader.
     */
    @Override
    public boolean dispatchAddResumeOffset(String etag, long offset) {
        return false;
    }

    @Override
    public InputStream getInputStream() throws IOException {
        // The response exists only between execute and ending.
        if (response == null) {
            throw new IOException("Please invoke #execute first!");
        }
        ResponseBody body = response.body();
        if (body == null) {
            throw new IOException("No body found on response!");
        }
        return body.byteStream();
    }

    @Override
    public Map<String, List<String>> getRequestHeaderFields() {
        if (request == null) {
            request = requestBuilder.build();
        }
        return request.headers().toMultimap();
    }

    @Override
    public Map<String, List<String>> getResponseHeaderFields() {
        // Returns null before execute instead of throwing, unlike getResponseCode.
        return response == null ? null : response.headers().toMultimap();
    }

    @Override
    public String getResponseHeaderField(String name) {
        return response == null ? null : response.header(name);
    }

    @Override
    public boolean setRequestMethod(String method) throws ProtocolException {
        // A null body works for GET and HEAD. OkHttp rejects a method that requires a body, such
        // as POST.
        requestBuilder.method(method, null);
        return true;
    }

    @Override
    public void execute() throws IOException {
        if (request == null) {
            request = requestBuilder.build();
        }
        // Blocks the calling thread until the response headers arrive. The body is read later
        // through getInputStream.
        response = client.newCall(request).execute();
    }

    @Override
    public int getResponseCode() throws IOException {
        if (response == null) {
            throw new IllegalStateException("Please invoke #execute first!");
        }
        return response.code();
    }

    @Override
    public void ending() {
        // Closing the body frees the connection. Clearing both fields lets this object build and
        // execute a fresh request.
        if (response != null && response.body() != null) {
            response.body().close();
        }
        request = null;
        response = null;
    }

    /**
     * Builds the client once from the given builder; every download shares it.
     */
    public static class Creator implements FileDownloadHelper.ConnectionCreator {
        private final OkHttpClient.Builder builder;
        private OkHttpClient client;

        public Creator(OkHttpClient.Builder builder) {
            this.builder = builder;
        }

        @Override
        public FileDownloadConnection create(String url) throws IOException {
            // Double-checked on the class lock so concurrent creates build only one client. A null
            // builder falls back to a default client.
            if (client == null) {
                synchronized (Creator.class) {
                    if (client == null) {
                        client = builder != null ? builder.build() : new OkHttpClient();
                    }
                }
            }
            // Each URL gets a new connection object, but all of them share the same client.
            return new FileDownLoadOkHttp3Connection(url, client);
        }
    }
}
