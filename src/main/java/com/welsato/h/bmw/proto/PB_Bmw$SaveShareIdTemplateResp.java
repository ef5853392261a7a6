/*
 * Response data holder returning a template id string with the shared base response, which Gson
 * names "BaseResp".
 */
package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Bmw$SaveShareIdTemplateResp implements Serializable {
   public static final long serialVersionUID = 0L;
   @e(
      id = 1
   )
   public String templateId;
   @e(
      id = 255
   )
   @SerializedName("BaseResp")
   public PB_Base$BaseResp baseResp;
}
