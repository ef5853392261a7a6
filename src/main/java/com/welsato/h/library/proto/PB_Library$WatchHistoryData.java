package com.welsato.h.library.proto;

import com.welsato.h.model_formula.proto.Model_Formula$FormulaData;
import com.welsato.h.model_item.proto.Model_Item$Item;

import f.b.e0.p.e;

import java.io.Serializable;

/**
 * One watch-history record; the app turns it into a watch-history entity. type is the record's
 * kind (1 and 6 an image search with its searchId, image and item, 2 and 4 a book item, 3 a
 * formula solution), timestamp is in microseconds and pageCount the pages of a page search.
 */
public final class PB_Library$WatchHistoryData implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1)
    public int type;
    @e(id = 2)
    public long itemId;
    @e(id = 3)
    public long timestamp;
    @e(id = 4)
    public long searchId;
    @e(id = 5)
    public String image;
    @e(id = 6)
    public Model_Item$Item item;
    @e(id = 7)
    public Model_Formula$FormulaData formula;
    @e(id = 8)
    public int pageCount;
}
