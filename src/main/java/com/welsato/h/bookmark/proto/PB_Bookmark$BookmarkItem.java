package com.welsato.h.bookmark.proto;

import f.b.e0.p.e;

import java.io.Serializable;

/**
 * One item to bookmark or unbookmark: its id and PB_Bookmark$EnumItemType value.
 */
public final class PB_Bookmark$BookmarkItem implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1)
    public long itemId;
    @e(id = 2)
    public int itemType;
}
