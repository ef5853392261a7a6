package com.welsato.h.bookmark.proto;

import com.welsato.h.learning_in.proto.PB_Learning_In$ObdaLia;
import com.welsato.h.model_formula.proto.Model_Formula$FormulaData;
import com.welsato.h.model_item.proto.Model_Item$Item;
import com.welsato.h.model_pdf.proto.Model_PDF$PDF;

import f.b.e0.p.e;

import java.io.Serializable;

/**
 * One bookmarked entry of a page; the app turns it into a bookmark entity. itemType is a
 * PB_Bookmark$EnumItemType value (1 an item, 3 a formula solution, 4 a PDF, 5 a video) and says
 * which of item, formula, pdf and video is set; order sorts the entries, the largest first.
 */
public final class PB_Bookmark$BookmarkContent implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1)
    public int itemType;
    @e(id = 2)
    public long itemId;
    @e(id = 3)
    public int sourceType;
    @e(id = 4)
    public long order;
    @e(id = 5)
    public Model_Item$Item item;
    @e(id = 6)
    public Model_Formula$FormulaData formula;
    @e(id = 7)
    public Model_PDF$PDF pdf;
    @e(id = 8)
    public PB_Learning_In$ObdaLia video;
}
