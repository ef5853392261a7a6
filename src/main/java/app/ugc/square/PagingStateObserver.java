/*
 * Applies the view model's paging FeedState to the R.id.zu PagingRecyclerView: LOADING calls
 * showLoading(2), FAIL calls showError(2), and null or any other state changes nothing.
 */
package app.ugc.square;

import app.homework.solve.R;

import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingRecyclerView;
import androidx.lifecycle.Observer;

public final class PagingStateObserver<T> implements Observer {
    public final UgcSquareFragment fragment;

    public PagingStateObserver(UgcSquareFragment ugcSquareFragment) {
        this.fragment = ugcSquareFragment;
    }

    @Override
    public void onChanged(Object o) {
        FeedState feedState = (FeedState) o;
        if (feedState != null) {
            switch (feedState) {
                case LOADING:
                    ((PagingRecyclerView) this.fragment._$_findCachedViewById(R.id.zu)).showLoading(2);
                    break;
                case FAIL:
                    ((PagingRecyclerView) this.fragment._$_findCachedViewById(R.id.zu)).showError(2);
                    break;
                // SUCCESS needs no action here because new rows arrive through the question card
                // list.
                default:
                    break;
            }
        }
    }
}
