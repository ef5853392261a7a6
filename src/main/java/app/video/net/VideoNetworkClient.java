package app.video.net;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The HTTP client a video engine is given for fetching video models: a plain GET over OkHttp that
 * returns the response body.
 */
public final class VideoNetworkClient {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /** GETs url and returns the body text; throws when the request fails or the status is not 2xx. */
    public String get(String url) throws IOException {
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            return body.string();
        }
    }
}
