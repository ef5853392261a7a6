package bookmark.list;

import com.bytedance.common.utility.Logger;

/**
 * SmartRefreshLayout 多状态监听：记录下拉状态并输出日志。
 */
public final class SmartRefreshListener implements f.n.a.a.a.d.e {
    public final BookmarkListFragment fragment;

    public SmartRefreshListener(BookmarkListFragment bookmarkListFragment) {
        this.fragment = bookmarkListFragment;
    }

    /**
     * Every callback except the state change only logs and leaves the fragment untouched.
     */
    public void a(f.n.a.a.a.a.d header, int i, int i2) {
        Logger.d("BookmarkListFragment", "onHeaderReleased");
    }

    public void b(f.n.a.a.a.a.d header, int i, int i2) {
        Logger.d("BookmarkListFragment", "onHeaderStartAnimator");
    }

    public void b(f.n.a.a.a.a.c footer, int i, int i2) {
        Logger.d("BookmarkListFragment", "onFooterStartAnimator");
    }

    @Override
    public void a(f.n.a.a.a.a.f_2 refreshLayout) {
        Logger.d("BookmarkListFragment", "onRefresh");
    }

    public void a(f.n.a.a.a.a.c footer, int i, int i2) {
        Logger.d("BookmarkListFragment", "onFooterReleased");
    }

    public void a(f.n.a.a.a.a.c footer, boolean z) {
        Logger.d("BookmarkListFragment", "onFooterFinish");
    }

    public void a(f.n.a.a.a.a.d header, boolean z) {
        Logger.d("BookmarkListFragment", "onHeaderFinish");
    }

    public void b(f.n.a.a.a.a.f_2 refreshLayout) {
        Logger.d("BookmarkListFragment", "onLoadMore");
    }

    public void a(f.n.a.a.a.a.d header, boolean z, float f, int i, int i2, int i3) {
        // Only the third int argument is logged.
        Logger.d("BookmarkListFragment", "onHeaderMoving " + String.valueOf(i2));
    }

    public void a(f.n.a.a.a.a.c footer, boolean z, float f, int i, int i2, int i3) {
        Logger.d("BookmarkListFragment", "onFooterMoving");
    }

    @Override
    public void a(f.n.a.a.a.a.f_2 refreshLayout, f.n.a.a.a.b.b oldState, f.n.a.a.a.b.b newState) {
        // Leaving None sets the flag and reaching None clears it. Both checks run, so None to None
        // ends false, and other transitions leave the flag unchanged.
        if (oldState == f.n.a.a.a.b.b.None) {
            this.fragment.isRefreshing = true;
        }
        if (newState == f.n.a.a.a.b.b.None) {
            this.fragment.isRefreshing = false;
        }
    }
}
