package com.welsato.h.manual_solve.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_ManualSolve$SubmitManualSolveReq implements Serializable {
   public static final long serialVersionUID = 0L;
   @ProtoField(
      id = 1
   )
   public long searchId;
   /**
    * image is a String and null until assigned; searchId defaults to 0.
    */
   @ProtoField(
      id = 2
   )
   public String image;
   @SerializedName("BaseReq")
   @ProtoField(
      id = 255
   )
   public PB_Base$BaseReq baseReq;
}
