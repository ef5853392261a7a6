/*
 * LiveData observer bound to a QaTabFragment, with kind choosing what it reacts to. Kind 0 turns
 * each LoadState into list UI: fragment-level retry loading or error on the first load, paging
 * states on later loads, and showing or hiding the empty view. Kind 1 sends a pending tab-show
 * report. Other kinds throw NullPointerException.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import app.homework.solve.R;
import app.ugc.me.emptyview.EmptyView;
import app.ugc.qa.LoadState;
import app.ugc.qa.QaTabFragment;
import app.util.AppUtils;

import com.bytedance.article.common.impression.ImpressionFrameLayout;
import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import tracking.page.TrackHandler;
import androidx.lifecycle.Observer;

public final class ListLoadStateObserver<T> implements Observer<T> {
  public final int kind;
  public final Object target;

  public ListLoadStateObserver(int i, Object obj) {
    this.kind = i;
    this.target = obj;
  }

  @Override
  public final void onChanged(T t) {
    // Kind 0 gets LoadState values and kind 1 gets the Long total count for the tab-show report.
    if (this.kind != 0) {
      if (this.kind != 1) {
        throw null;
      }
      // Null is allowed here because the check below skips it before unboxing. Example: 12
      // arriving with pendingRefresh true reports 12 and clears the flag, so a later 15 reports
      // nothing.
      Long l = (Long) t;
      // -1 means the count is not known yet. A report put off by pageVisibleState is sent once,
      // and afterwards pendingRefresh is cleared.
      if (l != null && l.longValue() != -1L) {
        QaTabFragment fragment = (QaTabFragment) this.target;
        if (fragment.pendingRefresh) {
          fragment.reportTabShow(l.longValue());
          ((QaTabFragment) this.target).pendingRefresh = false;
        }
      }
      return;
    }
    LoadState state = (LoadState) t;
    // A switch on a null enum throws NullPointerException, so a null state is ignored.
    if (state != null) {
      switch (state) {
        case FIRST_LOADING:
          AppUtils.showRetryLoading((QaTabFragment) this.target, null, 1, null);
          return;
        // On a reload, only the paging list under R.id.zq shows loading, with argument 2.
        case LOADING_REFRESH:
          ((PagingRecyclerView) ((QaTabFragment) this.target)._$_findCachedViewById(R.id.zq)).showLoading(2);
          return;
        // Data arrived: hide any empty view shown earlier, then run onLoadFinished.
        case SUCCESS:
          ((QaTabFragment) this.target).getTabDelegate().getEmptyViewManager().hide();
          ((QaTabFragment) this.target).onLoadFinished();
          return;
        case EMPTY:
          ((QaTabFragment) this.target).onLoadFinished();
          QaTabFragment qaTabFragment = (QaTabFragment) this.target;
          EmptyView emptyView = qaTabFragment.getTabDelegate().getEmptyViewManager();
          ImpressionFrameLayout impressionFrameLayout = (ImpressionFrameLayout) ((QaTabFragment) this.target)._$_findCachedViewById(R.id.z1);
          Fragment parentFragment = ((QaTabFragment) this.target).getParentFragment();
          // The parent fragment is passed as TrackHandler only when it implements that type;
          // otherwise null is passed.
          emptyView.show(impressionFrameLayout, (TrackHandler) (!(parentFragment instanceof TrackHandler) ? null : parentFragment));
          return;
        // Later failure: the pull-to-refresh ends marked unsuccessful, then the list shows its
        // error state and hides paging.
        case FAIL:
          ((SmartRefreshLayout) ((QaTabFragment) this.target)._$_findCachedViewById(R.id.a27)).finishRefresh(false);
          ((PagingRecyclerView) ((QaTabFragment) this.target)._$_findCachedViewById(R.id.zq)).showError(1);
          ((PagingRecyclerView) ((QaTabFragment) this.target)._$_findCachedViewById(R.id.zq)).hidePaging(2);
          return;
        case FIRST_FAIL:
          AppUtils.showRetryError((QaTabFragment) this.target, null, 1, null);
          return;
        default:
          return;
      }
    }
  }
}
