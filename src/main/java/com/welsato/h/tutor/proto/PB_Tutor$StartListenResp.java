/*
 * Returns the base response object, an order and a pull interval, the same three fields with the
 * same ids as the assign-order response, so the two are laid out alike.
 */
package com.welsato.h.tutor.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_tutor.proto.Model_Tutor$QuestionOrder;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Tutor$StartListenResp implements Serializable {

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

  // 下一次拉取间隔，单位是秒
  @e(
      id = 2
  )
  public int assignIntervalInSec;

}
