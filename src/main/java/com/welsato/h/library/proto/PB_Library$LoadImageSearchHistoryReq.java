package com.welsato.h.library.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Loads a past image search by its id (type 1).
 */
public final class PB_Library$LoadImageSearchHistoryReq implements Serializable {

    public static final long serialVersionUID = 0;
    @ProtoField(id = 1)
    public long searchId;
    @ProtoField(id = 2)
    public int type;
    @ProtoField(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
