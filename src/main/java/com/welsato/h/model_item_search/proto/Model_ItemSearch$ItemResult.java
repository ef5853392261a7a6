package com.welsato.h.model_item_search.proto;

import com.welsato.h.model_item.proto.Model_Item$Item;

import f.b.e0.p.e;

import java.io.Serializable;
import java.util.List;

/**
 * One question cut from a page: its id, the outline it was cut along and the solutions found for
 * it.
 */
public final class Model_ItemSearch$ItemResult implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1)
    public long searchItemId;
    @e(id = 2)
    public Model_ItemSearch$CutFrame cutFrame;
    @e(id = 3, tag = e.a.REPEATED)
    public List<Model_Item$Item> items;
}
