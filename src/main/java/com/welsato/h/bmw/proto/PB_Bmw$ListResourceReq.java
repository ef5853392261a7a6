/*
 * Request for resources, selected by a list of resource meta keys plus a customVars string, with a
 * base request under the JSON key "BaseReq".
 */
package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Bmw$ListResourceReq implements Serializable {
   public static final long serialVersionUID = 0L;
   /**
    * Annotated id 2, though it is declared before the id 1 field.
    */
   @e(
      id = 2,
      tag = e.a.REPEATED
   )
   public List<String> resourceMetaKeys;
   @e(
      id = 1
   )
   public String customVars;
   @e(
      id = 255
   )
   @SerializedName("BaseReq")
   public PB_Base$BaseReq baseReq;
}
