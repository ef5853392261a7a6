package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Bmw$SavePropertyResp implements Serializable {
   public static final long serialVersionUID = 0L;
   /**
    * Identifier of the saved property. It is null until assigned, like the other String fields.
    */
   @ProtoField(
      id = 1
   )
   public String id;
   @ProtoField(
      id = 255
   )
   @SerializedName("BaseResp")
   public PB_Base$BaseResp baseResp;
}
