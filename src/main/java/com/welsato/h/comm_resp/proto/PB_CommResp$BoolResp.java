/*
 * Response holding a boolean result and the shared base response. The base response sits at
 * annotation id 255 and uses the JSON key BaseResp under Gson.
 */
package com.welsato.h.comm_resp.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_CommResp$BoolResp implements Serializable {
   public static final long serialVersionUID = 0L;
   @e(
      id = 1
   )
   public boolean result;
   @SerializedName("BaseResp")
   @e(
      id = 255
   )
   public PB_Base$BaseResp baseResp;
}
