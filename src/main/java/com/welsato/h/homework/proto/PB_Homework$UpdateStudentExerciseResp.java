package com.welsato.h.homework.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Homework$UpdateStudentExerciseResp implements Serializable {
   public static final long serialVersionUID = 0L;
   @ProtoField(
      id = 255
   )
   @SerializedName("BaseResp")
   public PB_Base$BaseResp baseResp;
   @ProtoField(
      id = 1
   )
   public long studentExerciseId;
   @ProtoField(
      id = 2
   )
   public PB_Homework$StudentExerciseInfo info;
   /**
    * Stays false unless assigned, so false does not by itself show that a conflict check took
    * place.
    */
   @ProtoField(
      id = 3
   )
   public boolean isAssignmentInConflict;
}
