/*
 * Links a PageSearchResult to its per-question ItemResult entries, each with its own outline and
 * solutions.
 */
package com.welsato.h.model_item_search.proto;

import f.b.e0.p.e;

import java.io.Serializable;
import java.util.List;

/**
 * The questions cut from a searched page.
 */
public final class Model_ItemSearch$SSImageSearchPage implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1, tag = e.a.REPEATED)
    public List<Model_ItemSearch$ItemResult> itemResult;
}
