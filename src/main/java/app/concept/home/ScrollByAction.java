package app.concept.home;

import com.fenrozo.business.learn.concept.viewitem.ConceptHomeSubjectViewItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Scrolls the inner list horizontally by the item's scroll distance. It is run when the holder
 * detaches.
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
        holder.recyclerView.scrollBy(item.getSelectedIndex(), 0);
        return Unit.INSTANCE;
    }
}
