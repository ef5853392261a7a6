package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Request data for share id template details: the common BaseReq under "BaseReq" plus one
 * searchOpt object holding the search options.
 */
public final class PB_Bmw$DetailShareIdTemplateReq implements Serializable {
   public static final long serialVersionUID = 0L;
   @e(
      id = 255
   )
   @SerializedName("BaseReq")
   public PB_Base$BaseReq baseReq;
   @e(
      id = 1
   )
   public Model_Bmw$ShareIdTemplateDetailSearchOption searchOpt;
}
