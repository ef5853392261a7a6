package bookmark.list;

/**
 * 下拉刷新回调，通知 ViewModel 加载数据。
 */
public final class RefreshListener implements f.n.a.a.a.d.f_2 {
    public final BookmarkListFragment fragment;

    public RefreshListener(BookmarkListFragment bookmarkListFragment) {
        this.fragment = bookmarkListFragment;
    }

    @Override
    public final void a(f.n.a.a.a.a.f_2 refreshLayout) {
        // Passes false, unlike the first load in BookmarkListFragment.loadData, which passes true.
        this.fragment.getViewModel().loadData(false);
    }
}
