package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Bmw$ListResourceReq implements Serializable {
   public static final long serialVersionUID = 0L;
   /**
    * resourceMetaKeys carries id 2 yet precedes customVars at id 1; declaration order does not
    * follow the ids.
    */
   @ProtoField(
      id = 2,
      tag = ProtoField.Tag.REPEATED
   )
   public List<String> resourceMetaKeys;
   @ProtoField(
      id = 1
   )
   public String customVars;
   @ProtoField(
      id = 255
   )
   @SerializedName("BaseReq")
   public PB_Base$BaseReq baseReq;
}
