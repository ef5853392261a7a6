/*
 * Request that submits manual correction entries for one homework id. The entries travel as a list
 * at id 2, alongside the shared base request at id 255.
 */
package com.welsato.h.lamp_homework.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.model_lamp_homework.proto.Model_Lamp_Homework$LampHomeworkManualCorrectionInfo;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Lamp_Homework$SubmitLampManualCorrectionInfoReq implements Serializable {
   public static final long serialVersionUID = 0L;
   @e(
      id = 1
   )
   public long homeworkId;
   /**
    * This is the one field marked REPEATED in its annotation. The list is null, not empty, until
    * it is assigned.
    */
   @e(
      id = 2,
      tag = e.a.REPEATED
   )
   public List<Model_Lamp_Homework$LampHomeworkManualCorrectionInfo> mcInfos;
   @SerializedName("BaseReq")
   @e(
      id = 255
   )
   public PB_Base$BaseReq baseReq;
}
