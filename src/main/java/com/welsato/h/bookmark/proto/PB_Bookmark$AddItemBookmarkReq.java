package com.welsato.h.bookmark.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Adds items to the user's bookmarks in a scene (PB_Bookmark$SceneType value).
 */
public final class PB_Bookmark$AddItemBookmarkReq implements Serializable {

    public static final long serialVersionUID = 0;
    @ProtoField(id = 1)
    public long bookmarkId;
    @ProtoField(id = 2, tag = ProtoField.Tag.REPEATED)
    public List<PB_Bookmark$BookmarkItem> items;
    @ProtoField(id = 3)
    public int scene;
    @ProtoField(id = 4)
    public int source;
    @ProtoField(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
