/*
 * Response listing reviewer info entries, an int mode, and a base response under the JSON key
 * "BaseResp". Because mode is primitive, it is 0 when the JSON omits it.
 */
package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Bmw$ListReviewersResp implements Serializable {
   public static final long serialVersionUID = 0L;
   @e(
      id = 1,
      tag = e.a.REPEATED
   )
   public List<Model_Bmw$ReviewerInfo> reviewers;
   @e(
      id = 2
   )
   public int mode;
   @e(
      id = 255
   )
   @SerializedName("BaseResp")
   public PB_Base$BaseResp baseResp;
}
