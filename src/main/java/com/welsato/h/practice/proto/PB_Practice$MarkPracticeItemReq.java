package com.welsato.h.practice.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Practice$MarkPracticeItemReq implements Serializable {
    public static final long serialVersionUID = 0;
    @ProtoField(id = 1)
    public long practiceId;
    @ProtoField(id = 2)
    public long itemId;
    /**
     * status is a bare int. This class does not fix which values are valid.
     */
    @ProtoField(id = 3)
    public int status;
    @ProtoField(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
