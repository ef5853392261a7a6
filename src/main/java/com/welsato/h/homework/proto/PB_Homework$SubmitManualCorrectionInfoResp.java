/*
 * Carries the reply to a manual correction info submission: an overall boolean result and a list
 * of failed page ids.
 */
package com.welsato.h.homework.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Homework$SubmitManualCorrectionInfoResp implements Serializable {
   public static final long serialVersionUID = 0L;
   @e(
      id = 255
   )
   @SerializedName("BaseResp")
   public PB_Base$BaseResp baseResp;
   @e(
      id = 1
   )
   public boolean result;
   /**
    * The elements are boxed Long values, so unboxing one to long throws if it is null.
    */
   @e(
      id = 2,
      tag = e.a.REPEATED
   )
   public List<Long> failedPageId;
}
