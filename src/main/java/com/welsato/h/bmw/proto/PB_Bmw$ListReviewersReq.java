/*
 * Request for listing reviewers by an int ticketType and a metaKey string, with a base request
 * under the JSON key "BaseReq".
 */
package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Bmw$ListReviewersReq implements Serializable {
   public static final long serialVersionUID = 0L;
   /**
    * A primitive int, so it reads as 0 when the JSON omits it.
    */
   @e(
      id = 1
   )
   public int ticketType;
   @e(
      id = 2
   )
   public String metaKey;
   @e(
      id = 255
   )
   @SerializedName("BaseReq")
   public PB_Base$BaseReq baseReq;
}
