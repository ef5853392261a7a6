/*
 * Carries an activity id, an award record id and an int incentive activity type together with a
 * PB_Base$BaseReq; unset numbers read as 0.
 */
package com.welsato.h.activity_in.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Activity_In$GetIncentiveActivityAwardReq implements Serializable {
    public static final long serialVersionUID = 0;
    @e(id = 1)
    public long activityId;
    @e(id = 3)
    public long awardRecordId;
    @e(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
    @e(id = 2)
    public int incentiveActivityType;
}
