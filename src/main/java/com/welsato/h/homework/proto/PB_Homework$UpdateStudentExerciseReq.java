/*
 * Carries an update to a student exercise for one device user, with the new details in a
 * PB_Homework$StudentExerciseInfo.
 */
package com.welsato.h.homework.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Homework$UpdateStudentExerciseReq implements Serializable {
   public static final long serialVersionUID = 0L;
   /**
    * Gson uses the key BaseReq for this field.
    */
   @e(
      id = 255
   )
   @SerializedName("BaseReq")
   public PB_Base$BaseReq baseReq;
   @e(
      id = 1
   )
   public long deviceUserId;
   @e(
      id = 2
   )
   public PB_Homework$StudentExerciseInfo info;
}
