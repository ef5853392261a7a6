/*
 * Stand-in for the offline-resource SDK's resource cache interface, under the renamed package the code uses (resource.cache.ResourceCache).
 */
package resource.cache;

import android.webkit.WebResourceResponse;

/** A cache of web resources that web views may be served from. */
public interface ResourceCache {
    /** The cached response for url, or null when it is not cached. */
    WebResourceResponse loadResponse(String url);
}
