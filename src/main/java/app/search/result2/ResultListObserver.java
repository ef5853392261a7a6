/*
 * Keeps the result activity's fragment list in step with LiveData. Each emitted list replaces the
 * activity's fragments, and then the pager in the cached view is told to redraw. Any emission that
 * is not a List fails the cast.
 */
package app.search.result2;

import app.homework.solve.R;

import com.fenrozo.business.solution.result.MultiQuestionSearchResultActivity;
import com.fenrozo.common.uistandard.viewpager.ScrollControlViewPager;

import java.util.List;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.PagerAdapter;

public final class ResultListObserver<T> implements Observer {
    public final MultiQuestionSearchResultActivity activity;

    @Override
    public void onChanged(Object obj) {
        List list2 = (List) obj;
        this.activity.fragments = list2;
        // If the pager has no adapter yet, the refresh is skipped, but the new list is already
        // stored on the activity.
        PagerAdapter adapter = ((ScrollControlViewPager) this.activity.findViewCached(R.id.acn)).getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public ResultListObserver(MultiQuestionSearchResultActivity multiQuestionSearchResultActivity) {
        this.activity = multiQuestionSearchResultActivity;
    }
}
