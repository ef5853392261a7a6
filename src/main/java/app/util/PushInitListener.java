package app.util;

import android.util.Pair;

import app.base.net.RequestException;
import app.lib.net.client.PushInitExecutor;

import java.io.IOException;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The app's network client for the applog, push and feedback requests, installed at start-up in
 * place of the placeholder: posts over OkHttp with the given headers and returns the body text.
 */
public final class PushInitListener extends PushInitExecutor {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    @Override
    public String post(String url, List<Pair<String, String>> headers) throws RequestException {
        Request.Builder builder = new Request.Builder().url(url).post(RequestBody.create(null, new byte[0]));
        if (headers != null) {
            for (Pair<String, String> header : headers) {
                if (header != null && header.first != null && header.second != null) {
                    builder.addHeader(header.first, header.second);
                }
            }
        }
        try (Response response = CLIENT.newCall(builder.build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new RequestException("HTTP " + response.code() + " for " + url);
            }
            return body.string();
        } catch (IOException | IllegalArgumentException e) {
            throw new RequestException(String.valueOf(e));
        }
    }
}
