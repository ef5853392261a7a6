/*
 * Maps each LoadState value to what the result activity shows: a retry-style loading view, an
 * error view, or a refresh of the content.
 */
package app.search.result2;

import androidx.lifecycle.Observer;

import app.util.AppUtils;

import com.fenrozo.business.solution.result.SearchResultActivity;

public final class LoadStateObserver<T> implements Observer<LoadState> {
    public final SearchResultActivity activity;

    public LoadStateObserver(SearchResultActivity searchResultActivity) {
        this.activity = searchResultActivity;
    }

    @Override
    public final void onChanged(LoadState loadState) {
        if (loadState != null) {
            // The dispatch goes by ordinal, not by constant: 0 is LOADING, 1 is ERROR and 2 is
            // SUCCESS. Reordering the enum would change which action runs. A null value does
            // nothing.
            int ordinal = loadState.ordinal();
            if (ordinal == 0) {
                AppUtils.showRetryLoading(this.activity, null, 1, null);
            } else if (ordinal == 1) {
                AppUtils.showRetryError(this.activity, null, 1, null);
            } else if (ordinal == 2) {
                this.activity.refresh();
            }
        }
    }
}
