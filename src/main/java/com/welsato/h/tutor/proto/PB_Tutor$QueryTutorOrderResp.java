/*
 * Returns one page of tutor orders, a separate total and the base response object.
 */
package com.welsato.h.tutor.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_tutor.proto.Model_Tutor$TutorOrder;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Tutor$QueryTutorOrderResp implements Serializable {

  public static final long serialVersionUID = 0L;

  @e(id = 1, tag = e.a.REPEATED)
  public List<Model_Tutor$TutorOrder> orders;

  /**
   * Set apart from orders, so total need not equal orders.size().
   */
  @e(id = 2)
  public int total;

  @e(id = 255)
  @SerializedName("BaseResp")
  public PB_Base$BaseResp baseResp;

}
