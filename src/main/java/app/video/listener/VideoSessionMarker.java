package app.video.listener;

/**
 * Marker interface with no methods; VideoPlayPresenter implements it.
 */
public interface VideoSessionMarker {
}
