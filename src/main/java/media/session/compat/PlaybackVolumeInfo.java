/*
 * A final class built from five integer volume fields passed to its constructor.
 */
package media.session.compat;

public final class PlaybackVolumeInfo {
    public PlaybackVolumeInfo(int deviceType, int volType, int stream, int controlType, int maxVol) {
    }
}
