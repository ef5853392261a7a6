/*
 * Click callback for a publisher row. It ignores the clicked view and runs the item's optional
 * onClick, then returns Unit. The holder passed to the constructor is not stored.
 */
package app.bookcollection.publisher.ui;

import android.view.View;

import com.fenrozo.business.bookcollection.publisher.viewitem.PublisherViewItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PublisherLinkClickAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final PublisherViewItem $item;

    public PublisherLinkClickAction(PublisherViewHolder publisherViewHolder, PublisherViewItem publisherViewItem) {
        // The 1 is the arity Kotlin's Lambda base class records, matching Function1's single View
        // argument.
        super(1);
        this.$item = publisherViewItem;
    }

    @Override
    public Unit invoke(View view) {
        Function0<Unit> onClick = this.$item.getOnClick();
        // An item with no onClick makes the click a no-op.
        if (onClick != null) {
            onClick.invoke();
        }
        return Unit.INSTANCE;
    }
}
