/*
 * Renders each (items, hasMore) pair, the shape posted on videoListLiveData: an empty list shows
 * the empty retry page; otherwise the adapter is replaced in full and the paging footer shows
 * whether more pages exist.
 */
package app.subject.video;

import androidx.lifecycle.Observer;

import app.homework.solve.R;

import com.fenrozo.business.learn.concept.subject.SubjectVideoActivity;
import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingRecyclerView;

import app.util.AppUtils;
import app.feed.presenter.AdapterItem;
import app.feed.presenter.UpdateType;

import java.util.List;

import kotlin.Pair;

public final class VideoListObserver<T> implements Observer<Pair<? extends List<? extends AdapterItem>, ? extends Boolean>> {
    public final SubjectVideoActivity activity;

    public VideoListObserver(SubjectVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Pair<? extends List<? extends AdapterItem>, ? extends Boolean> pair) {
        Pair<? extends List<? extends AdapterItem>, ? extends Boolean> pair2 = pair;
        // On an empty list the method returns before touching the adapter or footer, so the
        // adapter keeps whatever rows it had.
        if (((List) pair2.getFirst()).isEmpty()) {
            AppUtils.showRetryEmpty(this.activity, null, 1, null);
            return;
        }
        // FullUpdate hands over the whole list each time, which matches the view model posting its
        // complete videoItems after every page.
        this.activity.adapter.updateList((List) pair2.getFirst(), UpdateType.FullUpdate);
        if (((Boolean) pair2.getSecond()).booleanValue()) {
            ((PagingRecyclerView) this.activity._$_findCachedViewById(R.id.zk)).showHasMore(2);
        } else {
            ((PagingRecyclerView) this.activity._$_findCachedViewById(R.id.zk)).showNoMore(2);
        }
    }
}
