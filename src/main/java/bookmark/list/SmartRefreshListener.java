/*
 * Listens to every header and footer event of the refresh layout. Every callback except
 * onStateChanged only writes a debug log, while onStateChanged keeps the fragment's isRefreshing
 * flag in step with the layout's state. The fragment reference is used only for that flag.
 */
package bookmark.list;

import com.bytedance.common.utility.Logger;
import com.scwang.smart.refresh.layout.listener.OnMultiListener;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

/**
 * SmartRefreshLayout 多状态监听：记录下拉状态并输出日志。
 */
public final class SmartRefreshListener implements OnMultiListener {
    public final BookmarkListFragment fragment;

    public SmartRefreshListener(BookmarkListFragment bookmarkListFragment) {
        this.fragment = bookmarkListFragment;
    }

    public void onHeaderReleased(RefreshHeader header, int i, int i2) {
        Logger.d("BookmarkListFragment", "onHeaderReleased");
    }

    public void onHeaderStartAnimator(RefreshHeader header, int i, int i2) {
        Logger.d("BookmarkListFragment", "onHeaderStartAnimator");
    }

    public void onFooterStartAnimator(RefreshFooter footer, int i, int i2) {
        Logger.d("BookmarkListFragment", "onFooterStartAnimator");
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        Logger.d("BookmarkListFragment", "onRefresh");
    }

    public void onFooterReleased(RefreshFooter footer, int i, int i2) {
        Logger.d("BookmarkListFragment", "onFooterReleased");
    }

    public void onFooterFinish(RefreshFooter footer, boolean z) {
        Logger.d("BookmarkListFragment", "onFooterFinish");
    }

    public void onHeaderFinish(RefreshHeader header, boolean z) {
        Logger.d("BookmarkListFragment", "onHeaderFinish");
    }

    /**
     * Only logs here; page loads come through PagingListener, which calls loadNextPage.
     */
    public void onLoadMore(RefreshLayout refreshLayout) {
        Logger.d("BookmarkListFragment", "onLoadMore");
    }

    public void onHeaderMoving(RefreshHeader header, boolean z, float f, int i, int i2, int i3) {
        // Only the header's moving callback logs a value, the second of its three int arguments.
        Logger.d("BookmarkListFragment", "onHeaderMoving " + String.valueOf(i2));
    }

    public void onFooterMoving(RefreshFooter footer, boolean z, float f, int i, int i2, int i3) {
        Logger.d("BookmarkListFragment", "onFooterMoving");
    }

    /**
     * Both checks run in order: leaving None sets the flag true, and arriving at None sets it
     * false, so None to None ends false. A change between two states other than None leaves the
     * flag as it was.
     */
    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        if (oldState == RefreshState.None) {
            this.fragment.isRefreshing = true;
        }
        if (newState == RefreshState.None) {
            this.fragment.isRefreshing = false;
        }
    }
}
