/*
 * Rebuilds the subject history list whenever the view model publishes practices. Each practice
 * becomes a PracticeHistoryViewItem carrying the fragment's fromDailyQuiz flag and a
 * PracticeOpenAction. The adapter's contents are then replaced in one full update.
 */
package app.practice.history;

import com.welsato.h.model_practice.proto.Model_Practice$Practice;
import com.fenrozo.business.practice.history.PracticeHistoryViewItem;

import app.feed.presenter.UpdateType;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

public final class PracticeListObserver<T> implements Observer {
    public final SubjectHistoryFragment fragment;

    public PracticeListObserver(SubjectHistoryFragment subjectHistoryFragment) {
        this.fragment = subjectHistoryFragment;
    }

    @Override
    public void onChanged(Object o) {
        Iterable iterable = (List) o;
        List arrayList = new ArrayList<>();
        for (Model_Practice$Practice model_Practice$Practice : (Iterable<Model_Practice$Practice>) iterable) {
            arrayList.add(new PracticeHistoryViewItem(model_Practice$Practice, this.fragment.fromDailyQuiz, new PracticeOpenAction(model_Practice$Practice, this, arrayList)));
        }
        // An empty list clears the adapter, because the update replaces the contents instead of
        // appending to them.
        this.fragment.adapter.updateList(arrayList, UpdateType.FullUpdate);
    }
}
