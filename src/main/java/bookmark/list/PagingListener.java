/*
 * Passes paging callbacks from the recycler view to the view model, asking for the next page only
 * when the reported state is 2; any other state is ignored.
 */
package bookmark.list;

import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingRecyclerView;

/**
 * 列表分页回调：状态为 2 时让 ViewModel 加载下一页。
 */
public final class PagingListener implements PagingRecyclerView.OnPagingListener {
    public final BookmarkListFragment fragment;

    public PagingListener(BookmarkListFragment bookmarkListFragment) {
        this.fragment = bookmarkListFragment;
    }

    @Override
    public final void onPaging(PagingRecyclerView pagingRecyclerView, int state) {
        if (state == 2) {
            this.fragment.getViewModel().loadNextPage();
        }
    }
}
