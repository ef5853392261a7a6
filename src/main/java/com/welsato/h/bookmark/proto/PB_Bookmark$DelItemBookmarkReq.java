/*
 * Request body naming a bookmark list, the entries to remove and their scene, plus the common
 * header.
 */
package com.welsato.h.bookmark.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Removes items from the user's bookmarks in a scene.
 */
public final class PB_Bookmark$DelItemBookmarkReq implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1)
    public long bookmarkId;
    @e(id = 2, tag = e.a.REPEATED)
    public List<PB_Bookmark$BookmarkItem> items;
    /**
     * A plain int rather than PB_Bookmark$SceneType, so numbers that have no enum entry still fit.
     */
    @e(id = 3)
    public int scene;
    @e(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
