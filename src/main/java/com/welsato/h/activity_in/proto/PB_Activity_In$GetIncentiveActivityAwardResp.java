package com.welsato.h.activity_in.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * awardStatus and awardType are plain ints that read 0 when unset, and the three Strings read
 * null.
 */
public final class PB_Activity_In$GetIncentiveActivityAwardResp implements Serializable {
    public static final long serialVersionUID = 0;
    @ProtoField(id = 1)
    public long activityId;
    @ProtoField(id = 4)
    public String awardLandUrl;
    @ProtoField(id = 5)
    public String giftDesc;
    @ProtoField(id = 6)
    public String redeemCode;
    @ProtoField(id = 2)
    public int awardStatus;
    @ProtoField(id = 3)
    public int awardType;
    @ProtoField(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
