/*
 * Maps video type codes to constants, with a lookup by number and a guarded getter for the number.
 */
package com.welsato.h.homework.proto;

import com.google.gson.annotations.SerializedName;

public enum PB_Homework$VideoType {
   /**
    * Gson writes and reads these two constants as the strings "0" and "8". UNRECOGNIZED has no
    * such name, so Gson uses its constant name.
    */
   @SerializedName("0")
   VIDEO_NONE(0),
   @SerializedName("8")
   VIDEO_STUDENT_EXERCISE(8),
   UNRECOGNIZED(-1);

   public final int value;

   private PB_Homework$VideoType(int value) {
      this.value = value;
   }

   /**
    * Any unknown number returns null, not UNRECOGNIZED, so check the result for null. For example,
    * 8 returns VIDEO_STUDENT_EXERCISE, while 5 and -1 both return null.
    */
   public static PB_Homework$VideoType findByValue(int value) {
      switch (value) {
         case 0:
            return VIDEO_NONE;
         case 8:
            return VIDEO_STUDENT_EXERCISE;
         default:
            return null;
      }
   }

   /**
    * Only UNRECOGNIZED throws here. The other constants return 0 or 8.
    */
   public final int getValue() {
      if (this == UNRECOGNIZED) {
         throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      } else {
         return this.value;
      }
   }
}
