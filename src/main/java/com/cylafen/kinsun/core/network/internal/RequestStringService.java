package com.cylafen.kinsun.core.network.internal;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Requests whose answer is returned as raw text.
 */
public interface RequestStringService {
    @GET
    Observable<String> oldGet(@Url String url);

    @POST
    Observable<String> oldPost(@Url String url, @Body RequestBody body);

    @POST
    Observable<String> oldPost(@Url String url);

    /**
     * The text goes as the single form field "data".
     */
    @FormUrlEncoded
    @POST
    Observable<String> oldPostForm(@Url String url, @Field("data") String data);
}
