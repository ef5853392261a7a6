/*
 * Declares the three HTTP calls the RPC transport can make: GET with query parameters, POST with a
 * prepared body, and form-encoded POST with field pairs. Each method takes a sync flag, a full
 * URL, a query map, a header list and a tag object, and each returns a Call of ApiResult. The
 * client that turns the annotations into requests is outside this interface.
 */
package com.bytedance.rpc.transport.ttnet;

import com.sdk.http.Call;
import com.sdk.http.annotation.Sync;
import com.sdk.http.annotation.Rpc;
import com.sdk.http.annotation.FormUrlEncoded;
import com.sdk.http.annotation.Url;
import com.sdk.http.annotation.QueryMap;
import com.sdk.http.annotation.FieldMap;
import com.sdk.http.annotation.GET;
import com.sdk.http.annotation.Headers;
import com.sdk.http.annotation.Tag;
import com.sdk.http.annotation.POST;
import com.sdk.http.annotation.Body;
import com.sdk.http.header.NameValuePair;
import com.sdk.http.body.ApiResult;
import com.sdk.http.body.RequestBody;

import java.util.List;
import java.util.Map;

public interface RetrofitApi {
    /**
     * Only this GET marks its query map with encode = true, while post and form pass their query
     * maps without that flag.
     */
    @Rpc
    @GET
    Call<ApiResult> get(@Sync boolean sync,
                        @Url String url,
                        @QueryMap(encode = true) Map<String, String> queryMap,
                        @Headers List<NameValuePair> headers,
                        @Tag Object tag);

    @Rpc
    @POST
    Call<ApiResult> post(@Sync boolean sync,
                         @Url String url,
                         @QueryMap Map<String, String> queryMap,
                         @Body RequestBody body,
                         @Headers List<NameValuePair> headers,
                         @Tag Object tag);

    /**
     * Here the field map carries encode = true, and its entries are sent as form fields alongside
     * the query map.
     */
    @Rpc
    @FormUrlEncoded @POST
    Call<ApiResult> form(@Sync boolean sync,
                         @Url String url,
                         @QueryMap Map<String, String> queryMap,
                         @FieldMap(encode = true) Map<String, String> map,
                         @Headers List<NameValuePair> headers,
                         @Tag Object tag);
}
