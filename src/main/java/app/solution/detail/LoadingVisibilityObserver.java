/*
 * Maps a Boolean to the activity's loading dialog: true shows it and false dismisses it.
 */
package app.solution.detail;

import com.fenrozo.business.solution.view.SolutionDetailActivity;
import androidx.lifecycle.Observer;

public final class LoadingVisibilityObserver<T> implements Observer<Boolean> {
    public final SolutionDetailActivity activity;

    public LoadingVisibilityObserver(SolutionDetailActivity solutionDetailActivity) {
        this.activity = solutionDetailActivity;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Boolean bool) {
        // Unboxing a null value would throw here, so the source must emit only non-null values.
        if (bool.booleanValue()) {
            this.activity.showLoadingDialog();
        } else {
            this.activity.dismissLoadingDialog();
        }
    }
}
