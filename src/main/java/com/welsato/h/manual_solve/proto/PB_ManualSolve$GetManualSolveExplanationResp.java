package com.welsato.h.manual_solve.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_ManualSolve$GetManualSolveExplanationResp implements Serializable {
   public static final long serialVersionUID = 0L;
   @ProtoField(
      id = 1
   )
   public String title;
   @ProtoField(
      id = 2
   )
   public String detail;
   @ProtoField(
      id = 3
   )
   public String noticeTitle;
   /**
    * noticeList stays null when unassigned, so null-check it before iterating; the text fields may
    * also be null.
    */
   @ProtoField(
      id = 4,
      tag = ProtoField.Tag.REPEATED
   )
   public List<String> noticeList;
   @SerializedName("BaseResp")
   @ProtoField(
      id = 255
   )
   public PB_Base$BaseResp baseResp;
}
