/*
 * Request with a long search id, an image string and the base request at id 255. The image field
 * is null until set.
 */
package com.welsato.h.manual_solve.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_ManualSolve$SubmitManualSolveReq implements Serializable {
   public static final long serialVersionUID = 0L;
   @e(
      id = 1
   )
   public long searchId;
   @e(
      id = 2
   )
   public String image;
   @SerializedName("BaseReq")
   @e(
      id = 255
   )
   public PB_Base$BaseReq baseReq;
}
