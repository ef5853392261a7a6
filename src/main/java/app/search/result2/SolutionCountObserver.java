/*
 * On each posted integer, makes sure the activity has entry tips, shows them using the view
 * model's camera-search flag, and stores the integer as the UGC view model's subject id. The tips
 * are built with an EntranceClickLogger and a DelayedLayoutAction, and both keep this observer so
 * that their later callbacks reach the same activity.
 */
package app.search.result2;

import androidx.lifecycle.Observer;

import app.solve.guide.popup.UgcEntryTips;

import com.fenrozo.business.solution.result.SearchResultActivity;

public final class SolutionCountObserver<T> implements Observer {
    public final SearchResultActivity activity;

    @Override
    public void onChanged(Object obj) {
        Integer solutionCount = (Integer) obj;
        SearchResultActivity searchResultActivity = this.activity;
        // The entry tips are created on the first update only.
        if (searchResultActivity.pageController == null) {
            searchResultActivity.pageController = new UgcEntryTips(new EntranceClickLogger(this), new DelayedLayoutAction(this));
        }
        SearchResultActivity searchResultActivity2 = this.activity;
        UgcEntryTips ugcEntryTips = searchResultActivity2.pageController;
        if (ugcEntryTips != null) {
            // pageController was filled in just above if it was null, so the tips are shown on
            // every update, not only the first.
            ugcEntryTips.show(searchResultActivity2, searchResultActivity2.getViewModel().isCameraSearch());
        }
        this.activity.getUgcViewModel().getSubjectId();
        // The posted integer is passed on as it is, including null.
        this.activity.getUgcViewModel().setSubjectId(solutionCount);
    }

    public SolutionCountObserver(SearchResultActivity searchResultActivity) {
        this.activity = searchResultActivity;
    }
}
