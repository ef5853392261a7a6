/*
 * View contract for a solution content screen. It exposes the current fragment and tracking
 * handler, and accepts refreshes, tab moves by index and the solution items to show.
 */
package app.solution.detail;

import androidx.fragment.app.Fragment;

import app.feed.presenter.AdapterItem;
import app.base.ui.mvp.ViewMarker;
import tracking.page.TrackHandler;

import java.util.List;

public interface SolutionContentView2 extends ViewMarker {
    Fragment getCurrentFragment();

    TrackHandler getTrackHandler();

    void refreshView();

    void scrollToTab(int index);

    void selectTab(int index);

    void setSolutionItems(List<? extends AdapterItem> list);
}
