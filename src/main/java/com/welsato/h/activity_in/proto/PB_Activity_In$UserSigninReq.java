package com.welsato.h.activity_in.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * date is a String, not a number, so nothing here checks its format.
 */
public final class PB_Activity_In$UserSigninReq implements Serializable {
    public static final long serialVersionUID = 0;
    @ProtoField(id = 1)
    public int activityCode;
    @ProtoField(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
    @ProtoField(id = 2)
    public String date;
}
