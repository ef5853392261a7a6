/*
 * Adapter observer that scrolls the video list back to its first row whenever an insertion starts
 * at position 0.
 */
package app.subject.video;

import androidx.recyclerview.widget.RecyclerView;

import app.homework.solve.R;

import com.fenrozo.business.learn.concept.subject.SubjectVideoActivity;
import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingRecyclerView;

public final class ScrollToTopListener extends RecyclerView.AdapterDataObserver {
    public final SubjectVideoActivity activity;

    public ScrollToTopListener(SubjectVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        // Insertions starting at any other position leave the scroll position unchanged.
        if (positionStart == 0) {
            PagingRecyclerView videoList = (PagingRecyclerView) this.activity._$_findCachedViewById(R.id.zk);
            RecyclerView.LayoutManager layoutManager = videoList.getLayoutManager();
            // Without a layout manager there is nothing to scroll, so the call is skipped.
            if (layoutManager != null) {
                layoutManager.scrollToPosition(0);
            }
        }
    }
}
