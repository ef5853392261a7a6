package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Bmw$ExplainHSQLReq implements Serializable {
   public static final long serialVersionUID = 0L;
   @ProtoField(
      id = 255
   )
   @SerializedName("BaseReq")
   public PB_Base$BaseReq baseReq;
   /**
    * The query travels as a plain string at field id 1.
    */
   @ProtoField(
      id = 1
   )
   public String hiveSql;
}
