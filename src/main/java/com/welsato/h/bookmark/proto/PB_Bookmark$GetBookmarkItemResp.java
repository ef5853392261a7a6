package com.welsato.h.bookmark.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One page of bookmarks: the entries, the next offset and whether more follow.
 */
public final class PB_Bookmark$GetBookmarkItemResp implements Serializable {

    public static final long serialVersionUID = 0;
    @ProtoField(id = 1, tag = ProtoField.Tag.REPEATED)
    public List<PB_Bookmark$BookmarkContent> items;
    @ProtoField(id = 2)
    public long offset;
    @ProtoField(id = 3)
    public boolean hasMore;
    @ProtoField(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
