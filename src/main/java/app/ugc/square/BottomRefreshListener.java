/*
 * Handles a pull-to-refresh on the square by logging it as a "bottom" refresh, clearing the
 * fragment's refreshing flag and asking the view model to reload the first page of questions and
 * the banners.
 */
package app.ugc.square;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public final class BottomRefreshListener implements OnRefreshListener {
    public final UgcSquareFragment fragment;

    public BottomRefreshListener(UgcSquareFragment ugcSquareFragment) {
        this.fragment = ugcSquareFragment;
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        // The bottom refresh is logged only when refreshing is false. Clearing the flag
        // afterwards means later refreshes are always logged.
        if (!this.fragment.refreshing) {
            this.fragment.logRefresh("bottom");
        }
        UgcSquareFragment ugcSquareFragment = this.fragment;
        ugcSquareFragment.refreshing = false;
        UgcSquareViewModel ugcSquareViewModel = ugcSquareFragment.viewModel;
        if (ugcSquareViewModel != null) {
            // Passing true marks the load as a refresh, so no LOADING state is posted, and paging
            // restarts from a blank cursor.
            ugcSquareViewModel.loadQuestions(true);
        }
        UgcSquareViewModel ugcSquareViewModel2 = this.fragment.viewModel;
        if (ugcSquareViewModel2 != null) {
            // Banners reload on their own request, independent of the question result.
            ugcSquareViewModel2.loadBanners();
        }
    }
}
