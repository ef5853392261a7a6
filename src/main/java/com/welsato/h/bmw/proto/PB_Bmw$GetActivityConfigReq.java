package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Request data for an activity's configuration: activityId, appId, userId, odinId and deviceId,
 * plus the common BaseReq keyed "BaseReq".
 */
public final class PB_Bmw$GetActivityConfigReq implements Serializable {
   public static final long serialVersionUID = 0L;
   @e(
      id = 2
   )
   public String activityId;
   /**
    * An int, unlike the other ids here, which are strings; a Java int field left unset reads as 0.
    */
   @e(
      id = 1
   )
   public int appId;
   @e(
      id = 255
   )
   @SerializedName("BaseReq")
   public PB_Base$BaseReq baseReq;
   @e(
      id = 5
   )
   public String deviceId;
   @e(
      id = 4
   )
   public String odinId;
   @e(
      id = 3
   )
   public String userId;
}
