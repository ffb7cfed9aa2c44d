package com.cylafen.kinsun.core.network.internal;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Requests whose answer is the JSON envelope read into a ResponseEntity. Full addresses are passed
 * as @Url.
 */
public interface RequestService {
    @GET
    Observable<ResponseEntity> get(@Url String url);

    @GET
    Observable<ResponseEntity> getQueryMap(@Url String url, @QueryMap Map<String, String> params);

    @POST
    Observable<ResponseEntity> post(@Url String url, @Body RequestBody body);

    @POST
    Observable<ResponseEntity> post(@Url String url);

    /**
     * The text goes as the single form field "data".
     */
    @FormUrlEncoded
    @POST
    Observable<ResponseEntity> postForm(@Url String url, @Field("data") String data);
}
