/*
 * Maps each loading state from the view model to a screen action: a retry-style loading view, a
 * refresh, a retry error view or a text tip.
 */
package app.concept.home.observer;

import app.base.BaseApplication;
import app.chapter.video.viewmodel.LoadingState;
import app.homework.solve.R;
import app.util.AppUtils;

import com.fenrozo.business.learn.concept.main.ConceptHomeActivity;

import androidx.lifecycle.Observer;

public final class LoadingStateObserver<T> implements Observer {

    public final ConceptHomeActivity activity;

    public LoadingStateObserver(ConceptHomeActivity mActivity) {
        activity = mActivity;
    }

    @Override
    public void onChanged(Object o) {
        LoadingState loadingState = (LoadingState) o;
        // A null state is ignored, so the switch never unboxes null.
        if (loadingState == null) return;

        switch (loadingState) {
            case SHOWLOAING: {
                // mask 1: the second argument takes its default value
                AppUtils.showRetryLoading(activity, null, 1, null);
                break;
            }
            case HIDELOADING_SUCCESS: {
                activity.refresh();
                break;
            }
            case HIDELOADING_FAIL: {
                // Both network errors and a non-zero error code from the view model end here.
                AppUtils.showRetryError(activity, null, 1, null);
                break;
            }
            case EMPTY: {
                // EMPTY shows string resource a_l, read from the application instance rather than
                // the activity.
                activity.showTip(BaseApplication.Companion.getInstance().getString(R.string.a_l));
                break;
            }
        }

    }
}
