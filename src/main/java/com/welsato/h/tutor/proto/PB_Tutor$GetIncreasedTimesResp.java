package com.welsato.h.tutor.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Tutor$GetIncreasedTimesResp implements Serializable {

  public static final long serialVersionUID = 0L;
  /**
   * increasedTimes is an int, so values above 2147483647 cannot be carried.
   */
  @ProtoField(
      id = 1
  )
  public int increasedTimes;
  @ProtoField(
      id = 255
  )
  @SerializedName("BaseResp"
  )
  public PB_Base$BaseResp baseResp;

}
