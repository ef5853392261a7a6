package com.welsato.h.homework.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Unset ids stay 0, so a homeworkId or pageId of 0 cannot be told apart from one never set.
 */
public final class PB_Homework$SubmitManualCorrectionReq implements Serializable {
   public static final long serialVersionUID = 0L;
   @ProtoField(
      id = 255
   )
   @SerializedName("BaseReq")
   public PB_Base$BaseReq baseReq;
   @ProtoField(
      id = 1
   )
   public long homeworkId;
   @ProtoField(
      id = 2
   )
   public long pageId;
   @ProtoField(
      id = 4
   )
   public int subject;
}
