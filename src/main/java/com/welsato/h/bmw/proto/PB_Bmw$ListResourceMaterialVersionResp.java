/*
 * Response listing the versions of a resource material. Each version is a material pack object,
 * and the base response sits under the JSON key "BaseResp".
 */
package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Bmw$ListResourceMaterialVersionResp implements Serializable {
   public static final long serialVersionUID = 0L;
   @e(
      id = 1,
      tag = e.a.REPEATED
   )
   public List<Model_Bmw$ResourceMaterialPack> materialVersionList;
   @e(
      id = 255
   )
   @SerializedName("BaseResp")
   public PB_Base$BaseResp baseResp;
}
