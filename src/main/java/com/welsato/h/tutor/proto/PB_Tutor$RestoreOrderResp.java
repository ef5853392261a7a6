/*
 * Returns the restored order with the base response object; order uses the same question-order
 * type as the assign, pick-up and start-listen responses.
 */
package com.welsato.h.tutor.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_tutor.proto.Model_Tutor$QuestionOrder;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Tutor$RestoreOrderResp implements Serializable {

  public static final long serialVersionUID = 0L;
  @e(
      id = 255
  )
  @SerializedName("BaseResp"
  )
  public PB_Base$BaseResp baseResp;
	// 返回还原之后的工单信息
  @e(
      id = 1
  )
  public Model_Tutor$QuestionOrder order;

}
