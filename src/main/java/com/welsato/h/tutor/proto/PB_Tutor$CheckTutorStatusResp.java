package com.welsato.h.tutor.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Tutor$CheckTutorStatusResp implements Serializable {

  public static final long serialVersionUID = 0L;
  /**
   * tutorId and status both read 0 when never set, so status 0 looks the same as unset.
   */
  @ProtoField(
      id = 1
  )
  public long tutorId;
  @ProtoField(
      id = 2
  )
  public int status;
  @ProtoField(
      id = 255
  )
  @SerializedName("BaseResp"
  )
  public PB_Base$BaseResp baseResp;

}
