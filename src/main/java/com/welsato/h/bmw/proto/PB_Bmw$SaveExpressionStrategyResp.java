/*
 * Response data holder returning a single id string together with the shared base response under
 * the JSON key "BaseResp".
 */
package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Bmw$SaveExpressionStrategyResp implements Serializable {
   public static final long serialVersionUID = 0L;
   @e(
      id = 1
   )
   public String id;
   @e(
      id = 255
   )
   @SerializedName("BaseResp")
   public PB_Base$BaseResp baseResp;
}
