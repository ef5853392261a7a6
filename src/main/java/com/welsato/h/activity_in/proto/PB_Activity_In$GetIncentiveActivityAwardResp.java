/*
 * Returns an award's activity id, int status and type codes, a landing URL, a gift description and
 * a redeem code next to the PB_Base$BaseResp.
 */
package com.welsato.h.activity_in.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Activity_In$GetIncentiveActivityAwardResp implements Serializable {
    public static final long serialVersionUID = 0;
    @e(id = 1)
    public long activityId;
    @e(id = 4)
    public String awardLandUrl;
    @e(id = 5)
    public String giftDesc;
    @e(id = 6)
    public String redeemCode;
    /**
     * Raw int codes; no enum here maps them.
     */
    @e(id = 2)
    public int awardStatus;
    @e(id = 3)
    public int awardType;
    @e(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
