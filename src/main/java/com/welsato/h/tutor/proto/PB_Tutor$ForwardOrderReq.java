/*
 * Identifies the order to forward by its long id next to the base request object; orderId is 0 on
 * a fresh instance.
 */
package com.welsato.h.tutor.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Tutor$ForwardOrderReq implements Serializable {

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
