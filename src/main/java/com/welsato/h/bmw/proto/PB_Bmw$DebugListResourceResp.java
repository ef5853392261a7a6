package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * resourceList starts null, so callers reading it must handle a missing list.
 */
public final class PB_Bmw$DebugListResourceResp implements Serializable {
    public static final long serialVersionUID = 0L;
    @ProtoField(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
    @ProtoField(
            id = 1,
            tag = ProtoField.Tag.REPEATED
    )
    public List<Model_Bmw$Resource> resourceList;

    public PB_Bmw$DebugListResourceResp() {
    }
}
