/*
 * Passes each list from the view model's items to the fragment's adapter as a full update,
 * replacing what it showed.
 */
package app.feed.ui;

import app.feed.presenter.UpdateType;

import androidx.lifecycle.Observer;

import java.util.List;

public final class FeedListObserver<T> implements Observer {
    public final FeedFragment fragment;

    public FeedListObserver(FeedFragment feedFragment) {
        this.fragment = feedFragment;
    }

    @Override
    public void onChanged(Object o) {
        List list = (List) o;
        this.fragment.adapter.updateList(list, UpdateType.FullUpdate);
    }
}
