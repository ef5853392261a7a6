package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply to SaveActivityBasicReq. It carries a versionId next to id, so a save yields a version as
 * well as an identifier.
 */
public final class PB_Bmw$SaveActivityBasicResp implements Serializable {
   public static final long serialVersionUID = 0L;
   @ProtoField(
      id = 1
   )
   public String id;
   @ProtoField(
      id = 2
   )
   public String versionId;
   @ProtoField(
      id = 255
   )
   @SerializedName("BaseResp")
   public PB_Base$BaseResp baseResp;
}
