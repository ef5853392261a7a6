package com.welsato.h.manual_solve.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_ManualSolve$CheckFeedbackStatusResp implements Serializable {
   public static final long serialVersionUID = 0L;
   @ProtoField(
      id = 1
   )
   public boolean getFeedback;
   @ProtoField(
      id = 2
   )
   public boolean getAnswered;
   /**
    * questionId is 0 when unset; both booleans default to false.
    */
   @ProtoField(
      id = 3
   )
   public long questionId;
   @SerializedName("BaseResp")
   @ProtoField(
      id = 255
   )
   public PB_Base$BaseResp baseResp;
}
