/*
 * Response with one boolean field, have, which is false by default, and the base response at id
 * 255 under the JSON key BaseResp.
 */
package com.welsato.h.manual_solve.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_ManualSolve$HaveManualSolveResp implements Serializable {
   public static final long serialVersionUID = 0L;
   @e(
      id = 1
   )
   public boolean have;
   @SerializedName("BaseResp")
   @e(
      id = 255
   )
   public PB_Base$BaseResp baseResp;
}
