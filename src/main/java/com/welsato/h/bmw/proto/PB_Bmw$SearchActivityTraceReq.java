package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Bmw$SearchActivityTraceReq implements Serializable {
    /**
     * Changing this value stops instances serialized with the previous value of 0 from
     * deserializing.
     */
    public static final long serialVersionUID = 0L;

    /**
     * BaseReq
     */
    @SerializedName(value = "BaseReq")
    @ProtoField(id = 255)
    public PB_Base$BaseReq baseReq;

    /**
     * 搜索条件
     */
    @ProtoField(id = 1)
    public Model_Bmw$ActivityTraceSearchOpt searchOpt;
}
