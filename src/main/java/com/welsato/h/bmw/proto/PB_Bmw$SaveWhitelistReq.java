package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Both the request and the reply have an id field. whitelistType is an int that reads 0 when
 * unset.
 */
public final class PB_Bmw$SaveWhitelistReq implements Serializable {
   public static final long serialVersionUID = 0L;
   @ProtoField(
      id = 1
   )
   public String id;
   @ProtoField(
      id = 2
   )
   public String name;
   @ProtoField(
      id = 3,
      tag = ProtoField.Tag.REPEATED
   )
   public List<String> idList;
   @ProtoField(
      id = 4
   )
   public int whitelistType;
   @ProtoField(
      id = 255
   )
   @SerializedName("BaseReq")
   public PB_Base$BaseReq baseReq;
}
