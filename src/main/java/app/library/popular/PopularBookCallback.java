/*
 * Receives loading, error and content-list updates and supplies a track handler.
 */
package app.library.popular;

import java.util.List;

public interface PopularBookCallback {
    tracking.page.TrackHandler getTrackHandler();

    void onShowError();

    void onShowLoading();

    void onUpdateContent(List<ContentEntity> list);
}
