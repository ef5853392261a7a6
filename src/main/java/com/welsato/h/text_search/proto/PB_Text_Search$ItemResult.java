/*
 * Pairs a text-search hit's matched text with its solution item; each TextSearchResult wraps one
 * of these.
 */
package com.welsato.h.text_search.proto;

import com.welsato.h.model_item.proto.Model_Item$Item;

import f.b.e0.p.e;

import java.io.Serializable;

/**
 * A found solution with the matched text.
 */
public final class PB_Text_Search$ItemResult implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1)
    public String itemContent;
    @e(id = 2)
    public Model_Item$Item item;
}
