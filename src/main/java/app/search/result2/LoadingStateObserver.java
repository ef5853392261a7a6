/*
 * Turns integer loading codes into spinner and entry-tip changes on the search result screen. Code
 * 1 shows the spinner and disables the tips' entry click, code 2 hides the spinner, releases its
 * animator and re-enables the click, and any other value, including null, does nothing. The
 * activity's hasPendingRefresh flag links the two branches so that only the first of several code
 * 1 updates starts the animation.
 */
package app.search.result2;

import android.view.View;
import androidx.lifecycle.Observer;

import app.solve.guide.popup.UgcEntryTips;

import com.fenrozo.business.solution.result.SearchResultActivity;
import com.fenrozo.common.uistandard.loading.LoadingCircleView;

public final class LoadingStateObserver<T> implements Observer {
    public final SearchResultActivity activity;

    @Override
    public void onChanged(Object obj) {
        Integer num = (Integer) obj;
        if (num != null && num.intValue() == 1) {
            LoadingCircleView loadingCircleView = this.activity.loadingCircleView;
            if (loadingCircleView != null) {
                loadingCircleView.setVisibility(View.VISIBLE);
                // While the flag is still set, repeated code 1 updates skip startAnimation, so a
                // running animation is not restarted.
                if (!this.activity.hasPendingRefresh) {
                    loadingCircleView.startAnimation();
                }
                // Set only when the spinner exists; code 2 clears it, so the next code 1 starts
                // the animation again.
                this.activity.hasPendingRefresh = true;
            }
            // pageController stays null until SolutionCountObserver creates it, so the tip step is
            // skipped before any solution count has arrived.
            UgcEntryTips ugcEntryTips = this.activity.pageController;
            if (ugcEntryTips != null) {
                ugcEntryTips.disableEntryClick();
            }
        } else if (num != null && num.intValue() == 2) {
            SearchResultActivity searchResultActivity = this.activity;
            LoadingCircleView loadingCircleView2 = searchResultActivity.loadingCircleView;
            if (loadingCircleView2 != null) {
                loadingCircleView2.setVisibility(View.GONE);
                loadingCircleView2.releaseAnimator();
                // Cleared only inside the spinner check, the same condition under which code 1
                // sets it.
                searchResultActivity.hasPendingRefresh = false;
            }
            UgcEntryTips ugcEntryTips2 = this.activity.pageController;
            if (ugcEntryTips2 != null) {
                ugcEntryTips2.enableEntryClick();
            }
        }
    }

    public LoadingStateObserver(SearchResultActivity searchResultActivity) {
        this.activity = searchResultActivity;
    }
}
