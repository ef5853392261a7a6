/*
 * Maps an adapter position to preload data for the video list.
 */
package app.search.video;

import app.video.preload.PreloadInfo;
import app.video.preload.PreloadInfoFactory;
import com.fenrozo.business.search.video.SearchVideoActivity;
import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingRecyclerView;

public final class SearchVideoItemProvider implements PreloadInfoFactory {
  public final PagingRecyclerView recyclerView;
  public final SearchVideoActivity activity;

  public SearchVideoItemProvider(PagingRecyclerView recyclerView, SearchVideoActivity activity) {
    this.recyclerView = recyclerView;
    this.activity = activity;
  }

  @Override
  public PreloadInfo createPreloadInfo(int index) {
    // Adapter indexes count header rows but the view model's list does not: with one header, index
    // 3 becomes position 2, and a header's own index goes negative and gets no preload info.
    int position = index - this.recyclerView.getHeaderCount();
    return this.activity.viewModel.getPreloadItem(position);
  }
}
