package com.welsato.h.homework.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.comm_resp.proto.PB_CommResp$SubmitResp;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Homework$SubmitPageSearchRecordResourceResp implements Serializable {
   public static final long serialVersionUID = 0L;
   @ProtoField(
      id = 255
   )
   @SerializedName("BaseResp")
   public PB_Base$BaseResp baseResp;
   @ProtoField(
      id = 1
   )
   public PB_CommResp$SubmitResp submitResp;
   /**
    * deviceCorrect stays false unless assigned, so false alone does not show that a value was
    * actually received.
    */
   @ProtoField(
      id = 2
   )
   public boolean deviceCorrect;
}
