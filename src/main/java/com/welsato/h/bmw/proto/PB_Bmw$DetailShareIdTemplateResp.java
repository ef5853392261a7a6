package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Reply to a share id template detail query: a list of detail records, a searchInfo object, and
 * the common BaseResp keyed "BaseResp".
 */
public final class PB_Bmw$DetailShareIdTemplateResp implements Serializable {
   public static final long serialVersionUID = 0L;
   /**
    * Repeated, so it may hold any number of detail records, or none.
    */
   @e(
      id = 1,
      tag = e.a.REPEATED
   )
   public List<Model_Bmw$ShareIdTemplateDetailInfo> detailInfoList;
   @e(
      id = 255
   )
   @SerializedName("BaseResp")
   public PB_Base$BaseResp baseResp;
   @e(
      id = 2
   )
   public Model_Bmw$SearchInfo searchInfo;
}
