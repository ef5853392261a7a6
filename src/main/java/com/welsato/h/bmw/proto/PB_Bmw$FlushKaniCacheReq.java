package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Request data for flushing the Kani cache: lists of appIds and users, a secret string, and the
 * common BaseReq keyed "BaseReq".
 */
public final class PB_Bmw$FlushKaniCacheReq implements Serializable {
   public static final long serialVersionUID = 0L;
   /**
    * Both this list and users are repeated, so either may hold several entries or none.
    */
   @e(
      id = 1,
      tag = e.a.REPEATED
   )
   public List<String> appIds;
   @e(
      id = 255
   )
   @SerializedName("BaseReq")
   public PB_Base$BaseReq baseReq;
   @e(
      id = 3
   )
   public String secret;
   @e(
      id = 2,
      tag = e.a.REPEATED
   )
   public List<String> users;
}
