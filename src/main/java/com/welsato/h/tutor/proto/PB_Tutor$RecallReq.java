package com.welsato.h.tutor.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Tutor$RecallReq implements Serializable {

  public static final long serialVersionUID = 0L;
  @ProtoField(
      id = 255
  )
  @SerializedName("BaseReq"
  )
  public PB_Base$BaseReq baseReq;
  @ProtoField(
      id = 1
  )
  public long conversationShortId;
  /**
   * Both ids are longs that read 0 when unset; this one is spelled messageID, with a capital ID.
   */
  @ProtoField(
      id = 2
  )
  public long messageID;

}
