/*
 * Delayed action posted by PagingStateHandler for the no-more footer state. When it runs, it finds
 * the fragment's paging RecyclerView and shows the no-more footer.
 */
package app.exercise.list;

import app.homework.solve.R;

import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingRecyclerView;

public final class ScrollToPageRunnable implements Runnable {
    public final PagingStateHandler handler;

    public ScrollToPageRunnable(PagingStateHandler pagingStateHandler) {
        this.handler = pagingStateHandler;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The view is resolved when the runnable runs, not when it is posted, so if the fragment
        // has no view by then nothing is shown.
        PagingRecyclerView pagingRecyclerView = (PagingRecyclerView) this.handler.fragment._$_findCachedViewById(R.id.zk);
        if (pagingRecyclerView != null) {
            pagingRecyclerView.showNoMore(2);
        }
    }
}
