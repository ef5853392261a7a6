package com.welsato.h.practice.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Practice$PrintPracticeResp implements Serializable {
    public static final long serialVersionUID = 0;
    /**
     * pdfUrl and fileName are separate Strings, and each is null when unset.
     */
    @ProtoField(id = 1)
    public String pdfUrl;
    @ProtoField(id = 2)
    public String fileName;
    @ProtoField(id = 3)
    public boolean sync;
    @ProtoField(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
