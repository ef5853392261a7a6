package com.welsato.h.bookmark.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Asks for the subjects that hold bookmarks of a scene.
 */
public final class PB_Bookmark$GetBookMarkItemSubjectsReq implements Serializable {

    public static final long serialVersionUID = 0;
    @ProtoField(id = 1)
    public int scene;
    @ProtoField(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
