/*
 * When the paging view reports state 2, it asks the view model for the next page and puts the
 * fragment's cached list view into loading state 2.
 */
package app.exercise.list;

import app.homework.solve.R;

import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingRecyclerView;

public final class PagingStateListener implements PagingRecyclerView.OnPagingListener {
    public final ExerciseListFragment fragment;

    public PagingStateListener(ExerciseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPaging(PagingRecyclerView view, int state) {
        if (state == 2) {
            this.fragment.getViewModel().loadPage();
            // The cached view lookup can return null. In that case the page load still runs and
            // only the loading display is skipped.
            PagingRecyclerView recyclerView = (PagingRecyclerView) this.fragment._$_findCachedViewById(R.id.zk);
            if (recyclerView != null) {
                recyclerView.showLoading(2);
            }
        }

    }
}
