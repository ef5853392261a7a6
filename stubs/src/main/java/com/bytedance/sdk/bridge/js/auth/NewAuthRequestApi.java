/*
 * Stand-in for the maker's JS-bridge SDK auth request API (com.bytedance.sdk.bridge.js.auth.NewAuthRequestApi).
 */
package com.bytedance.sdk.bridge.js.auth;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.POST;

import com.google.gson.JsonObject;

/** Asks the bridge auth host for the bridge access rules of the app's deployment. */
public interface NewAuthRequestApi {
    @POST("/auth")
    Call<String> requesAuthInfo(@Body JsonObject body);
}
