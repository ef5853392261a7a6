package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Bmw$SaveResourceMaterialResp implements Serializable {
   public static final long serialVersionUID = 0L;
   /**
    * One id list covers the whole batch. Nothing in this type ties each id to its material.
    */
   @ProtoField(
      id = 1,
      tag = ProtoField.Tag.REPEATED
   )
   public List<String> ids;
   @ProtoField(
      id = 255
   )
   @SerializedName("BaseResp")
   public PB_Base$BaseResp baseResp;
}
