package com.welsato.h.bookmark.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;

/**
 * One item to bookmark or unbookmark: its id and PB_Bookmark$EnumItemType value.
 */
public final class PB_Bookmark$BookmarkItem implements Serializable {

    public static final long serialVersionUID = 0;
    @ProtoField(id = 1)
    public long itemId;
    @ProtoField(id = 2)
    public int itemType;
}
