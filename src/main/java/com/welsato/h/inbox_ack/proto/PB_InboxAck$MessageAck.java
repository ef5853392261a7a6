package com.welsato.h.inbox_ack.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;

public final class PB_InboxAck$MessageAck implements Serializable {
   public static final long serialVersionUID = 0L;
   /**
    * The String fields stay null until assigned, while the numeric fields default to 0.
    */
   @ProtoField(
      id = 1
   )
   public String msgID;
   @ProtoField(
      id = 2
   )
   public String logID;
   @ProtoField(
      id = 3
   )
   public int payloadType;
   @ProtoField(
      id = 4
   )
   public int payloadSubtype;
   @ProtoField(
      id = 5
   )
   public long recvTime;
   @ProtoField(
      id = 6
   )
   public String extra;
}
