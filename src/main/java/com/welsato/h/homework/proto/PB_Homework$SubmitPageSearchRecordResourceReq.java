/*
 * Carries a batch of homework images to submit for a page search record, tagged with a source
 * type, a source id and a submit type.
 */
package com.welsato.h.homework.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Homework$SubmitPageSearchRecordResourceReq implements Serializable {
   public static final long serialVersionUID = 0L;
   @e(
      id = 255
   )
   @SerializedName("BaseReq")
   public PB_Base$BaseReq baseReq;
   /**
    * Each element is a PB_Homework$HomeworkImage. The list itself stays null when it is not set,
    * so check it before iterating.
    */
   @e(
      id = 1,
      tag = e.a.REPEATED
   )
   public List<PB_Homework$HomeworkImage> images;
   @e(
      id = 2
   )
   public int sourceType;
   @e(
      id = 3
   )
   public long sourceId;
   @e(
      id = 4
   )
   public int submitType;
}
