/*
 * Applies the view model's first-page ContentState to the fragment. LOADING shows the retry
 * loading view, and SUCCESS finishes the pull-to-refresh as successful and refreshes the fragment.
 * FAIL finishes it unsuccessfully and shows the retry error, EMPTY finishes it unsuccessfully and
 * shows a tip, and null is ignored.
 */
package app.ugc.square;

import app.homework.solve.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.util.AppUtils;
import app.util.UiUtils;
import androidx.lifecycle.Observer;

public final class RefreshStateObserver<T> implements Observer {
    public final UgcSquareFragment fragment;

    public RefreshStateObserver(UgcSquareFragment ugcSquareFragment) {
        this.fragment = ugcSquareFragment;
    }

    @Override
    public void onChanged(Object o) {
        ContentState contentState = (ContentState) o;
        if (contentState != null) {
            switch (contentState) {
                case LOADING:
                    AppUtils.showRetryLoading(this.fragment, null, 1, null);
                    break;
                case SUCCESS:
                    ((SmartRefreshLayout) this.fragment._$_findCachedViewById(R.id.a26)).finishRefresh(true);
                    this.fragment.refresh();
                    break;
                case FAIL:
                    ((SmartRefreshLayout) this.fragment._$_findCachedViewById(R.id.a26)).finishRefresh(false);
                    AppUtils.showRetryError(this.fragment, null, 1, null);
                    break;
                case EMPTY:
                    ((SmartRefreshLayout) this.fragment._$_findCachedViewById(R.id.a26)).finishRefresh(false);
                    // The view model posts no list for EMPTY, so earlier cards remain and only the
                    // tip is added.
                    this.fragment.showTip(UiUtils.getString(R.string.a_c));
                    break;
                default:
                    break;
            }
        }
    }
}
