package app.main.business.solution.result;

import android.view.View;

import androidx.lifecycle.Observer;

import app.solve.guide.popup.UgcEntryTips;

import com.fenrozo.business.solution.result.SearchResultActivity;
import com.fenrozo.common.uistandard.loading.LoadingCircleView;

/**
 * Shows the search result page's loading circle while a UGC question is being submitted (state 1)
 * and hides it when that ends (state 2); the UGC entry can't be tapped in between.
 */
public final class GuideStatusObserver implements Observer<Integer> {
    public final SearchResultActivity activity;

    public GuideStatusObserver(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Integer state) {
        if (state != null && state.intValue() == 1) {
            LoadingCircleView loadingView = activity.loadingCircleView;
            if (loadingView != null) {
                loadingView.setVisibility(View.VISIBLE);
                // hasPendingRefresh keeps a second state 1 from restarting the animation.
                if (!activity.hasPendingRefresh) {
                    loadingView.startAnimation();
                }
                activity.hasPendingRefresh = true;
            }
            UgcEntryTips entry = activity.pageController;
            if (entry != null) {
                entry.disableEntryClick();
            }
        } else if (state != null && state.intValue() == 2) {
            LoadingCircleView loadingView = activity.loadingCircleView;
            if (loadingView != null) {
                loadingView.setVisibility(View.GONE);
                loadingView.releaseAnimator();
                activity.hasPendingRefresh = false;
            }
            UgcEntryTips entry = activity.pageController;
            if (entry != null) {
                entry.enableEntryClick();
            }
        }
    }
}
