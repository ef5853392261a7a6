/*
 * Maps each load state from the view model onto the fragment's status display. Empty shows tip
 * text n6, error shows the retry error, success refreshes the fragment, and loading shows the
 * retry loading view.
 */
package app.feed.ui;

import app.base.BaseApplication;
import app.homework.solve.R;
import app.util.AppUtils;

import androidx.lifecycle.Observer;

import library.booklist.ui.LoadState;

public final class PageStateObserver<T> implements Observer {
    public final FeedFragment fragment;

    public PageStateObserver(FeedFragment feedFragment) {
        this.fragment = feedFragment;
    }

    @Override
    public void onChanged(Object o) {
        LoadState loadState = (LoadState) o;
        // A null state is ignored, and any state not listed falls to the default and changes
        // nothing.
        if (loadState != null) {
            switch (loadState) {
                case EMPTY:
                    this.fragment.showTip(BaseApplication.Companion.getInstance().getResources().getString(R.string.n6));
                    break;
                case ERROR:
                    AppUtils.showRetryError(this.fragment, null, 1, null);
                    break;
                case SUCCESS:
                    this.fragment.refresh();
                    break;
                case LOADING:
                    AppUtils.showRetryLoading(this.fragment, null, 1, null);
                    break;
                default:
                    break;
            }
        }
    }
}
