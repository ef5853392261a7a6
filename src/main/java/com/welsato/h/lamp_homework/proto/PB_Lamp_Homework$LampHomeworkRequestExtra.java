package com.welsato.h.lamp_homework.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;

public final class PB_Lamp_Homework$LampHomeworkRequestExtra implements Serializable {
   public static final long serialVersionUID = 0L;
   @ProtoField(
      id = 1
   )
   public int submitType;
   @ProtoField(
      id = 2
   )
   public int sourceType;
   @ProtoField(
      id = 3
   )
   public long sourceId;
   /**
    * deviceUniqCode is null when unassigned; the int and long fields default to 0.
    */
   @ProtoField(
      id = 4
   )
   public String deviceUniqCode;
}
