/*
 * Response to a homework load: the homework model, a result string and the shared base response at
 * id 255. The homework and result fields stay null when not filled.
 */
package com.welsato.h.lamp_homework.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_lamp_homework.proto.Model_Lamp_Homework$LampHomework;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Lamp_Homework$LoadLampHomeworkResp implements Serializable {
   public static final long serialVersionUID = 0L;
   @e(
      id = 1
   )
   public Model_Lamp_Homework$LampHomework homework;
   @e(
      id = 2
   )
   public String result;
   /**
    * Gson reads and writes this field under the JSON key BaseResp.
    */
   @SerializedName("BaseResp")
   @e(
      id = 255
   )
   public PB_Base$BaseResp baseResp;
}
