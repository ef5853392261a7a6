/*
 * Placeholder contract: show places a view into a given FrameLayout with a TrackHandler, and hide
 * hides it.
 */
package app.ugc.me.emptyview;

import android.widget.FrameLayout;

import tracking.page.TrackHandler;

public interface EmptyView {
    void hide();

    void show(FrameLayout frameLayout, TrackHandler trackHandler);
}
