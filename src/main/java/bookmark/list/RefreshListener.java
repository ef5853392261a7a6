/*
 * Turns a pull-to-refresh gesture into a view model load with false, the counterpart to the
 * fragment's own loadData, which passes true.
 */
package bookmark.list;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 下拉刷新回调，通知 ViewModel 加载数据。
 */
public final class RefreshListener implements OnRefreshListener {
    public final BookmarkListFragment fragment;

    public RefreshListener(BookmarkListFragment bookmarkListFragment) {
        this.fragment = bookmarkListFragment;
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        this.fragment.getViewModel().loadData(false);
    }
}
