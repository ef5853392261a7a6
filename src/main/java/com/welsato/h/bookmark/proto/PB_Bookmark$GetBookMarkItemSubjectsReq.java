package com.welsato.h.bookmark.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Asks for the subjects that hold bookmarks of a scene.
 */
public final class PB_Bookmark$GetBookMarkItemSubjectsReq implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1)
    public int scene;
    @e(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
