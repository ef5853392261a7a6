/*
 * Names the order to skip by its long id next to the base request object; the class has no logic
 * beyond its public fields.
 */
package com.welsato.h.tutor.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Tutor$SkipOrderReq implements Serializable {

	// 跳过接单
  public static final long serialVersionUID = 0L;
  @e(
      id = 255
  )
  @SerializedName("BaseReq"
  )
  public PB_Base$BaseReq baseReq;
  @e(
      id = 1
  )
  public long orderId;

}
