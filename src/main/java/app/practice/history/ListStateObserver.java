/*
 * Reacts to the full-list refresh state of a SubjectHistoryFragment's view model. It switches the
 * fragment between its loading, error, empty-tip and content views and sets the paging list's
 * footer. SubjectHistoryFragment registers it on getStateLiveData, while the state of later page
 * loads arrives through PageStateObserver.
 */
package app.practice.history;

import app.base.BaseApplication;
import app.util.AppUtils;
import app.feed.loadstate.RefreshPageState;
import app.feed.loadstate.RefreshState;
import app.homework.solve.R;

import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingRecyclerView;

import androidx.lifecycle.Observer;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ListStateObserver<T> implements Observer {
    public final SubjectHistoryFragment fragment;

    public ListStateObserver(SubjectHistoryFragment subjectHistoryFragment) {
        this.fragment = subjectHistoryFragment;
    }

    @Override
    public void onChanged(Object o) {
        // Each value must be a RefreshState; page states other than the three handled below are
        // ignored.
        RefreshState refreshState = (RefreshState) o;
        RefreshPageState pageState = refreshState.pageState;
        switch (pageState) {
            case LOADING:
                AppUtils.showLoadingState(this.fragment, null, 1, null);
                break;
            case ERROR:
                AppUtils.showErrorState(this.fragment, null, 1, null);
                break;
            case SUCCESS:
                {
                    List data = refreshState.data;
                    // Only a non-null empty list counts as empty; a null list falls through and is
                    // treated like content.
                    if (data != null && data.isEmpty()) {
                        this.fragment.showTip(BaseApplication.Companion.getInstance().getString(R.string.sr));
                        break;
                    }
                    this.fragment.refresh();
                    // areEqual against TRUE makes a null hasMore behave like false, so the footer
                    // then shows no more.
                    if (Intrinsics.areEqual(refreshState.hasMore, Boolean.valueOf(true))) {
                        // The list lookup goes through the fragment's view cache and returns null
                        // once the view is destroyed, so the footer update is skipped then.
                        PagingRecyclerView pagingRecyclerView = (PagingRecyclerView) this.fragment._$_findCachedViewById(R.id.zk);
                        if (pagingRecyclerView != null) {
                            pagingRecyclerView.showHasMore(2);
                        }
                        break;
                    }
                    PagingRecyclerView pagingRecyclerView2 = (PagingRecyclerView) this.fragment._$_findCachedViewById(R.id.zk);
                    if (pagingRecyclerView2 != null) {
                        pagingRecyclerView2.showNoMore(2);
                    }
                    break;
                }
            default:
                break;
        }
    }
}
