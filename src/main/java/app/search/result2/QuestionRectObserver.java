/*
 * Passes a new list of question rectangles to the cached question view's setQuestionRectFs and
 * rebuilds the activity's tabs to match the number of rectangles.
 */
package app.search.result2;

import androidx.lifecycle.Observer;

import app.homework.solve.R;

import com.fenrozo.business.solution.result.MultiQuestionSearchResultActivity;
import com.fenrozo.business.solution.widget.MultiOriginQuestionView;

import java.util.List;

public final class QuestionRectObserver<T> implements Observer {
    public final MultiQuestionSearchResultActivity activity;

    @Override
    public void onChanged(Object obj) {
        List rects = (List) obj;
        ((MultiOriginQuestionView) this.activity.findCachedViewById(R.id.v3)).setQuestionRectFs(rects);
        MultiQuestionSearchResultActivity multiQuestionSearchResultActivity = this.activity;
        // With three rectangles this calls setupTabs(3). The points observer also calls setupTabs,
        // so whichever of the two fires last sets the tab count.
        multiQuestionSearchResultActivity.setupTabs(rects.size());
    }

    public QuestionRectObserver(MultiQuestionSearchResultActivity multiQuestionSearchResultActivity) {
        this.activity = multiQuestionSearchResultActivity;
    }
}
