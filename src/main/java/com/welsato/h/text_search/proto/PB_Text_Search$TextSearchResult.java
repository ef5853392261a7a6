package com.welsato.h.text_search.proto;

import f.b.e0.p.e;

import java.io.Serializable;

/**
 * A solution found by a text search.
 */
public final class PB_Text_Search$TextSearchResult implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1)
    public PB_Text_Search$ItemResult itemResult;
}
