/*
 * Reacts to a Pair of LoadState and Boolean for a DailyQuizEntryActivity. On SUCCESS both kinds
 * hide the loading view and use the Boolean to tell the paging list R.id.xl whether more pages
 * exist. Kind 0 shows LOADING and ERROR through the activity's retry views, while kind 1 shows
 * them on the paging list itself.
 */
package unnamed;

import app.homework.solve.R;

import com.fenrozo.business.practice.dailyquiz.DailyQuizEntryActivity;
import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingRecyclerView;
import androidx.lifecycle.Observer;
import kotlin.Pair;
import app.practice.dailyquiz.LoadState;
import app.util.AppUtils;

public final class DailyQuizStatusObserver<T> implements Observer {
    /**
     * 0 or 1 selects the branch; any other value throws NullPointerException on the first change.
     */
    public final int kind;
    public final Object activity;

    public DailyQuizStatusObserver(int i, Object obj) {
        this.kind = i;
        this.activity = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            // The cast and switch need a non-null Pair whose first item is a non-null LoadState; a
            // null state makes the enum switch throw NullPointerException.
            Pair pair = (Pair) obj;
            LoadState status = (LoadState) pair.getFirst();
            switch (status) {
                case SUCCESS:
                    ((DailyQuizEntryActivity) this.activity).hideLoading();
                    // The second item is unboxed, so it must be a non-null Boolean; true shows
                    // has-more and false shows no-more.
                    if ((Boolean) pair.getSecond()) {
                        ((PagingRecyclerView) ((DailyQuizEntryActivity) this.activity)._$_findCachedViewById(R.id.xl)).showHasMore(2);
                    } else {
                        ((PagingRecyclerView) ((DailyQuizEntryActivity) this.activity)._$_findCachedViewById(R.id.xl)).showNoMore(2);
                    }
                    break;
                case LOADING:
                    ((PagingRecyclerView) ((DailyQuizEntryActivity) this.activity)._$_findCachedViewById(R.id.xl)).showLoading(2);
                    break;
                case ERROR:
                    ((PagingRecyclerView) ((DailyQuizEntryActivity) this.activity)._$_findCachedViewById(R.id.xl)).showError(2);
                    break;
                // Any other LoadState value changes nothing.
                default:
                    break;
            }
        } else {
            Pair pair2 = (Pair) obj;
            LoadState status2 = (LoadState) pair2.getFirst();
            switch (status2) {
                case SUCCESS:
                    ((DailyQuizEntryActivity) this.activity).hideLoading();
                    if ((Boolean) pair2.getSecond()) {
                        ((PagingRecyclerView) ((DailyQuizEntryActivity) this.activity)._$_findCachedViewById(R.id.xl)).showHasMore(2);
                    } else {
                        ((PagingRecyclerView) ((DailyQuizEntryActivity) this.activity)._$_findCachedViewById(R.id.xl)).showNoMore(2);
                    }
                    break;
                case LOADING:
                    // Kind 0 uses the activity-wide retry loading view rather than the list's own
                    // state.
                    AppUtils.showRetryLoading((DailyQuizEntryActivity) this.activity, null, 1, null);
                    break;
                case ERROR:
                    AppUtils.showRetryError((DailyQuizEntryActivity) this.activity, null, 1, null);
                    break;
                default:
                    break;
            }
        }
    }
}
