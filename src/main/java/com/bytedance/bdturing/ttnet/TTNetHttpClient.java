/*
 * Implements HttpClient on the app's network layer. Each request converts the header map to
 * name-value pairs, gets a client for the url from CommonUtils, runs the call with execute() and
 * returns the body bytes. Only status 200 yields data. Any other status or any exception yields an
 * empty array, so callers cannot tell a failure from an empty body.
 */
package com.bytedance.bdturing.ttnet;

import app.network.Call;
import app.network.HttpResponse;
import com.sdk.http.header.NameValuePair;
import app.network.body.ResponseBody;

import app.services.ServiceLocator;

import app.turing.CommonUtils;
import app.sdk.turing.core.settings.TuringConfigHolder;
import app.turing.http.HttpClient;
import app.turing.net.ByteArrayBody;
import app.turing.net.HeaderProvider;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TTNetHttpClient implements HttpClient {

    public TTNetHttpClient() {
        // The extra SDK version header is registered with ServiceLocator only when the debug flag
        // is set at construction time.
        if (TuringConfigHolder.config.debugEnabled) {
            Map<String, String> map = new HashMap<>();
            map.put("x-vc-bdturing-sdk-version", "2.1.0.cn");
            ServiceLocator.register(new HeaderProvider(map));
        }
    }

    @Override
    public byte[] get(String url, Map<String, String> headerMap) {
        List<NameValuePair> headers = CommonUtils.toPairs(headerMap);

        Call<ResponseBody> executor;
        executor = CommonUtils.getHttpClient(url).doGet(true, url, null, headers);
        try {
            HttpResponse response = executor.execute();

            if (response.status.code == 200) {
                ResponseBody typed = (ResponseBody) response.body;
                return CommonUtils.readBytes(typed.content());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return new byte[0];
    }

    @Override
    public byte[] post(String url, Map<String, String> headerMap, byte[] data) {
        List<NameValuePair> headers =
                CommonUtils.toPairs(headerMap);

        Call<ResponseBody> executor;
        // The raw payload is wrapped as a ByteArrayBody; headers are converted the same way as in
        // get.
        ByteArrayBody request = new ByteArrayBody(data);
        executor = CommonUtils.getHttpClient(url).doPost(url, null, request, headers);
        try {
            HttpResponse response = executor.execute();

            if (response.status.code == 200) {
                ResponseBody typed = (ResponseBody) response.body;
                return CommonUtils.readBytes(typed.content());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return new byte[0];
    }
}
