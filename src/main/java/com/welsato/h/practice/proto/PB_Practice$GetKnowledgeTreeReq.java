package com.welsato.h.practice.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Has only grade and term. The V2 and V3 requests add subject and edition at ids 3 and 4.
 */
public final class PB_Practice$GetKnowledgeTreeReq implements Serializable {
    public static final long serialVersionUID = 0;
    @ProtoField(id = 1)
    public int grade;
    @ProtoField(id = 2)
    public int term;
    @ProtoField(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
