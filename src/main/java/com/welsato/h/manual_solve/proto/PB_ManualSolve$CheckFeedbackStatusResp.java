/*
 * Response with two boolean flags, getFeedback and getAnswered, a long question id and the shared
 * base response at id 255. Both flags are plain fields, not getter methods.
 */
package com.welsato.h.manual_solve.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_ManualSolve$CheckFeedbackStatusResp implements Serializable {
   public static final long serialVersionUID = 0L;
   @e(
      id = 1
   )
   public boolean getFeedback;
   @e(
      id = 2
   )
   public boolean getAnswered;
   @e(
      id = 3
   )
   public long questionId;
   @SerializedName("BaseResp")
   @e(
      id = 255
   )
   public PB_Base$BaseResp baseResp;
}
