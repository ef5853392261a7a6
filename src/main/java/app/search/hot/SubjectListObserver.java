/*
 * Observer that hands each emitted list, unchanged, to the fragment's result adapter as a full
 * update.
 */
package app.search.hot;

import app.feed.presenter.UpdateType;

import androidx.lifecycle.Observer;

import java.util.List;

public final class SubjectListObserver<T> implements Observer {
    public final TopQuestionFragment fragment;

    @Override
    public final void onChanged(Object o) {
        List items = (List) o;
        this.fragment.resultAdapter.updateList(items, UpdateType.FullUpdate);
    }

    public SubjectListObserver(TopQuestionFragment fragment) {
        this.fragment = fragment;
    }
}
