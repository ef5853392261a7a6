/*
 * Request data holder carrying one resource meta template model and the shared base request, which
 * Gson maps to "BaseReq".
 */
package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Bmw$SaveResourceMetaTemplateReq implements Serializable {
   public static final long serialVersionUID = 0L;
   @e(
      id = 1
   )
   public Model_Bmw$ResourceMetaTemplate template;
   @e(
      id = 255
   )
   @SerializedName("BaseReq")
   public PB_Base$BaseReq baseReq;
}
