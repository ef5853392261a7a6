package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Saves a flow meta. boeFlowMetaId travels beside flowMeta, not inside it.
 */
public final class PB_Bmw$SaveActivityFlowMetaReq implements Serializable {
   public static final long serialVersionUID = 0L;
   @ProtoField(
      id = 1
   )
   public Model_Bmw$ActivityFlowMeta flowMeta;
   @ProtoField(
      id = 2
   )
   public String boeFlowMetaId;
   @ProtoField(
      id = 255
   )
   @SerializedName("BaseReq")
   public PB_Base$BaseReq baseReq;
}
