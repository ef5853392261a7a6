/*
 * Request with no fields of its own; it carries only the shared base request at id 255, under the
 * JSON key BaseReq.
 */
package com.welsato.h.manual_solve.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_ManualSolve$HaveManualSolveReq implements Serializable {
   public static final long serialVersionUID = 0L;
   @SerializedName("BaseReq")
   @e(
      id = 255
   )
   public PB_Base$BaseReq baseReq;
}
