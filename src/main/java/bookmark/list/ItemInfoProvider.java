/*
 * Turns an adapter position into a data index by subtracting the recycler view's header count,
 * then asks the view model for that row's preload info; with 1 header, position 3 becomes index 2.
 */
package bookmark.list;

import app.video.preload.PreloadInfo;
import app.video.preload.PreloadInfoFactory;

import com.fenrozo.business.bookmark.widget.BookmarkPagingRecyclerView;

/**
 * 将列表位置减去 header 数量后，交给 ViewModel 生成预加载信息。
 */
public final class ItemInfoProvider implements PreloadInfoFactory {
    public final BookmarkPagingRecyclerView recyclerView;
    public final BookmarkListFragment fragment;

    public ItemInfoProvider(BookmarkPagingRecyclerView bookmarkPagingRecyclerView, BookmarkListFragment bookmarkListFragment) {
        this.recyclerView = bookmarkPagingRecyclerView;
        this.fragment = bookmarkListFragment;
    }

    @Override
    public PreloadInfo createPreloadInfo(int position) {
        int index = position - this.recyclerView.getHeaderCount();
        return this.fragment.getViewModel().getPreloadInfo(index);
    }
}
