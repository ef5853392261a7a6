package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Response for ActivityFlowMeta listing; flowMetas and searchInfo are null until set, never
 * defaulted to empty.
 */
public final class PB_Bmw$ListActivityFlowMetaResp implements Serializable {
   public static final long serialVersionUID = 0L;
   @ProtoField(
      id = 1,
      tag = ProtoField.Tag.REPEATED
   )
   public List<Model_Bmw$ActivityFlowMeta> flowMetas;
   @ProtoField(
      id = 2
   )
   public Model_Bmw$SearchInfo searchInfo;
   @ProtoField(
      id = 255
   )
   @SerializedName("BaseResp")
   public PB_Base$BaseResp baseResp;
}
