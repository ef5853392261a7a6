/*
 * No-argument callback given to each SearchBookSubViewItem. It reports a tap on its textbook by
 * passing that textbook to the row item's onTextbookClick.
 */
package app.search.book;

import com.welsato.h.model_library.proto.Model_Library$Textbook;
import com.fenrozo.business.search.item.SearchBookAllViewItem;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TextbookSelectAction extends Lambda implements Function0 {
    public final Model_Library$Textbook $textbook;
    public final SearchBookAllViewItem $item;

    public TextbookSelectAction(Model_Library$Textbook model_Library$Textbook, SearchBookAllViewItem searchBookAllViewItem, ArrayList arrayList, SearchBookAllViewHolder searchBookAllViewHolder) {
        super(0);
        this.$textbook = model_Library$Textbook;
        this.$item = searchBookAllViewItem;
    }

    @Override
    public Object invoke() {
        // The item and its callback must be non-null. onBindItem creates this action only inside
        // its non-null item branch.
        this.$item.getOnTextbookClick().invoke(this.$textbook);
        return Unit.INSTANCE;
    }
}
