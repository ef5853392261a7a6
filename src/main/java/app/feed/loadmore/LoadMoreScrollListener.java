/*
 * Watches a paging list and reports when it comes to rest at its top or bottom edge. onScrolled
 * stores the first and last visible adapter positions in fields. onScrollStateChanged reads those
 * fields once the list turns idle and calls the adapter's onScrollEdgeReached with 1 for the top
 * and 2 for the bottom.
 */
package app.feed.loadmore;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingRecyclerView;

public class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

    public PagingWrapperAdapter adapter;
    public int lastVisible;
    public int firstVisible;
    public int[] firstPositions;
    public int[] lastPositions;

    public LoadMoreScrollListener(PagingWrapperAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Needs at least one entry. For [3, 5, 4] the minimum is 3 and the maximum is 5.
     */
    public final int findExtremePosition(int[] positions, boolean min) {
        int extreme = positions[0];
        for (int i : positions) {
            if ((min && i < extreme) || (!min && i > extreme)) {
                extreme = i;
            }
        }
        return extreme;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (null == lm) {
            return;
        }
        // Checks only that some views are attached. The item count includes the header and footer
        // rows.
        int totalItems = lm.getChildCount();
        int totalInnerItems = lm.getItemCount();

        if (totalItems > 0 && newState == RecyclerView.SCROLL_STATE_IDLE) {
            PagingRecyclerView pagingView = (PagingRecyclerView) recyclerView;
            if (null != adapter) {
                // Both fields start at 0, so an idle event before any scroll also counts as
                // reaching the top.
                if (firstVisible <= 0) {
                    adapter.onScrollEdgeReached(pagingView, 1);
                }
                // With 20 data rows and a footer the count is 21, so a last visible position of 20
                // means the footer is showing.
                if (lastVisible >= (totalInnerItems - 1)) {
                    adapter.onScrollEdgeReached(pagingView, 2);
                }
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        RecyclerView.LayoutManager lm = view.getLayoutManager();
        if (lm instanceof LinearLayoutManager) {
            LinearLayoutManager linear = (LinearLayoutManager) lm;
            lastVisible = linear.findLastVisibleItemPosition();
            firstVisible = linear.findFirstVisibleItemPosition();
        } else if (lm instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggered = (StaggeredGridLayoutManager) lm;
            if (null == firstPositions) {
                firstPositions = new int[staggered.getSpanCount()];
            }
            if (null == lastPositions) {
                lastPositions = new int[staggered.getSpanCount()];
            }
            staggered.findFirstVisibleItemPositions(firstPositions);
            staggered.findLastVisibleItemPositions(lastPositions);
            // Across all columns, the smallest first position and the largest last position give
            // the visible range.
            firstVisible = findExtremePosition(firstPositions, true);
            lastVisible = findExtremePosition(lastPositions, false);
        }
    }
}
