package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Request data naming one time travel config by its id string, next to the common BaseReq sent as
 * "BaseReq".
 */
public final class PB_Bmw$DeleteTimeTravelConfigReq implements Serializable {
   public static final long serialVersionUID = 0L;
   @e(
      id = 255
   )
   @SerializedName("BaseReq")
   public PB_Base$BaseReq baseReq;
   @e(
      id = 1
   )
   public String id;
}
