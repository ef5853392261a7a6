/*
 * Request for a list of question cards with int offset and count fields. The base request sits at
 * id 255 under the JSON key BaseReq.
 */
package com.welsato.h.manual_solve.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_ManualSolve$GetQuestionCardListReq implements Serializable {
   public static final long serialVersionUID = 0L;
   @e(
      id = 1
   )
   public int offset;
   @e(
      id = 2
   )
   public int count;
   @SerializedName("BaseReq")
   @e(
      id = 255
   )
   public PB_Base$BaseReq baseReq;
}
