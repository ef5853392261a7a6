package app.concept.home;

import com.fenrozo.business.learn.concept.viewitem.ConceptHomeSubjectViewItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Scrolls the inner list horizontally from its current offset back to the item's saved offset. It
 * is run when the holder attaches.
 */
public final class ScrollByAction
        extends Lambda implements Function0 {
    public final ConceptHomeSubjectViewHolder holder;
    public final ConceptHomeSubjectViewItem item;

    public ScrollByAction(ConceptHomeSubjectViewHolder holder, ConceptHomeSubjectViewItem item) {
        super(0);
        this.holder = holder;
        this.item = item;
    }

    @Override
    public Object invoke() {
        holder.recyclerView.scrollBy(item.getSelectedIndex() - holder.recyclerView.computeHorizontalScrollOffset(), 0);
        return Unit.INSTANCE;
    }
}
