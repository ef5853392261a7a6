/*
 * Holds one grade list page built at construction: type, level, items, the current selection (id
 * and name, either may be null) and the ZenriLioSource that fetches pages.
 */
package app.board.grade;

import app.selector.SelectorBase;
import app.bookcatalog.GradeTree;

import java.util.List;

public final class ZenriLioPage extends SelectorBase {
    public final int type;
    public final int level;
    public final List<GradeTree> items;
    public final Integer selectedId;
    public final String selectedName;
    public final ZenriLioSource<?> source;

    public ZenriLioPage(int type, int level, List items, Integer selectedId, String selectedName, ZenriLioSource zenriLioSource, int mask) {
        // Bit 8 of mask replaces the passed selectedId with null, and bit 16 does the same for
        // selectedName. For example, mask 24 clears both and mask 0 keeps both. Other bits are
        // ignored here.
        selectedId = (mask & 8) != 0 ? null : selectedId;
        selectedName = (mask & 16) != 0 ? null : selectedName;
        this.type = type;
        this.level = level;
        this.items = items;
        this.selectedId = selectedId;
        this.selectedName = selectedName;
        this.source = zenriLioSource;
    }

    public final List<GradeTree> getItems() {
        return this.items;
    }
}
