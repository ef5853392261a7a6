/*
 * Response for listing activity flow metadata: the matched entries, search info, and a base
 * response bound to "BaseResp". Fields absent from the JSON stay null after Gson parsing.
 */
package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Bmw$ListActivityFlowMetaResp implements Serializable {
   public static final long serialVersionUID = 0L;
   @e(
      id = 1,
      tag = e.a.REPEATED
   )
   public List<Model_Bmw$ActivityFlowMeta> flowMetas;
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
