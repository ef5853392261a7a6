/*
 * Request data holder carrying one reward meta model together with the shared base request, which
 * is named "BaseReq" in JSON.
 */
package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Bmw$SaveRewardMetaReq implements Serializable {
   public static final long serialVersionUID = 0L;
   @e(
      id = 1
   )
   public Model_Bmw$RewardMeta rewardMeta;
   @e(
      id = 255
   )
   @SerializedName("BaseReq")
   public PB_Base$BaseReq baseReq;
}
