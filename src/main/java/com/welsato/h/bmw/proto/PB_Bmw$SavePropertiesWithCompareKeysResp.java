package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Bmw$SavePropertiesWithCompareKeysResp implements Serializable {
   public static final long serialVersionUID = 0L;
   /**
    * Returns whole Property objects, unlike SavePropertyResp, which returns a single String id.
    */
   @ProtoField(
      id = 1,
      tag = ProtoField.Tag.REPEATED
   )
   public List<Model_Bmw$Property> properties;
   @ProtoField(
      id = 255
   )
   @SerializedName("BaseResp")
   public PB_Base$BaseResp baseResp;
}
