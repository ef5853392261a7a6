/*
 * Returns one int, increasedTimes, alongside the base response object; a fresh instance reports 0
 * until the field is filled.
 */
package com.welsato.h.tutor.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Tutor$GetIncreasedTimesResp implements Serializable {

  public static final long serialVersionUID = 0L;
  @e(
      id = 1
  )
  public int increasedTimes;
  @e(
      id = 255
  )
  @SerializedName("BaseResp"
  )
  public PB_Base$BaseResp baseResp;

}
