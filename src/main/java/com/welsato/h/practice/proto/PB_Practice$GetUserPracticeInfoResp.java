package com.welsato.h.practice.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * All four flags are primitive booleans, so an unset flag reads as false.
 */
public final class PB_Practice$GetUserPracticeInfoResp implements Serializable {
    public static final long serialVersionUID = 0;
    @ProtoField(id = 1)
    public boolean canGenPracticeToday;
    @ProtoField(id = 2)
    public boolean canGenPractice;
    @ProtoField(id = 3)
    public boolean haveWrongItemToGen;
    @ProtoField(id = 4)
    public boolean isNewUser;
    @ProtoField(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
