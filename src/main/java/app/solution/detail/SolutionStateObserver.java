/*
 * Maps each load state onto the activity. ERROR shows the retry error view, LOADING shows the
 * retry loading view, and SUCCESS calls refresh. A null or any other state does nothing; the null
 * check avoids the NullPointerException a switch on a null enum throws.
 */
package app.solution.detail;

import app.search.result2.LoadState;
import app.util.AppUtils;

import com.fenrozo.business.solution.view.SolutionDetailActivity;

import androidx.lifecycle.Observer;

public final class SolutionStateObserver<T> implements Observer {
    public final SolutionDetailActivity activity;

    public SolutionStateObserver(SolutionDetailActivity solutionDetailActivity) {
        this.activity = solutionDetailActivity;
    }

    @Override
    public void onChanged(Object obj) {
        LoadState loadState = (LoadState) obj;
        if (loadState != null) {
            switch (loadState) {
                case ERROR:
                    AppUtils.showRetryError(this.activity, null, 1, null);
                    break;
                case SUCCESS:
                    this.activity.refresh();
                    break;
                case LOADING:
                    AppUtils.showRetryLoading(this.activity, null, 1, null);
                    break;
                default:
                    break;
            }
        }
    }
}
