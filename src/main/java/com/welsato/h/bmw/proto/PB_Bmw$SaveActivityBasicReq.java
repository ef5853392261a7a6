/*
 * Holds request data only: an activity basic model, its flow, lists of rewards and child activity
 * basics, and the shared base request.
 */
package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Bmw$SaveActivityBasicReq implements Serializable {
   public static final long serialVersionUID = 0L;
   @e(
      id = 1
   )
   public Model_Bmw$ActivityBasic activityBasic;
   @e(
      id = 2
   )
   public Model_Bmw$ActivityFlow flow;
   @e(
      id = 3,
      tag = e.a.REPEATED
   )
   public List<Model_Bmw$ActivityReward> rewards;
   @e(
      id = 4,
      tag = e.a.REPEATED
   )
   public List<Model_Bmw$ActivityBasic> children;
   /**
    * Gson maps this field to the JSON key "BaseReq" rather than to the field name.
    */
   @e(
      id = 255
   )
   @SerializedName("BaseReq")
   public PB_Base$BaseReq baseReq;
}
