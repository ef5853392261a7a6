/*
 * Extra data for a homework request, numbered 1 to 4: int submit and source types, a long source
 * id and a device code string.
 */
package com.welsato.h.lamp_homework.proto;

import f.b.e0.p.e;

import java.io.Serializable;

public final class PB_Lamp_Homework$LampHomeworkRequestExtra implements Serializable {
   public static final long serialVersionUID = 0L;
   @e(
      id = 1
   )
   public int submitType;
   @e(
      id = 2
   )
   public int sourceType;
   @e(
      id = 3
   )
   public long sourceId;
   @e(
      id = 4
   )
   public String deviceUniqCode;
}
