package com.welsato.h.activity_in.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * region and customVars are plain Strings. resourceMetaKeys is a list of String at id 2 and stays
 * null until assigned.
 */
public final class PB_Activity_In$ListResourceReq implements Serializable {
    public static final long serialVersionUID = 0;
    @ProtoField(id = 1)
    public String customVars;
    @ProtoField(id = 3)
    public String region;
    @ProtoField(id = 2, tag = ProtoField.Tag.REPEATED)
    public List<String> resourceMetaKeys;
    @ProtoField(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
