package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Portrait meta response with no searchInfo; metaList is null when unset, never an empty default.
 */
public final class PB_Bmw$ListPortraitMetaResp implements Serializable {
   public static final long serialVersionUID = 0L;
   @ProtoField(
      id = 1,
      tag = ProtoField.Tag.REPEATED
   )
   public List<Model_Bmw$PortraitMeta> metaList;
   @ProtoField(
      id = 255
   )
   @SerializedName("BaseResp")
   public PB_Base$BaseResp baseResp;
}
