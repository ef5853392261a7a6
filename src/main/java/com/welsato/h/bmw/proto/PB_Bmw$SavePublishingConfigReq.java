package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Bmw$SavePublishingConfigReq implements Serializable {
   public static final long serialVersionUID = 0L;
   @ProtoField(
      id = 1
   )
   public String ticketId;
   /**
    * Each skip flag is a primitive boolean. A flag left unset reads false, the same as an explicit
    * false.
    */
   @ProtoField(
      id = 2
   )
   public boolean skipValidateTime;
   @ProtoField(
      id = 3
   )
   public boolean skipCrowdSelect;
   @ProtoField(
      id = 4
   )
   public boolean skipPortrait;
   @ProtoField(
      id = 5
   )
   public boolean skipFrequency;
   @ProtoField(
      id = 6
   )
   public boolean skipBoolExp;
   @ProtoField(
      id = 255
   )
   @SerializedName("BaseReq")
   public PB_Base$BaseReq baseReq;
}
