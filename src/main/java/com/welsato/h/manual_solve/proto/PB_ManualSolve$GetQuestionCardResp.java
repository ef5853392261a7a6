/*
 * Response with a single question card, a showShare flag and the base response at id 255. Unlike
 * the list response, it has no total and holds one card rather than a list.
 */
package com.welsato.h.manual_solve.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_manual_solve.proto.Model_Manual_Solve$QuestionCard;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_ManualSolve$GetQuestionCardResp implements Serializable {
   public static final long serialVersionUID = 0L;
   @e(
      id = 1
   )
   public Model_Manual_Solve$QuestionCard questionCard;
   @e(
      id = 2
   )
   public boolean showShare;
   @SerializedName("BaseResp")
   @e(
      id = 255
   )
   public PB_Base$BaseResp baseResp;
}
