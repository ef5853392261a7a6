/*
 * Stand-in for the maker's JS-bridge SDK config request API (com.bytedance.sdk.bridge.js.auth.ConfigRequestApi).
 */
package com.bytedance.sdk.bridge.js.auth;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.FieldMap;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.POST;

import java.util.Map;

/** Asks the bridge config host which calls, infos and events a page's client id is granted. */
public interface ConfigRequestApi {
    @FormUrlEncoded
    @POST("/config")
    Call<String> getConfig(@FieldMap Map<String, String> params);
}
