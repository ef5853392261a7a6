package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Bmw$ListReviewersReq implements Serializable {
   public static final long serialVersionUID = 0L;
   /**
    * ticketType is a primitive int, so it holds 0 when never set, while metaKey stays null.
    */
   @ProtoField(
      id = 1
   )
   public int ticketType;
   @ProtoField(
      id = 2
   )
   public String metaKey;
   @ProtoField(
      id = 255
   )
   @SerializedName("BaseReq")
   public PB_Base$BaseReq baseReq;
}
