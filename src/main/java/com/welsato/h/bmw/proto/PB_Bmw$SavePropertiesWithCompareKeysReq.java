/*
 * Request data holder carrying a list of property models and the shared base request.
 */
package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Bmw$SavePropertiesWithCompareKeysReq implements Serializable {
   public static final long serialVersionUID = 0L;
   /**
    * There is no initializer, so the list stays null until a caller sets it.
    */
   @e(
      id = 1,
      tag = e.a.REPEATED
   )
   public List<Model_Bmw$Property> properties;
   @e(
      id = 255
   )
   @SerializedName("BaseReq")
   public PB_Base$BaseReq baseReq;
}
