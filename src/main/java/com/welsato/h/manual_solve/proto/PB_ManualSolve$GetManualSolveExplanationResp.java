/*
 * Response carrying explanation text, with title and detail strings, a notice title and a list of
 * notice strings. The base response sits at id 255.
 */
package com.welsato.h.manual_solve.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_ManualSolve$GetManualSolveExplanationResp implements Serializable {
   public static final long serialVersionUID = 0L;
   @e(
      id = 1
   )
   public String title;
   @e(
      id = 2
   )
   public String detail;
   @e(
      id = 3
   )
   public String noticeTitle;
   /**
    * This list is the only field marked REPEATED here, and it is null rather than empty until
    * assigned.
    */
   @e(
      id = 4,
      tag = e.a.REPEATED
   )
   public List<String> noticeList;
   @SerializedName("BaseResp")
   @e(
      id = 255
   )
   public PB_Base$BaseResp baseResp;
}
