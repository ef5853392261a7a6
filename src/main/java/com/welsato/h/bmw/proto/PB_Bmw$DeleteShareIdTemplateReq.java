package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Request data for deleting share id templates in bulk: the common BaseReq under JSON key
 * "BaseReq" and a list of templateIds.
 */
public final class PB_Bmw$DeleteShareIdTemplateReq implements Serializable {
   public static final long serialVersionUID = 0L;
   @e(
      id = 255
   )
   @SerializedName("BaseReq")
   public PB_Base$BaseReq baseReq;
   /**
    * Repeated, so one request may name several templates at once.
    */
   @e(
      id = 1,
      tag = e.a.REPEATED
   )
   public List<String> templateIds;
}
