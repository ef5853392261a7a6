package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Request data listing integer appIds whose global config is wanted, with the common BaseReq sent
 * as "BaseReq".
 */
public final class PB_Bmw$GetGlobalConfigReq implements Serializable {
   public static final long serialVersionUID = 0L;
   /**
    * Repeated, so several apps can be asked for in one request.
    */
   @e(
      id = 1,
      tag = e.a.REPEATED
   )
   public List<Integer> appIds;
   @e(
      id = 255
   )
   @SerializedName("BaseReq")
   public PB_Base$BaseReq baseReq;
}
