/*
 * resolveKey never returns a value, because throw null raises a NullPointerException.
 */
package preload.cache;

import com.sdk.kit.preload.cache.model.CacheKeyType;

public class CacheKeyResolver {
    public String resolveKey(CacheKeyType type) {
        throw null;
    }
}
