/*
 * Reacts to an integer state by toggling the activity's loading spinner and the click handling of
 * the UGC entry tips. State 1 shows the spinner, starts its animation once and disables entry
 * clicks. State 2 hides the spinner, releases its animator and re-enables clicks. The activity's
 * isPending flag is shared between the two branches, so repeated 1 values without a 2 between them
 * do not restart the animation.
 */
package app.solution.detail;

import android.view.View;
import com.fenrozo.business.solution.view.SolutionDetailActivity;
import com.fenrozo.common.uistandard.loading.LoadingCircleView;
import app.solve.guide.popup.UgcEntryTips;
import androidx.lifecycle.Observer;

public final class GuideStatusObserver<T> implements Observer<Integer> {
    public final SolutionDetailActivity activity;

    public GuideStatusObserver(SolutionDetailActivity solutionDetailActivity) {
        this.activity = solutionDetailActivity;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Integer num) {
        Integer state = num;
        // A null value, or any value other than 1 or 2, leaves every view untouched.
        if (state != null && state.intValue() == 1) {
            LoadingCircleView loadingCircleView = this.activity.loadingView;
            if (loadingCircleView != null) {
                loadingCircleView.setVisibility(View.VISIBLE);
                // isPending is already true if an earlier 1 arrived with no 2 since, so the
                // running animation is kept rather than restarted.
                if (!this.activity.isPending) {
                    loadingCircleView.startAnimation();
                }
                this.activity.isPending = true;
            }
            UgcEntryTips ugcEntryTips = this.activity.ugcController;
            if (ugcEntryTips != null) {
                ugcEntryTips.disableEntryClick();
            }
        } else if (state != null && state.intValue() == 2) {
            LoadingCircleView loadingCircleView2 = this.activity.loadingView;
            if (loadingCircleView2 != null) {
                // The animator is released and isPending cleared, so the next state 1 starts the
                // animation afresh.
                loadingCircleView2.setVisibility(View.GONE);
                loadingCircleView2.releaseAnimator();
                this.activity.isPending = false;
            }
            UgcEntryTips ugcEntryTips2 = this.activity.ugcController;
            if (ugcEntryTips2 != null) {
                ugcEntryTips2.enableEntryClick();
            }
        }
    }
}
