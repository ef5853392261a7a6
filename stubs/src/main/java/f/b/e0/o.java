/*
 * Stand-in for the maker's RPC SDK service factory (obfuscated f.b.e0.o). It creates the only API
 * the code asks it for, the settings API f.b.e0.v.a, backed by OkHttp. The RPC base URL setting
 * (system property rpc.base.url), when set, points its requests at that server.
 */
package f.b.e0;

import java.io.IOException;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Creates API implementations by interface. */
public final class o {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private o() {
    }

    /** The implementation of api; only f.b.e0.v.a is known. */
    public static <T> T a(Class<T> api) {
        if (api != f.b.e0.v.a.class) {
            throw new IllegalArgumentException("No API implementation for " + api.getName());
        }
        return api.cast(new SettingsApi());
    }

    /** GETs the URL with the params as query and answers the body as a String. */
    private static final class SettingsApi implements f.b.e0.v.a {
        @Override
        public <T> T a(String url, Map<String, String> params, Class<T> type) throws IOException {
            if (type != String.class) {
                throw new IllegalArgumentException("Only String answers are supported, not " + type.getName());
            }
            HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
            String base = System.getProperty("rpc.base.url");
            if (base != null && !base.isEmpty()) {
                HttpUrl server = HttpUrl.get(base);
                builder.scheme(server.scheme()).host(server.host()).port(server.port());
            }
            for (Map.Entry<String, String> param : params.entrySet()) {
                builder.addQueryParameter(param.getKey(), param.getValue());
            }
            try (Response response = CLIENT.newCall(new Request.Builder().url(builder.build()).build()).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " for " + url);
                }
                return type.cast(response.body().string());
            }
        }
    }
}
