package com.welsato.h.bookmark.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Asks for one page (offset, count) of bookmarks of a scene and subject.
 */
public final class PB_Bookmark$GetBookmarkItemReq implements Serializable {

    public static final long serialVersionUID = 0;
    @ProtoField(id = 1)
    public int scene;
    @ProtoField(id = 2)
    public int subjectId;
    @ProtoField(id = 3)
    public long offset;
    @ProtoField(id = 4)
    public long count;
    @ProtoField(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
