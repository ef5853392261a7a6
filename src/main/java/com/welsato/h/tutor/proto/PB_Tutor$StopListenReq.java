/*
 * Stops listening by sending one long order id along with the base request object; orderId is 0 if
 * never set.
 */
package com.welsato.h.tutor.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Tutor$StopListenReq implements Serializable {

  public static final long serialVersionUID = 0L;
  @e(
      id = 255
  )
  @SerializedName("BaseReq"
  )
  public PB_Base$BaseReq baseReq;

	// 当前听题的工单号
  @e(
      id = 1
  )
  public long orderId;

}
