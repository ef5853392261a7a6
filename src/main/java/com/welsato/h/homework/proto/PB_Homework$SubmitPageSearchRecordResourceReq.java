package com.welsato.h.homework.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Homework$SubmitPageSearchRecordResourceReq implements Serializable {
   public static final long serialVersionUID = 0L;
   @ProtoField(
      id = 255
   )
   @SerializedName("BaseReq")
   public PB_Base$BaseReq baseReq;
   /**
    * images starts as null rather than empty; both a null and an empty list must be handled before
    * iterating.
    */
   @ProtoField(
      id = 1,
      tag = ProtoField.Tag.REPEATED
   )
   public List<PB_Homework$HomeworkImage> images;
   @ProtoField(
      id = 2
   )
   public int sourceType;
   @ProtoField(
      id = 3
   )
   public long sourceId;
   @ProtoField(
      id = 4
   )
   public int submitType;
}
