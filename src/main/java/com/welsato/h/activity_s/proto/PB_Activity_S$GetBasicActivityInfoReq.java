package com.welsato.h.activity_s.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Request keyed by an int activity code; a fresh instance sends code 0.
 */
public final class PB_Activity_S$GetBasicActivityInfoReq implements Serializable {
    public static final long serialVersionUID = 0L;
    
    /**
     *  活动码
     */
    @ProtoField(id = 1)
    public int code;
    
    @ProtoField(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
