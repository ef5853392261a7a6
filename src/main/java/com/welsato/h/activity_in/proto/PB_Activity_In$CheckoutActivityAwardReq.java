package com.welsato.h.activity_in.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * learnResourceKey is a String that stays null unless assigned; baseReq keeps id 255.
 */
public final class PB_Activity_In$CheckoutActivityAwardReq implements Serializable {
    public static final long serialVersionUID = 0;
    @ProtoField(id = 1)
    public String learnResourceKey;
    @ProtoField(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
