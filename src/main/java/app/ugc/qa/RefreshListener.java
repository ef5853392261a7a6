/*
 * Handles pull-to-refresh on the fragment's SmartRefreshLayout. It asks the view model to reload
 * with true, stores the triggering layout in the fragment, and hides the list's paging footer.
 */
package app.ugc.qa;

import app.homework.solve.R;

import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingRecyclerView;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public final class RefreshListener implements OnRefreshListener {
    public final QaTabFragment fragment;


    @Override
    public final void onRefresh(RefreshLayout pagingInfo) {

        QuestionViewModel model = fragment.viewModel;
        // A refresh gesture can arrive before onViewCreated assigns the view model; in that case
        // no load starts, but the footer is still hidden.
        if (model != null) {
            model.loadThreads(true);
        }

        fragment.pagingInfo = pagingInfo;
        ((PagingRecyclerView) fragment._$_findCachedViewById(R.id.zq)).hidePaging(2);
    }

    public RefreshListener(QaTabFragment fragment) {
        this.fragment = fragment;
    }
}
