/*
 * Request data holder with a ticket id string, five boolean skip flags and the shared base
 * request.
 */
package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Bmw$SavePublishingConfigReq implements Serializable {
   public static final long serialVersionUID = 0L;
   @e(
      id = 1
   )
   public String ticketId;
   /**
    * Primitive booleans default to false, so every skip flag here stays off unless it is set.
    */
   @e(
      id = 2
   )
   public boolean skipValidateTime;
   @e(
      id = 3
   )
   public boolean skipCrowdSelect;
   @e(
      id = 4
   )
   public boolean skipPortrait;
   @e(
      id = 5
   )
   public boolean skipFrequency;
   @e(
      id = 6
   )
   public boolean skipBoolExp;
   @e(
      id = 255
   )
   @SerializedName("BaseReq")
   public PB_Base$BaseReq baseReq;
}
