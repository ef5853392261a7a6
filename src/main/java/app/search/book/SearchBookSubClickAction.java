/*
 * One-argument callback that ignores its argument and runs the sub item's onClick. The item and
 * its onClick must both be non-null, since they are dereferenced directly.
 */
package app.search.book;

import com.fenrozo.business.search.item.SearchBookSubViewItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SearchBookSubClickAction extends Lambda implements Function1 {
    public final SearchBookSubViewItem $item;

    public SearchBookSubClickAction(BookSubViewHolder bookSubViewHolder, SearchBookSubViewItem searchBookSubViewItem) {
        super(1);
        this.$item = searchBookSubViewItem;
    }

    @Override
    public Object invoke(Object o1) {
        this.$item.getOnClick().invoke();
        return Unit.INSTANCE;
    }
}
