/*
 * Retrofit-style interface for generic HTTP calls that return the response as a String, with the
 * full target URL supplied on each call through @Url so one instance can reach any endpoint. Every
 * method also takes a maximum response length, a list of extra headers and a flag for adding
 * common parameters. The GET sends no body, postData sends a raw TypedOutput body, and postForm
 * sends a form-encoded field map.
 */
package com.fenrozo.business.main.sdk;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.client.Header;
import com.bytedance.retrofit2.http.AddCommonParam;
import com.bytedance.retrofit2.http.FieldMap;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.HeaderList;
import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.MaxLength;
import com.bytedance.retrofit2.http.Url;
import com.bytedance.retrofit2.mime.TypedOutput;

import java.util.List;
import java.util.Map;

public interface ICommonApi {
    @GET
    Call<String> get(@MaxLength int maxLength, @Url String url, @HeaderList List<Header> headers, @AddCommonParam boolean addCommonParam);

    @POST
    Call<String> postData(@MaxLength int maxLength, @Url String url, @Body TypedOutput body, @HeaderList List<Header> headers, @AddCommonParam boolean addCommonParam);

    @FormUrlEncoded
    @POST
    Call<String> postForm(@MaxLength int maxLength, @Url String url, @FieldMap(encode = true) Map<String, String> fields, @HeaderList List<Header> headers, @AddCommonParam boolean addCommonParam);
}
