package app.camera;

/**
 * Marker interface.
 */
public interface CameraSizeMarker {
}
