package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Response for listing reward entities. The constructor assigns nothing, so lists stay null rather
 * than empty until set.
 */
public final class PB_Bmw$ListRewardEntityResp implements Serializable {
    /**
     * Changing this value makes instances serialized under 0 fail to deserialize.
     */
    public static final long serialVersionUID = 0;
    @ProtoField(
            id = 1,
            tag = ProtoField.Tag.REPEATED
    )
    public List<Model_Bmw$RewardPack> rewardEntityList;
    @ProtoField(
            id = 2
    )
    public Model_Bmw$SearchInfo searchInfo;
    @ProtoField(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    public PB_Bmw$ListRewardEntityResp() {
    }
}
