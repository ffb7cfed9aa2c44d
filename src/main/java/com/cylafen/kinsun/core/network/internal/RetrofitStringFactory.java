/*
 * Builds one Retrofit setup per process whose converter returns response bodies as plain Strings.
 * It uses an OkHttpClient with OkHttp's default settings and an RxJava2 call adapter, and creates
 * RequestStringService proxies from it.
 */
package com.cylafen.kinsun.core.network.internal;

import android.content.Context;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetrofitStringFactory {
    private static RetrofitStringFactory instance;
    OkHttpClient client = new OkHttpClient();
    ScalarsConverterFactory factory = ScalarsConverterFactory.create();
    private Retrofit mRetrofit = null;
    private Context mCntext;

    private RetrofitStringFactory(Context mCntext) {
        // Stores the Context exactly as passed in, so the first caller's Context is held for the
        // life of the singleton.
        this.mCntext = mCntext;
        init();
    }

    public static RetrofitStringFactory getInstance(Context context) {
        if (instance == null) {
            instance = new RetrofitStringFactory(context);
        }
        return instance;
    }

    private void init() {
        resetApp();
    }

    private void resetApp() {

        // Relative endpoint paths in RequestStringService are resolved against this base URL.
        mRetrofit = new Retrofit.Builder()
                .client(client)
                .addConverterFactory(factory)
                .baseUrl("http://service.example/")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public RequestStringService getServer() {
        // Each call creates a new proxy; every proxy shares one client.
        return mRetrofit.create(RequestStringService.class);
    }

}
