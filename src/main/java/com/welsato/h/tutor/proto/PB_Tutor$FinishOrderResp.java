/*
 * Returns only the base response object for a finish-order call, so any outcome is carried by
 * baseResp alone.
 */
package com.welsato.h.tutor.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Tutor$FinishOrderResp implements Serializable {

  public static final long serialVersionUID = 0L;
  @e(
      id = 255
  )
  @SerializedName("BaseResp"
  )
  public PB_Base$BaseResp baseResp;

}
