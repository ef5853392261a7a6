package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Bmw$GetShareIdTemplateReq implements Serializable {
    public static final long serialVersionUID = 0;
    @ProtoField(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
    /**
     * Looks up by templateId; the field is null if never assigned.
     */
    @ProtoField(id = 1)
    public String templateId;
}
