/*
 * Observer that passes each emitted list to the activity's adapter as a full update.
 */
package app.practice.dailyquiz;

import app.feed.presenter.UpdateType;

import com.fenrozo.business.practice.dailyquiz.DailyQuizEntryActivity;

import androidx.lifecycle.Observer;

import java.util.List;

public final class DailyQuizListObserver<T> implements Observer {
    public final DailyQuizEntryActivity activity;

    public DailyQuizListObserver(DailyQuizEntryActivity dailyQuizEntryActivity) {
        this.activity = dailyQuizEntryActivity;
    }

    @Override
    public void onChanged(Object obj) {
        List list = (List) obj;
        // FullUpdate is used for every emission, including ones where loadMore only appended items
        // to the same list.
        this.activity.adapter.updateList(list, UpdateType.FullUpdate);
    }
}
