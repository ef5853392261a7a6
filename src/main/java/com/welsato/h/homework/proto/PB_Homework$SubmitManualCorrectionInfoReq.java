/*
 * Carries a request to submit manual correction entries for one homework, identified by
 * homeworkId, along with int codes for source type and submit type.
 */
package com.welsato.h.homework.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.model_homework.proto.Model_Homework$ManualCorrectionInfo;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Homework$SubmitManualCorrectionInfoReq implements Serializable {
   public static final long serialVersionUID = 0L;
   /**
    * Gson maps this field to the key BaseReq.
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
   /**
    * This list stays null, not empty, when it is never assigned or the input omits it.
    */
   @e(
      id = 2,
      tag = e.a.REPEATED
   )
   public List<Model_Homework$ManualCorrectionInfo> mcInfos;
   @e(
      id = 3
   )
   public int sourceType;
   @e(
      id = 4
   )
   public int submitType;
}
