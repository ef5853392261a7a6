/*
 * Declares a view contract that supplies a TrackHandler and receives onSubmitCapturing calls.
 */
package app.home.recent;

import app.base.ui.mvp.ViewMarker;
import tracking.page.TrackHandler;

public interface CellTracker extends ViewMarker {
    TrackHandler getTrackHandler();

    void onSubmitCapturing();
}
