/*
 * Click action for a video sub-item: invoking it with any argument calls the item's onClick
 * function and returns Unit.
 */
package app.search.book;

import com.fenrozo.business.search.item.SearchVideoSubViewItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SubVideoClickAction extends Lambda implements Function1 {
    public final SearchVideoSubViewItem videoItem;

    public SubVideoClickAction(SearchVideoSubViewHolder searchVideoSubViewHolder, SearchVideoSubViewItem videoItem) {
        // Arity 1, matching the single argument of Function1.
        super(1);
        this.videoItem = videoItem;
    }

    @Override
    public Object invoke(Object obj) {
        videoItem.getOnClick().invoke();
        return Unit.INSTANCE;
    }
}
