package com.welsato.h.tutor.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Tutor$FinishOrderReq implements Serializable {

  public static final long serialVersionUID = 0L;
  @ProtoField(
      id = 255
  )
  @SerializedName("BaseReq"
  )
  public PB_Base$BaseReq baseReq;
  /**
   * orderId 0 is the unset default, not necessarily a real order.
   */
  @ProtoField(
      id = 1
  )
  public long orderId;

}
