package app.practice.dailyquiz;

import com.fenrozo.business.practice.dailyquiz.DailyQuizEntryActivity;
import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingRecyclerView;

/**
 * Turns paging state changes into page requests. Every other state is ignored.
 */
public final class DailyQuizLoadMoreListener implements PagingRecyclerView.OnPagingListener {
    public final DailyQuizEntryActivity activity;

    public DailyQuizLoadMoreListener(DailyQuizEntryActivity dailyQuizEntryActivity) {
        this.activity = dailyQuizEntryActivity;
    }

    @Override
    public final void onPaging(PagingRecyclerView pagingRecyclerView, int direction) {
        // Direction 2 (the bottom row) asks for the next page
        if (direction == 2) {
            // Nothing happens without a presenter. Each direction-2 callback starts another request.
            DailyQuizViewModel dailyQuizViewModel = this.activity.presenter;
            if (dailyQuizViewModel != null) {
                dailyQuizViewModel.loadMore();
            }
        }
    }
}
