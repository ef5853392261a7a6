package app.search.book;

import com.welsato.h.model_library.proto.Model_Library$Textbook;
import com.fenrozo.business.search.item.SearchBookAllViewItem;

import java.util.ArrayList;

/**
 * Forwards a checked change, with its textbook, to onSelectedWithTextbook.
 */
public final class TextbookCheckedAction extends l2.v.c.k implements l2.v.b.l {
    public final Model_Library$Textbook $textbook;
    public final SearchBookAllViewItem $item;

    public TextbookCheckedAction(Model_Library$Textbook model_Library$Textbook, SearchBookAllViewItem searchBookAllViewItem, ArrayList arrayList, SearchBookAllViewHolder searchBookAllViewHolder) {
        super(1);
        this.$textbook = model_Library$Textbook;
        this.$item = searchBookAllViewItem;
    }

    @Override
    public Object a(Object o1) {
        // Unboxing throws on a null argument.
        boolean checked = (Boolean) o1;
        this.$item.getOnSelectedWithTextbook().a(checked, this.$textbook);
        return l2.o.a;
    }
}
