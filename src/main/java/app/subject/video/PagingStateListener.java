/*
 * Paging listener on the video list that asks the view model for the next page, with the
 * activity's grade and subject, only when the list reports state 2; other states are ignored.
 */
package app.subject.video;

import com.fenrozo.business.learn.concept.subject.SubjectVideoActivity;
import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingRecyclerView;

public final class PagingStateListener implements PagingRecyclerView.OnPagingListener {
    public final SubjectVideoActivity activity;

    public PagingStateListener(SubjectVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPaging(PagingRecyclerView view, int state) {
        if (state == 2) {
            this.activity.viewModel.loadNextPage(this.activity.grade, this.activity.subjectId);
        }
    }
}
