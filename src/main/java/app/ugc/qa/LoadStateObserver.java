/*
 * Observes the view model's hasMore value and sets the footer of the fragment's PagingRecyclerView
 * (R.id.zq) to match. When the current thread list is non-empty, it shows has-more or no-more
 * depending on the flag. When the list is null or empty, it hides paging instead. The footer
 * therefore depends on both the hasMore value and the thread list read at the moment hasMore
 * changes.
 */
package app.ugc.qa;

import androidx.lifecycle.LiveData;

import app.homework.solve.R;

import com.welsato.h.model_ssugc.proto.Model_SSUGC$UgcQuestionThread;
import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingRecyclerView;

import java.util.Collection;
import androidx.lifecycle.Observer;

public final class LoadStateObserver<T> implements Observer<T> {
    public final QuestionViewModel viewModel;
    public final QaTabFragment fragment;

    @Override
    public final void onChanged(T value) {
        // The value is unboxed directly, so the observed LiveData must carry a non-null Boolean.
        boolean hasMore = ((Boolean) value).booleanValue();
        LiveData threadData = this.viewModel.threadsLiveData;
        // Reads the thread list as a snapshot rather than observing it. A later change to the
        // threads alone does not rerun this method.
        Collection<Model_SSUGC$UgcQuestionThread> threads = (Collection) threadData.getValue();
        boolean isEmpty;
        if (threads != null) {
            if (threads.isEmpty()) {
                isEmpty = true;
            } else {
                isEmpty = false;
            }

            if (!isEmpty) {
                if (hasMore) {
                    ((PagingRecyclerView) this.fragment._$_findCachedViewById(R.id.zq)).showHasMore(2);
                    return;
                } else {
                    ((PagingRecyclerView) this.fragment._$_findCachedViewById(R.id.zq)).showNoMore(2);

                    return;
                }
            }
        }

        ((PagingRecyclerView) this.fragment._$_findCachedViewById(R.id.zq)).hidePaging(2);
    }

    public LoadStateObserver(QuestionViewModel viewModel, QaTabFragment fragment) {
        this.viewModel = viewModel;
        this.fragment = fragment;
    }
}
