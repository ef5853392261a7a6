/*
 * Turns each (start, count) pair into a notification on the fragment's paging list adapter. A
 * positive count rebinds only that range, while a count of zero or less falls back to
 * notifyDataSetChanged. Example: (4, 3) rebinds positions 4 to 6. A null pair or a list without an
 * adapter is ignored.
 */
package app.home.recent2;

import androidx.recyclerview.widget.RecyclerView;

import app.homework.solve.R;

import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingRecyclerView;
import androidx.lifecycle.Observer;
import kotlin.Pair;

public final class AdapterRangeObserver<T> implements Observer {
    public final RecentTabFragment fragment;

    @Override
    public void onChanged(Object o) {
        Pair range = (Pair) o;
        if (range != null) {
            int start = ((Number) range.getFirst()).intValue();
            int count = ((Number) range.getSecond()).intValue();
            if (count > 0) {
                RecyclerView.Adapter adapter = ((PagingRecyclerView) this.fragment._$_findCachedViewById(R.id.ll)).getAdapter();
                if (adapter != null) {
                    adapter.notifyItemRangeChanged(start, count);
                }
            } else {
                RecyclerView.Adapter adapter2 = ((PagingRecyclerView) this.fragment._$_findCachedViewById(R.id.ll)).getAdapter();
                if (adapter2 != null) {
                    adapter2.notifyDataSetChanged();
                }
            }
        }
    }

    public AdapterRangeObserver(RecentTabFragment recentTabFragment) {
        this.fragment = recentTabFragment;
    }
}
