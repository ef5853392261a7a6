package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Bmw$SaveResourceEditorsReq implements Serializable {
   public static final long serialVersionUID = 0L;
   /**
    * type is a raw int, not an enum type, and reads 0 when unset.
    */
   @ProtoField(
      id = 1
   )
   public int type;
   @ProtoField(
      id = 2
   )
   public String relatedId;
   @ProtoField(
      id = 3,
      tag = ProtoField.Tag.REPEATED
   )
   public List<String> editors;
   @ProtoField(
      id = 255
   )
   @SerializedName("BaseReq")
   public PB_Base$BaseReq baseReq;
}
