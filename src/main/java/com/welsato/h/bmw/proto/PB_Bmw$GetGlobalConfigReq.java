package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The app ids are boxed Integers, so the list may hold null elements.
 */
public final class PB_Bmw$GetGlobalConfigReq implements Serializable {
   public static final long serialVersionUID = 0L;
   /**
    * This repeated field stays null until a list is assigned.
    */
   @ProtoField(
      id = 1,
      tag = ProtoField.Tag.REPEATED
   )
   public List<Integer> appIds;
   @ProtoField(
      id = 255
   )
   @SerializedName("BaseReq")
   public PB_Base$BaseReq baseReq;
}
