/*
 * Observer that maps the hot-question fragment's LoadState to what the screen shows. Loading and
 * fail show the retry loading or retry error view, success calls the fragment's refresh, and empty
 * shows a tip with a fixed string resource.
 */
package app.search.hot;

import tracking.report.EventReporter;
import app.homework.solve.R;
import app.util.AppUtils;

import androidx.lifecycle.Observer;

public final class ContentStateObserver<T> implements Observer {
    public final TopQuestionFragment fragment;

    @Override
    public final void onChanged(Object o) {
        LoadState loadState = (LoadState) o;
        // A null state is ignored and leaves the screen unchanged.
        if (loadState != null) {
            switch (loadState) {
                case LOADING:
                    AppUtils.showRetryLoading(this.fragment, null, 1, null);
                    break;
                case FAIL:
                    AppUtils.showRetryError(this.fragment, null, 1, null);
                    return;
                case SUCCESS:
                    this.fragment.refresh();
                    return;
                case EMPTY:
                    this.fragment.showTip(EventReporter.getString(R.string.a59));
                    return;
            }
        }
    }

    public ContentStateObserver(TopQuestionFragment fragment) {
        this.fragment = fragment;
    }
}
