/*
 * Supplies preload info for list rows by shifting the recycler view's adapter position past its
 * header rows and asking the activity's view model for that video.
 */
package app.chapter.video.binder;

import com.fenrozo.business.learn.concept.chapter.ObdaLiaActivity;
import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingRecyclerView;

import app.video.preload.PreloadInfo;
import app.video.preload.PreloadInfoFactory;

public final class ObdaLiaItemProvider implements PreloadInfoFactory {
    public final ObdaLiaActivity activity;
    public final PagingRecyclerView recyclerView;

    public ObdaLiaItemProvider(PagingRecyclerView pagingRecyclerView, ObdaLiaActivity obdaLiaActivity) {
        this.recyclerView = pagingRecyclerView;
        this.activity = obdaLiaActivity;
    }

    /**
     * Example: with 2 header rows, adapter position 5 asks for item 3, while header position 0
     * asks for -1 and gets null back.
     */
    @Override
    public PreloadInfo createPreloadInfo(int position) {
        // adapter positions include the header rows, the data list does not
        return this.activity.viewModel.getVideoItem(position - this.recyclerView.getHeaderCount());
    }
}
