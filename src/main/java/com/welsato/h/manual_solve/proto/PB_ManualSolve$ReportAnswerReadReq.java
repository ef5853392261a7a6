/*
 * Request carrying the long id of one question at id 1, together with the base request at id 255
 * under the JSON key BaseReq.
 */
package com.welsato.h.manual_solve.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_ManualSolve$ReportAnswerReadReq implements Serializable {
   public static final long serialVersionUID = 0L;
   @e(
      id = 1
   )
   public long questionId;
   @SerializedName("BaseReq")
   @e(
      id = 255
   )
   public PB_Base$BaseReq baseReq;
}
