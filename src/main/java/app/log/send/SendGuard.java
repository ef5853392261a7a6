package app.log.send;

import android.content.Context;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Limits analytics sending: the server's sampling and rate limit (frequency), and a per-url
 * filter that rests a url for a while after it failed.
 */
public class SendGuard {
    public final Context context;
    public final UrlFilter filter = new UrlFilter();
    public final SendFrequency frequency = new SendFrequency();

    public SendGuard(Context context) {
        this.context = context;
    }

    /**
     * Sampling and rate limit the server sets: sampleRate drops that many sends out of 10000;
     * at most limit sends go out per batch interval window starting at windowStart.
     */
    public static class SendFrequency {
        public volatile int sampleRate;
        public volatile int limit;
        public volatile int count;
        public volatile long windowStart;

        /** Takes the values a log response carries, when it carries them. */
        public void update(JSONObject response) {
            if (response == null) {
                return;
            }
            if (response.has("sample_rate")) {
                sampleRate = response.optInt("sample_rate", sampleRate);
            }
            if (response.has("limit")) {
                limit = response.optInt("limit", limit);
            }
        }
    }

    /** Rests a url for one minute after a failure; a success clears it. */
    public static class UrlFilter {
        public static final long REST_MS = 60_000L;
        public final Map<String, Long> failedAt = new ConcurrentHashMap<>();

        public void add(String url) {
            if (url != null) {
                failedAt.remove(url);
            }
        }

        public boolean allow(String url) {
            Long at = url != null ? failedAt.get(url) : null;
            return at == null || System.currentTimeMillis() - at > REST_MS;
        }

        public void onSuccess(int index, String[] urls) {
            if (urls != null && index >= 0 && index < urls.length && urls[index] != null) {
                failedAt.remove(urls[index]);
            }
        }

        public void onFailure(int index, String[] urls, Throwable error) {
            if (urls != null && index >= 0 && index < urls.length && urls[index] != null) {
                failedAt.put(urls[index], System.currentTimeMillis());
            }
        }
    }
}
