package com.welsato.h.tutor.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Tutor$SkipOrderReq implements Serializable {

	// 跳过接单
  public static final long serialVersionUID = 0L;
  @ProtoField(
      id = 255
  )
  @SerializedName("BaseReq"
  )
  public PB_Base$BaseReq baseReq;
  /**
   * orderId of the order to skip; reads 0 when left unset.
   */
  @ProtoField(
      id = 1
  )
  public long orderId;

}
