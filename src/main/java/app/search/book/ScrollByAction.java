package app.search.book;

import androidx.recyclerview.widget.RecyclerView;

import app.homework.solve.R;

import com.fenrozo.business.search.item.SearchBookAllViewItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Reapplies the horizontal offset that SearchBookScrollListener saved.
 */
public final class ScrollByAction extends Lambda implements Function0 {
    public final SearchBookAllViewHolder $this_apply;
    public final SearchBookAllViewItem $item;

    public ScrollByAction(SearchBookAllViewHolder searchBookAllViewHolder, SearchBookAllViewItem searchBookAllViewItem) {
        super(0);
        this.$this_apply = searchBookAllViewHolder;
        this.$item = searchBookAllViewItem;
    }

    @Override
    public Object invoke() {
        RecyclerView recyclerView = (RecyclerView) this.$this_apply.findItemView(R.id.zs);
        SearchBookAllViewItem searchBookAllViewItem = this.$item;
        // scrollBy is relative, so it scrolls by the distance from the current offset to the saved
        // one. A null item scrolls by 0.
        recyclerView.scrollBy(searchBookAllViewItem != null ? searchBookAllViewItem.getPosition() - recyclerView.computeHorizontalScrollOffset() : 0, 0);
        return Unit.INSTANCE;
    }
}
