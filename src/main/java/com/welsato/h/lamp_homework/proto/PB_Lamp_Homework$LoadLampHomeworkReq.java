/*
 * Request to load one homework by its long id. It also carries an int source type, an int state
 * and two boolean flags asking for manual correction info across all types and across all states.
 */
package com.welsato.h.lamp_homework.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Lamp_Homework$LoadLampHomeworkReq implements Serializable {
   public static final long serialVersionUID = 0L;
   @e(
      id = 1
   )
   public long homeworkId;
   @e(
      id = 2
   )
   public int sourceType;
   @e(
      id = 3
   )
   public boolean needAllTypeManualCorrectionInfo;
   @e(
      id = 4
   )
   public int state;
   @e(
      id = 5
   )
   public boolean needAllStateManualCorrectionInfo;
   /**
    * The shared base request uses id 255, well above the 1 to 5 of the other fields, and Gson maps
    * it to the JSON key BaseReq.
    */
   @SerializedName("BaseReq")
   @e(
      id = 255
   )
   public PB_Base$BaseReq baseReq;
}
