/*
 * Request data holder pairing one component meta model with the ids of the properties it uses,
 * plus the shared base request.
 */
package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Bmw$SaveActivityCompMetaReq implements Serializable {
   public static final long serialVersionUID = 0L;
   @e(
      id = 1
   )
   public Model_Bmw$ActivityCompMeta activityCompMeta;
   /**
    * Stays null until assigned, because the class sets no default.
    */
   @e(
      id = 2,
      tag = e.a.REPEATED
   )
   public List<String> usedPropertyIds;
   @e(
      id = 255
   )
   @SerializedName("BaseReq")
   public PB_Base$BaseReq baseReq;
}
