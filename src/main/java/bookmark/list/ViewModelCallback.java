/*
 * Gives the view model a TabProvider that holds the fragment; it adds no methods of its own.
 */
package bookmark.list;

import app.bookmark.list.BookmarkListViewModel;

/**
 * 注册到 ViewModel 的回调，持有所在的 Fragment。
 */
public final class ViewModelCallback implements BookmarkListViewModel.TabProvider {
    public final BookmarkListFragment fragment;

    public ViewModelCallback(BookmarkListFragment bookmarkListFragment) {
        this.fragment = bookmarkListFragment;
    }
}
