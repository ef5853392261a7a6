/*
 * Decides whether a URL may be served from the preload cache and, if so, looks it up. getPreload
 * rejects empty URLs and disabled lookups, checks the scheme and host against substring lists,
 * then hands a fragment-free CacheKey to PreloadUtils.getCachedSource. toWebResponse turns the
 * result into a WebView response.
 */
package preload.cache;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebResourceResponse;

import com.bytedance.common.utility.Logger;
import com.sdk.kit.preload.cache.model.OfflineResource;

import java.util.Arrays;
import java.util.List;

public class PreloadConfig {
    public boolean enabled;
    public static volatile PreloadConfig instance;
    public List<String> allowedHosts;
    public List<String> allowedSchemes = Arrays.asList ("http", "https");
    public static boolean debugEnabled = false;
    public static PreloadConfig getInstance() {
        // In debug mode an unset instance throws; otherwise a null instance is returned as it is.
        if (debugEnabled && instance == null) throw new IllegalStateException("TTPreloadConfig is null");
        if (instance == null) {
            synchronized (PreloadConfig.class) {
                PreloadConfig current = instance;
            }
        }
        return instance;
    }

    public PreloadMarker cacheFactory;

    public boolean isAllowedUrl(String url) {
        Uri uri = Uri.parse (url);
        boolean schemeAllowed = matchesAny (allowedSchemes, uri.getScheme ());
        // A null or empty host list lets any host through once the scheme passes.
        boolean noHostFilter = allowedHosts == null || allowedHosts.isEmpty ();
        if (schemeAllowed) {
            return noHostFilter || matchesAny (allowedHosts, uri.getHost ());
        } else return false;
    }

    /**
     * Matching is by substring: the scheme "https" contains "http", and the host "img.host.test"
     * matches the entry "host.test". A null or empty subject never matches.
     */
    public final boolean matchesAny (List<String> strings, String subString) {
        if (TextUtils.isEmpty (subString)) return false;
        for (String key : strings) {
            if (subString.contains (key)) return true;
        }
        return false;
    }

    public SourceData getPreload (String url) {
        if (TextUtils.isEmpty (url)) {
            if (Logger.debug()) {
                throw new RuntimeException ("implement AlogService and set sInstance first");
            }
            return null;
        }
        if (enabled) {
            if (debugEnabled) {
                Logger.d("TTPreload", "请求preload_cache===" + url);
            }
            if (isAllowedUrl (url)) {
                CacheKey key = new CacheKey (url);
                // cacheFactory has to be a SourceCache, because getCachedSource casts it.
                return PreloadUtils.getCachedSource (cacheFactory, key);
            }
        }
        return null;
    }

    public WebResourceResponse toWebResponse(OfflineResource source) {
        return PreloadUtils.toWebResource(source);
    }
}
