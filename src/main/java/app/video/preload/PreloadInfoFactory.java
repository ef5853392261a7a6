/*
 * Supplies the PreloadInfo for a given integer index, per implementation.
 */
package app.video.preload;

public interface PreloadInfoFactory {
    public PreloadInfo createPreloadInfo(int index);
}
