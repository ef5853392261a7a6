/*
 * Carries a user's book report: book type, cover and back images, an original cover image, ISBN,
 * book name, province, school, a source code and a nested context.
 */
package com.welsato.h.homework.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Homework$SubmitUserBookReportReq implements Serializable {
   public static final long serialVersionUID = 0L;
   @e(
      id = 255
   )
   @SerializedName("BaseReq")
   public PB_Base$BaseReq baseReq;
   @e(
      id = 1
   )
   public int bookType;
   @e(
      id = 2
   )
   public String coverImage;
   @e(
      id = 3
   )
   public String backImage;
   /**
    * The ISBN is held as a long, so a written ISBN with leading zeros loses them, and a value
    * beyond the long range cannot be stored.
    */
   @e(
      id = 4
   )
   public long isbn;
   @e(
      id = 5
   )
   public String bookName;
   @e(
      id = 6
   )
   public String province;
   @e(
      id = 7
   )
   public String school;
   @e(
      id = 8
   )
   public String orgCoverImage;
   @e(
      id = 10
   )
   public int source;
   /**
    * This field is null when no context is supplied; its fields are listed in
    * PB_Homework$SubmitUserBookReportContext.
    */
   @e(
      id = 11
   )
   public PB_Homework$SubmitUserBookReportContext reportContext;
}
