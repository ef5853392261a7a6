/*
 * Shows the activity's loading dialog when true is posted and dismisses it when false is posted.
 */
package app.search.result2;

import androidx.lifecycle.Observer;

import com.fenrozo.business.solution.result.SearchResultActivity;

public final class ResultVisibilityObserver<T> implements Observer {
    public final SearchResultActivity activity;

    @Override
    public void onChanged(Object obj) {
        // The Boolean is unboxed directly, so a null value is not expected.
        if (((Boolean) obj).booleanValue()) {
            this.activity.showLoadingDialog();
        } else {
            this.activity.dismissLoadingDialog();
        }
    }

    public ResultVisibilityObserver(SearchResultActivity searchResultActivity) {
        this.activity = searchResultActivity;
    }
}
