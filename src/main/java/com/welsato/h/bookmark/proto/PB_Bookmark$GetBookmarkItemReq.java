package com.welsato.h.bookmark.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Asks for one page (offset, count) of bookmarks of a scene and subject.
 */
public final class PB_Bookmark$GetBookmarkItemReq implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1)
    public int scene;
    @e(id = 2)
    public int subjectId;
    @e(id = 3)
    public long offset;
    @e(id = 4)
    public long count;
    @e(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
