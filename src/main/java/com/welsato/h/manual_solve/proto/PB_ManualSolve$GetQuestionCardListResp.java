/*
 * Response for a question card list: an int total, the list of question cards, a showShare flag
 * and the base response at id 255.
 */
package com.welsato.h.manual_solve.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_manual_solve.proto.Model_Manual_Solve$QuestionCard;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_ManualSolve$GetQuestionCardListResp implements Serializable {
   public static final long serialVersionUID = 0L;
   /**
    * This is a separate field, not derived from the size of questionCards, so the two values are
    * set independently.
    */
   @e(
      id = 1
   )
   public int total;
   @e(
      id = 2,
      tag = e.a.REPEATED
   )
   public List<Model_Manual_Solve$QuestionCard> questionCards;
   @e(
      id = 3
   )
   public boolean showShare;
   @SerializedName("BaseResp")
   @e(
      id = 255
   )
   public PB_Base$BaseResp baseResp;
}
