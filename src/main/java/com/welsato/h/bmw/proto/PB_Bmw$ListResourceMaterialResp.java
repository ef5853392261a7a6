/*
 * Response for listing resource materials: single materials and material packs as two separate
 * lists, search info, and a base response under "BaseResp".
 */
package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Bmw$ListResourceMaterialResp implements Serializable {
   public static final long serialVersionUID = 0L;
   @e(
      id = 1,
      tag = e.a.REPEATED
   )
   public List<Model_Bmw$ResourceMaterial> materialList;
   /**
    * Annotated id 3, yet declared before the id 2 field, so the ids do not follow declaration
    * order.
    */
   @e(
      id = 3,
      tag = e.a.REPEATED
   )
   public List<Model_Bmw$ResourceMaterialPack> materialPackList;
   @e(
      id = 2
   )
   public Model_Bmw$SearchInfo searchInfo;
   @e(
      id = 255
   )
   @SerializedName("BaseResp")
   public PB_Base$BaseResp baseResp;
}
