package com.welsato.h.ss_settings.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Asks for the square settings that are needed: level table, square filter, odin id.
 */
public final class PB_SS_Settings$GetSSConfigReq implements Serializable {

    public static final long serialVersionUID = 0;
    @ProtoField(id = 1)
    public boolean needLevelConf;
    @ProtoField(id = 2)
    public boolean needUgcFilterConf;
    @ProtoField(id = 3)
    public boolean needOdinId;
    @ProtoField(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
