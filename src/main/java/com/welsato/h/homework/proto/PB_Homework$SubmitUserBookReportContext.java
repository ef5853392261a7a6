package com.welsato.h.homework.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;
import java.util.List;

public final class PB_Homework$SubmitUserBookReportContext implements Serializable {
   public static final long serialVersionUID = 0L;
   @ProtoField(
      id = 1
   )
   public String image;
   /**
    * itemIDs is null until assigned; check it before iterating, and expect an empty list as well.
    */
   @ProtoField(
      id = 2,
      tag = ProtoField.Tag.REPEATED
   )
   public List<Long> itemIDs;
   @ProtoField(
      id = 3
   )
   public long searchID;
   @ProtoField(
      id = 11
   )
   public int board;
   @ProtoField(
      id = 12
   )
   public int stuGrade;
   @ProtoField(
      id = 13
   )
   public int subject;
}
