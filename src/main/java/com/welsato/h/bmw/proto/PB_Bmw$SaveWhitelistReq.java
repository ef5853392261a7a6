/*
 * Request data holder with an id string, a name, a list of id strings, an int whitelist type and
 * the shared base request.
 */
package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Bmw$SaveWhitelistReq implements Serializable {
   public static final long serialVersionUID = 0L;
   @e(
      id = 1
   )
   public String id;
   @e(
      id = 2
   )
   public String name;
   @e(
      id = 3,
      tag = e.a.REPEATED
   )
   public List<String> idList;
   /**
    * This is a primitive int, so it reads 0 when not set.
    */
   @e(
      id = 4
   )
   public int whitelistType;
   @e(
      id = 255
   )
   @SerializedName("BaseReq")
   public PB_Base$BaseReq baseReq;
}
