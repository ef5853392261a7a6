/*
 * Carries one page of reward pack results as public fields with no logic; each field stays null
 * until a caller or deserializer assigns it.
 */
package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Bmw$ListRewardEntityResp implements Serializable {
    public static final long serialVersionUID = 0;
    @e(
            id = 1,
            tag = e.a.REPEATED
    )
    public List<Model_Bmw$RewardPack> rewardEntityList;
    @e(
            id = 2
    )
    public Model_Bmw$SearchInfo searchInfo;
    @e(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    /**
     * Leaves every field null, so readers must null-check rewardEntityList before iterating it.
     */
    public PB_Bmw$ListRewardEntityResp() {
    }
}
