/*
 * Response data holder returning a list of property models, the same element type the matching
 * request sends, plus the shared base response.
 */
package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Bmw$SavePropertiesWithCompareKeysResp implements Serializable {
   public static final long serialVersionUID = 0L;
   @e(
      id = 1,
      tag = e.a.REPEATED
   )
   public List<Model_Bmw$Property> properties;
   @e(
      id = 255
   )
   @SerializedName("BaseResp")
   public PB_Base$BaseResp baseResp;
}
