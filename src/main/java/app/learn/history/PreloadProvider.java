/*
 * Lets the preload controller ask which video to preload at a given adapter position.
 */
package app.learn.history;

import app.video.preload.PreloadInfo;
import app.video.preload.PreloadInfoFactory;

import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingRecyclerView;

public final class PreloadProvider implements PreloadInfoFactory {
    public final WatchHistoryFragment fragment;
    public final PagingRecyclerView recyclerView;

    public PreloadProvider(PagingRecyclerView pagingRecyclerView, WatchHistoryFragment watchHistoryFragment) {
        this.recyclerView = pagingRecyclerView;
        this.fragment = watchHistoryFragment;
    }

    @Override
    public PreloadInfo createPreloadInfo(int position) {
        // Header rows shift adapter positions, so the header count is subtracted first: position 3
        // with one header asks the view model for item 2.
        return this.fragment.viewModel.buildPreloadItem(position - this.recyclerView.getHeaderCount());
    }
}
