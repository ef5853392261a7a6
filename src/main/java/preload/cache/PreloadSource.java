/*
 * Empty marker interface that SourceData implements alongside OfflineResource.
 */
package preload.cache;

public interface PreloadSource {
}
