package com.welsato.h.homework.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * String fields and reportContext start as null, not empty, so readers must check each before use.
 */
public final class PB_Homework$SubmitUserBookReportReq implements Serializable {
   public static final long serialVersionUID = 0L;
   @ProtoField(
      id = 255
   )
   @SerializedName("BaseReq")
   public PB_Base$BaseReq baseReq;
   @ProtoField(
      id = 1
   )
   public int bookType;
   @ProtoField(
      id = 2
   )
   public String coverImage;
   @ProtoField(
      id = 3
   )
   public String backImage;
   /**
    * Held as a long, so any leading zero is lost and an unset isbn reads as 0.
    */
   @ProtoField(
      id = 4
   )
   public long isbn;
   @ProtoField(
      id = 5
   )
   public String bookName;
   @ProtoField(
      id = 6
   )
   public String province;
   @ProtoField(
      id = 7
   )
   public String school;
   @ProtoField(
      id = 8
   )
   public String orgCoverImage;
   @ProtoField(
      id = 10
   )
   public int source;
   @ProtoField(
      id = 11
   )
   public PB_Homework$SubmitUserBookReportContext reportContext;
}
