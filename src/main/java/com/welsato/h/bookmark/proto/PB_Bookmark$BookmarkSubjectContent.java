package com.welsato.h.bookmark.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;

/**
 * One subject of the bookmark tabs with the number of bookmarked items in it.
 */
public final class PB_Bookmark$BookmarkSubjectContent implements Serializable {

    public static final long serialVersionUID = 0;
    @ProtoField(id = 1)
    public long id;
    @ProtoField(id = 2)
    public long itemCount;
}
