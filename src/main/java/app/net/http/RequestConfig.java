package app.net.http;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds the settings a request.Request carries: the query params that Request.RequestBuilder
 * merges into the URL. A new config has none.
 */
public final class RequestConfig {
    public final Map<String, String> params = new LinkedHashMap<>();

    public Settings build() {
        return new Settings(new LinkedHashMap<>(this.params));
    }

    /**
     * The settings of one request.
     */
    public static final class Settings {
        public final Map<String, String> params;

        public Settings(Map<String, String> params) {
            this.params = params;
        }
    }
}
