/*
 * Returns the picked-up order with the base response object; unlike the assign-order and
 * start-listen responses, it carries no pull interval.
 */
package com.welsato.h.tutor.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_tutor.proto.Model_Tutor$QuestionOrder;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Tutor$PickUpOrderResp implements Serializable {

  public static final long serialVersionUID = 0L;
  @e(
      id = 255
  )
  @SerializedName("BaseResp"
  )
  public PB_Base$BaseResp baseResp;
  // 分派的工单
  @e(
      id = 1
  )
  public Model_Tutor$QuestionOrder order;

}
