/*
 * Passes a new list of question points to the cached question view and rebuilds the activity's
 * tabs with one tab per point, so the tab count follows the list size.
 */
package app.search.result2;

import androidx.lifecycle.Observer;

import app.homework.solve.R;

import com.fenrozo.business.solution.result.MultiQuestionSearchResultActivity;
import com.fenrozo.business.solution.widget.MultiOriginQuestionView;

import java.util.List;

public final class QuestionPointsObserver<T> implements Observer {
    public final MultiQuestionSearchResultActivity activity;

    @Override
    public void onChanged(Object obj) {
        List points = (List) obj;
        ((MultiOriginQuestionView) this.activity.findCachedViewById(R.id.v3)).setQuestionPoints(points);
        MultiQuestionSearchResultActivity multiQuestionSearchResultActivity = this.activity;
        // An empty list gives setupTabs(0); the list is used without a null check, so a non-null
        // list is expected.
        multiQuestionSearchResultActivity.setupTabs(points.size());
    }

    public QuestionPointsObserver(MultiQuestionSearchResultActivity multiQuestionSearchResultActivity) {
        this.activity = multiQuestionSearchResultActivity;
    }
}
