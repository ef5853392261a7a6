/*
 * Declares a handler for TrackEvent objects that can return another TrackHandler through
 * getNextHandler.
 */
package tracking.page;

public interface TrackHandler {

    void handleTrackEvent(TrackEvent trackEvent);

    TrackHandler getNextHandler();
}
