package com.welsato.h.bookmark.proto;

import f.b.e0.p.e;

import java.io.Serializable;

/**
 * One subject of the bookmark tabs with the number of bookmarked items in it.
 */
public final class PB_Bookmark$BookmarkSubjectContent implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1)
    public long id;
    @e(id = 2)
    public long itemCount;
}
