package com.welsato.h.bookmark.proto;

import java.io.Serializable;

/**
 * One bookmarked entry of a page; the app turns it into a bookmark entity.
 */
public final class PB_Bookmark$BookmarkContent implements Serializable {

    public static final long serialVersionUID = 0;
}
