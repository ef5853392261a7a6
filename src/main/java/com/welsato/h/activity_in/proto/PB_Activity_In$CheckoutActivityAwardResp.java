package com.welsato.h.activity_in.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * activityTaskIndex starts at 0 when unset, so a 0 alone cannot show it was sent.
 */
public final class PB_Activity_In$CheckoutActivityAwardResp implements Serializable {
    public static final long serialVersionUID = 0;
    @ProtoField(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
    @ProtoField(id = 1)
    public String learnResourceJson;
    @ProtoField(id = 2)
    public int activityTaskIndex;
}
