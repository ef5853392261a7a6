/*
 * Handles each refresh result. A failure calls stopTracking. A success with no data and hasMore
 * exactly false shows the empty state. Any other success refreshes and sets the loading state from
 * hasMore, where null counts as false. Example: empty data with hasMore null refreshes with
 * loading off.
 */
package app.home.recent2;

import java.util.Collection;

import app.home.recent.RecentRefresh;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class LoadStateObserver<T> implements Observer {
    public final RecentTabFragment fragment;

    @Override
    public void onChanged(Object o) {
        RecentRefresh recentRefresh = (RecentRefresh) o;
        boolean z = true;
        if (recentRefresh.success) {
            Collection data = recentRefresh.data;
            // z stays true only when data is null or empty and hasMore equals false.
            if (!(data == null || data.isEmpty()) || !Intrinsics.areEqual(recentRefresh.hasMore, Boolean.valueOf(false))) {
                z = false;
            }
            if (z) {
                this.fragment.showEmptyState();
                return;
            } else {
                this.fragment.refresh();
                this.fragment.setLoadingState(Boolean.TRUE.equals(recentRefresh.hasMore));
                return;
            }
        }
        this.fragment.stopTracking();
    }

    public LoadStateObserver(RecentTabFragment recentTabFragment) {
        this.fragment = recentTabFragment;
    }
}
