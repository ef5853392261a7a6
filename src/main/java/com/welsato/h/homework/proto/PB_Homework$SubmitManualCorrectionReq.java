/*
 * Identifies one page of one homework for a manual correction request, along with an int subject
 * code.
 */
package com.welsato.h.homework.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Homework$SubmitManualCorrectionReq implements Serializable {
   public static final long serialVersionUID = 0L;
   /**
    * Gson reads this field under the key BaseReq. The other fields use their Java names unless the
    * Gson instance sets a naming policy.
    */
   @e(
      id = 255
   )
   @SerializedName("BaseReq")
   public PB_Base$BaseReq baseReq;
   @e(
      id = 1
   )
   public long homeworkId;
   @e(
      id = 2
   )
   public long pageId;
   @e(
      id = 4
   )
   public int subject;
}
