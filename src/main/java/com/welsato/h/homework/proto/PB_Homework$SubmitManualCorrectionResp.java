/*
 * Carries the reply to a manual correction request: the base response, the shared submit result
 * type and an int code.
 */
package com.welsato.h.homework.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.comm_resp.proto.PB_CommResp$SubmitResp;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Homework$SubmitManualCorrectionResp implements Serializable {
   public static final long serialVersionUID = 0L;
   @e(
      id = 255
   )
   @SerializedName("BaseResp")
   public PB_Base$BaseResp baseResp;
   @e(
      id = 1
   )
   public PB_CommResp$SubmitResp submitResp;
   /**
    * This is a primitive int, so an absent value reads as 0 and cannot be told apart from an
    * explicit 0.
    */
   @e(
      id = 2
   )
   public int code;
}
