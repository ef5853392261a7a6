/*
 * Returns a single int times with the base response object; its shape matches the plain times
 * response but it is a separate type.
 */
package com.welsato.h.tutor.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Tutor$GetShareConfigTimesResp implements Serializable {

  public static final long serialVersionUID = 0L;
  @e(
      id = 1
  )
  public int times;
  @e(
      id = 255
  )
  @SerializedName("BaseResp"
  )
  public PB_Base$BaseResp baseResp;

}
