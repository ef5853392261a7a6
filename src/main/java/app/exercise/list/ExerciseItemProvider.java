/*
 * Supplies preload info for a list position by subtracting the recycler view's header count from
 * the adapter position. It then asks the fragment's view model to build the item at the resulting
 * data index.
 */
package app.exercise.list;

import app.video.preload.PreloadInfo;
import app.video.preload.PreloadInfoFactory;

import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingRecyclerView;

public final class ExerciseItemProvider implements PreloadInfoFactory {
    public final PagingRecyclerView recyclerView;
    public final ExerciseListFragment fragment;

    public ExerciseItemProvider(PagingRecyclerView recyclerView, ExerciseListFragment fragment) {
        this.recyclerView = recyclerView;
        this.fragment = fragment;
    }

    @Override
    public PreloadInfo createPreloadInfo(int position) {
        // For example, with 1 header row, adapter position 3 becomes data index 2. A header
        // position gives a negative index.
        return this.fragment.getViewModel().buildPreloadItem(position - this.recyclerView.getHeaderCount());
    }
}
