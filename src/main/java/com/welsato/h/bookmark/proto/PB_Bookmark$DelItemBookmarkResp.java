package com.welsato.h.bookmark.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Answer to PB_Bookmark$DelItemBookmarkReq.
 */
public final class PB_Bookmark$DelItemBookmarkResp implements Serializable {

    public static final long serialVersionUID = 0;
    @ProtoField(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
