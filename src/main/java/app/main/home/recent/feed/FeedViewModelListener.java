package app.main.home.recent.feed;

import app.feed.viewmodel.RecentViewModel;
import app.home.recent.RecentChangeListener;
import app.home.recent.RecentChangeType;
import app.solution.data.WatchHistoryEntity;

import java.util.List;

/**
 * The recent-history listener a RecentViewModel registers with the cell update hub: the hub and
 * the data source read the model's current history (outer) and hand it changed lists.
 */
public abstract class FeedViewModelListener implements RecentChangeListener {
    public final RecentViewModel outer;

    public FeedViewModelListener(RecentViewModel outer) {
        this.outer = outer;
    }

    public abstract void onRecentChange(RecentChangeType type, List<WatchHistoryEntity> list);
}
