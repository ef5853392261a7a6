package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Bmw$GetRewardEntityReq implements Serializable {
    public static final long serialVersionUID = 0;
    @ProtoField(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
    /**
     * String id, null until assigned; no format is enforced here.
     */
    @ProtoField(id = 1)
    public String id;
}
