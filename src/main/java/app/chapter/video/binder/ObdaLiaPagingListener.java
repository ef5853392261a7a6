/*
 * Forwards paging requests from the recycler view to the view model. It asks for the next page
 * only for code 2, the same code the state observers pass when they set the footer.
 */
package app.chapter.video.binder;

import com.fenrozo.business.learn.concept.chapter.ObdaLiaActivity;
import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingRecyclerView;

public final class ObdaLiaPagingListener implements PagingRecyclerView.OnPagingListener {
    public final ObdaLiaActivity activity;

    public ObdaLiaPagingListener(ObdaLiaActivity obdaLiaActivity) {
        this.activity = obdaLiaActivity;
    }

    @Override
    public final void onPaging(PagingRecyclerView pagingRecyclerView, int code) {
        // Other codes are ignored.
        if (code == 2) {
            this.activity.viewModel.loadMore();
        }
    }
}
