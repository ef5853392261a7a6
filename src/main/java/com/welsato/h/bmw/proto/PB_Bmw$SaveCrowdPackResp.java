/*
 * Response data holder returning an id string and an int version, plus the shared base response.
 */
package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Bmw$SaveCrowdPackResp implements Serializable {
   public static final long serialVersionUID = 0L;
   @e(
      id = 1
   )
   public String id;
   /**
    * This is a primitive int, so it reads 0 when unset.
    */
   @e(
      id = 2
   )
   public int version;
   @e(
      id = 255
   )
   @SerializedName("BaseResp")
   public PB_Base$BaseResp baseResp;
}
