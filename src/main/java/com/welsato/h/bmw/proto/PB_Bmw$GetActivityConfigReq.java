package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Fields are sorted by name here, not by their ids 1 through 5.
 */
public final class PB_Bmw$GetActivityConfigReq implements Serializable {
   public static final long serialVersionUID = 0L;
   @ProtoField(
      id = 2
   )
   public String activityId;
   /**
    * This is a primitive int, so it reads 0 when never assigned, not null.
    */
   @ProtoField(
      id = 1
   )
   public int appId;
   @ProtoField(
      id = 255
   )
   @SerializedName("BaseReq")
   public PB_Base$BaseReq baseReq;
   @ProtoField(
      id = 5
   )
   public String deviceId;
   @ProtoField(
      id = 4
   )
   public String odinId;
   @ProtoField(
      id = 3
   )
   public String userId;
}
