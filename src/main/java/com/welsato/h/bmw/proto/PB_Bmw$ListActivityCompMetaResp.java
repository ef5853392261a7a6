package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Response for ActivityCompMeta listing; metaList stays null, not empty, when never assigned, so
 * callers check it.
 */
public final class PB_Bmw$ListActivityCompMetaResp implements Serializable {
   public static final long serialVersionUID = 0L;
   @ProtoField(
      id = 1,
      tag = ProtoField.Tag.REPEATED
   )
   public List<Model_Bmw$ActivityCompMeta> metaList;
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
