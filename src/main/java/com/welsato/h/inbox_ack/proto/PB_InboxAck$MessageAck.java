/*
 * Acknowledgement record for one message, numbered 1 to 6: string message and log ids, int payload
 * type and subtype, a long receive time and an extra string. The string fields are null until
 * assigned.
 */
package com.welsato.h.inbox_ack.proto;

import f.b.e0.p.e;

import java.io.Serializable;

public final class PB_InboxAck$MessageAck implements Serializable {
   public static final long serialVersionUID = 0L;
   @e(
      id = 1
   )
   public String msgID;
   @e(
      id = 2
   )
   public String logID;
   @e(
      id = 3
   )
   public int payloadType;
   @e(
      id = 4
   )
   public int payloadSubtype;
   @e(
      id = 5
   )
   public long recvTime;
   @e(
      id = 6
   )
   public String extra;
}
