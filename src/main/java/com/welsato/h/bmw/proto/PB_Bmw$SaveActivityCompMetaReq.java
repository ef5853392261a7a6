package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Bmw$SaveActivityCompMetaReq implements Serializable {
   public static final long serialVersionUID = 0L;
   @ProtoField(
      id = 1
   )
   public Model_Bmw$ActivityCompMeta activityCompMeta;
   /**
    * Ids of the properties the component meta uses, as strings. If never set, the list stays null,
    * not empty.
    */
   @ProtoField(
      id = 2,
      tag = ProtoField.Tag.REPEATED
   )
   public List<String> usedPropertyIds;
   @ProtoField(
      id = 255
   )
   @SerializedName("BaseReq")
   public PB_Base$BaseReq baseReq;
}
