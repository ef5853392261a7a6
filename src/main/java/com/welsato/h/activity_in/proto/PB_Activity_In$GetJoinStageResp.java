package com.welsato.h.activity_in.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * stage and status are separate ints, both 0 when unset; circlePattern and jumpUrl stay null.
 */
public final class PB_Activity_In$GetJoinStageResp implements Serializable {
    public static final long serialVersionUID = 0;
    @ProtoField(id = 2)
    public String circlePattern;
    @ProtoField(id = 3)
    public String jumpUrl;
    @ProtoField(id = 1)
    public int stage;
    @ProtoField(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
    @ProtoField(id = 4)
    public int status;
}
