/*
 * Carries the reply to a page search record resource submission: the base response, the shared
 * submit result and a deviceCorrect flag.
 */
package com.welsato.h.homework.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.comm_resp.proto.PB_CommResp$SubmitResp;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Homework$SubmitPageSearchRecordResourceResp implements Serializable {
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
    * This is a primitive boolean, so a missing value deserializes as false.
    */
   @e(
      id = 2
   )
   public boolean deviceCorrect;
}
