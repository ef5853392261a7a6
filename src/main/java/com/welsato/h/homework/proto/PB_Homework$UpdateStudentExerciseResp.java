/*
 * Carries the reply to a student exercise update: the exercise id, the exercise info and an
 * assignment conflict flag.
 */
package com.welsato.h.homework.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Homework$UpdateStudentExerciseResp implements Serializable {
   public static final long serialVersionUID = 0L;
   @e(
      id = 255
   )
   @SerializedName("BaseResp")
   public PB_Base$BaseResp baseResp;
   @e(
      id = 1
   )
   public long studentExerciseId;
   @e(
      id = 2
   )
   public PB_Homework$StudentExerciseInfo info;
   /**
    * This is a primitive boolean, so an absent value means false.
    */
   @e(
      id = 3
   )
   public boolean isAssignmentInConflict;
}
