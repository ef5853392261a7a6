package app.integration;

import android.net.Uri;
import android.text.TextUtils;

import app.net.http.HttpConfig;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * URL settings of the app's requests.
 */
public final class UrlConfig {
    private UrlConfig() {
    }

    /** Rewrites a URL whose host has a replacement in hostMap; other URLs stay as they are. */
    public static final class RewriteRule implements HttpConfig.UrlRewriter {
        public final Map<String, String> hostMap = new ConcurrentHashMap<>();

        @Override
        public String rewrite(String url, boolean addCommonParams) {
            if (TextUtils.isEmpty(url)) {
                return url;
            }
            Uri uri = Uri.parse(url);
            String host = uri.getHost();
            String replacement = host != null ? hostMap.get(host) : null;
            if (replacement == null) {
                return url;
            }
            return uri.buildUpon().authority(replacement).build().toString();
        }
    }
}
