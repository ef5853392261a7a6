/*
 * Marker type for cacheFactory; getCachedSource casts any such value to SourceCache.
 */
package preload.cache;

public interface PreloadMarker {
}
