/*
 * On each new homework list, hands it to the fragment's history adapter as a partial update,
 * redraws the whole list and refreshes the header time.
 */
package app.home.recent2;

import java.util.List;

import app.feed.presenter.UpdateType;
import androidx.lifecycle.Observer;

public final class HomeworkListObserver<T> implements Observer {
    public final RecentTabFragment fragment;

    @Override
    public void onChanged(Object o) {
        List list = (List) o;
        this.fragment.historyAdapter.updateList(list, UpdateType.PartUpdate);
        this.fragment.historyAdapter.notifyDataSetChanged();
        RecentTabFragment recentTabFragment = this.fragment;
        // hasLoaded makes addScrollListener run only for the first list delivered.
        if (!recentTabFragment.hasLoaded) {
            recentTabFragment.addScrollListener();
            this.fragment.hasLoaded = true;
        }
        this.fragment.updateHeaderTime();
    }

    public HomeworkListObserver(RecentTabFragment recentTabFragment) {
        this.fragment = recentTabFragment;
    }
}
