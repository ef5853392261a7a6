/*
 * Callback given to each SearchBookSubViewItem. It forwards a change of checked state, together
 * with its textbook, to the row item's onSelectedWithTextbook.
 */
package app.search.book;

import com.welsato.h.model_library.proto.Model_Library$Textbook;
import com.fenrozo.business.search.item.SearchBookAllViewItem;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TextbookCheckedAction extends Lambda implements Function1 {
    public final Model_Library$Textbook $textbook;
    public final SearchBookAllViewItem $item;

    public TextbookCheckedAction(Model_Library$Textbook model_Library$Textbook, SearchBookAllViewItem searchBookAllViewItem, ArrayList arrayList, SearchBookAllViewHolder searchBookAllViewHolder) {
        super(1);
        this.$textbook = model_Library$Textbook;
        this.$item = searchBookAllViewItem;
    }

    @Override
    public Object invoke(Object o1) {
        // The argument must be a non-null Boolean, because unboxing null throws
        // NullPointerException.
        boolean checked = (Boolean) o1;
        // $item is not null-checked here; the holder creates this action only inside its non-null
        // item branch.
        this.$item.getOnSelectedWithTextbook().invoke(checked, this.$textbook);
        return Unit.INSTANCE;
    }
}
