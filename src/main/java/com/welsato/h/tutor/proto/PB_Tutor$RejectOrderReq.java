/*
 * Names the order to reject by its long id and gives an int reason code, together with the base
 * request object.
 */
package com.welsato.h.tutor.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Tutor$RejectOrderReq implements Serializable {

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

  @e(
      id = 2
  )
  public int reason;

}
