/*
 * Carries the reply to a book report submission: the base response, an int book status and a long
 * report id.
 */
package com.welsato.h.homework.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Homework$SubmitUserBookReportResp implements Serializable {
   public static final long serialVersionUID = 0L;
   @e(
      id = 255
   )
   @SerializedName("BaseResp")
   public PB_Base$BaseResp baseResp;
   @e(
      id = 1
   )
   public int bookStatus;
   /**
    * This field stays 0 when the reply omits it.
    */
   @e(
      id = 2
   )
   public long bookReportId;
}
