package tracking.page;

/**
 * Declares no methods.
 */
public interface TrackableMarker {
}
