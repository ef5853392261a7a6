package com.welsato.h.manual_solve.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_ManualSolve$GetQuestionCardListReq implements Serializable {
   public static final long serialVersionUID = 0L;
   /**
    * offset and count default to 0, and nothing here checks their range.
    */
   @ProtoField(
      id = 1
   )
   public int offset;
   @ProtoField(
      id = 2
   )
   public int count;
   @SerializedName("BaseReq")
   @ProtoField(
      id = 255
   )
   public PB_Base$BaseReq baseReq;
}
