package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Deletes share id templates in bulk, passing every template id together.
 */
public final class PB_Bmw$DeleteShareIdTemplateReq implements Serializable {
   public static final long serialVersionUID = 0L;
   @ProtoField(
      id = 255
   )
   @SerializedName("BaseReq")
   public PB_Base$BaseReq baseReq;
   /**
    * Repeated field under id 1; it stays null until a list is assigned.
    */
   @ProtoField(
      id = 1,
      tag = ProtoField.Tag.REPEATED
   )
   public List<String> templateIds;
}
