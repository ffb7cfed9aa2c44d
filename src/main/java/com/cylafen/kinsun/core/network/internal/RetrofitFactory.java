/*
 * Lazily creates one Retrofit setup per process. It uses an OkHttpClient with 20-second connect,
 * read and write timeouts, a Gson converter and an RxJava2 call adapter. getServer builds
 * RequestService proxies from it. The Context passed on first use is kept as its application
 * context, and later contexts are ignored.
 */
package com.cylafen.kinsun.core.network.internal;

import android.content.Context;

import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitFactory {
    private static RetrofitFactory instance;
    /**
     * 20_000 ms is 20 seconds, applied to each of the three timeouts.
     */
    private final int connectTimeout = 20_000;
    private final int readTimeout = 20_000;
    private final int writeTimeout = 20_000;
    OkHttpClient client;
    GsonConverterFactory factory = GsonConverterFactory.create(new GsonBuilder().create());
    private Retrofit mRetrofit = null;
    private Context mCntext;

    private RetrofitFactory(Context mCntext) {
        // Keeping the application context stops the singleton from holding an Activity.
        this.mCntext = mCntext.getApplicationContext();
        init();
    }

    public static RetrofitFactory getInstance(Context context) {
        if (instance == null) {
            instance = new RetrofitFactory(context);
        }
        return instance;
    }

    private void init() {
        resetApp();
    }

    private void resetApp() {
        // The client is built once; a later resetApp reuses it and rebuilds only the Retrofit
        // instance.
        if (client == null){
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                    .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                    .writeTimeout(writeTimeout, TimeUnit.MILLISECONDS);
            client = builder.build();
        }

        mRetrofit = new Retrofit.Builder()
                .client(client)
                .addConverterFactory(factory)
                .baseUrl("http://service.example")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public RequestService getServer() {
        // Each call creates a new proxy over the same Retrofit and client.
        return mRetrofit.create(RequestService.class);
    }
}
