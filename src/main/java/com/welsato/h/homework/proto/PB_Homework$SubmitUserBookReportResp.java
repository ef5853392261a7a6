package com.welsato.h.homework.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Homework$SubmitUserBookReportResp implements Serializable {
   public static final long serialVersionUID = 0L;
   @ProtoField(
      id = 255
   )
   @SerializedName("BaseResp")
   public PB_Base$BaseResp baseResp;
   @ProtoField(
      id = 1
   )
   public int bookStatus;
   /**
    * bookReportId stays 0 unless assigned, so 0 cannot be told apart from a missing id.
    */
   @ProtoField(
      id = 2
   )
   public long bookReportId;
}
