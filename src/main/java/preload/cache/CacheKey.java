/*
 * Wraps a URL as a cache key whose equality and hash use the URL without its fragment, while
 * toString gives the full URL.
 */
package preload.cache;

import com.sdk.kit.preload.cache.model.CacheKeyType;

public class CacheKey implements CacheKeyType {
    public String url;
    public String key;
    public int hash;

    public CacheKey(String url) {
        this.url = url;
        // The key ignores everything from the last '#' on.
        this.key = this.url.contains("#") ? url.substring(0, url.lastIndexOf("#")) : url;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof CacheKey) {
            CacheKey cacheKey = (CacheKey) obj;
            return key.equals(cacheKey.key);
        } else return false;
    }

    @Override
    public int hashCode() {
        if (hash == 0)
            hash = key.hashCode();
        return hash;
    }

    @Override
    public String toString() {
        return url;
    }
}
