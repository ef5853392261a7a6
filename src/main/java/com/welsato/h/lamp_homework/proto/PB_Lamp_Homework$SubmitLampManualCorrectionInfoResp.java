/*
 * Response to a correction submit: a boolean result, a list of page ids under failedPageId, and
 * the shared base response at id 255.
 */
package com.welsato.h.lamp_homework.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Lamp_Homework$SubmitLampManualCorrectionInfoResp implements Serializable {
   public static final long serialVersionUID = 0L;
   @e(
      id = 1
   )
   public boolean result;
   /**
    * The list holds boxed Long values and is null until assigned.
    */
   @e(
      id = 2,
      tag = e.a.REPEATED
   )
   public List<Long> failedPageId;
   @SerializedName("BaseResp")
   @e(
      id = 255
   )
   public PB_Base$BaseResp baseResp;
}
