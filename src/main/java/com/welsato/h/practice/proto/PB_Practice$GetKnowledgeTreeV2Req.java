package com.welsato.h.practice.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Same fields and ids as GetKnowledgeTreeV3Req, so either can be filled field for field from the
 * other.
 */
public final class PB_Practice$GetKnowledgeTreeV2Req implements Serializable {
    public static final long serialVersionUID = 0;
    @ProtoField(id = 1)
    public int grade;
    @ProtoField(id = 2)
    public int term;
    @ProtoField(id = 3)
    public int subject;
    @ProtoField(id = 4)
    public int edition;
    @ProtoField(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
