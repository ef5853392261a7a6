package com.welsato.h.comm_req.proto;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_CommReq$ScanReq implements Serializable {
   public static final long serialVersionUID = 0L;
   @SerializedName("scan_type")
   @ProtoField(
      id = 1
   )
   public int scanType;
   @ProtoField(
      id = 2
   )
   public long cursor;
   /**
    * cursor and limit are primitives; left unset they read as 0, never null.
    */
   @ProtoField(
      id = 3
   )
   public int limit;
}
