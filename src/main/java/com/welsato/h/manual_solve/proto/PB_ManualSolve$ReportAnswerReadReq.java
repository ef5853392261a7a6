package com.welsato.h.manual_solve.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_ManualSolve$ReportAnswerReadReq implements Serializable {
   public static final long serialVersionUID = 0L;
   /**
    * questionId is a primitive long and reads as 0 when unset.
    */
   @ProtoField(
      id = 1
   )
   public long questionId;
   @SerializedName("BaseReq")
   @ProtoField(
      id = 255
   )
   public PB_Base$BaseReq baseReq;
}
