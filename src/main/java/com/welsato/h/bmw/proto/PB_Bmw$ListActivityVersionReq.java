package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Versions are listed by activityId alone; a new instance carries a null id.
 */
public final class PB_Bmw$ListActivityVersionReq implements Serializable {
   public static final long serialVersionUID = 0L;
   @ProtoField(
      id = 1
   )
   public String activityId;
   @ProtoField(
      id = 255
   )
   @SerializedName("BaseReq")
   public PB_Base$BaseReq baseReq;
}
