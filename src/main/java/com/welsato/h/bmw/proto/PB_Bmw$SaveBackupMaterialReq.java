/*
 * Request data holder with a meta key string and a JSON text string, plus the shared base request.
 */
package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Bmw$SaveBackupMaterialReq implements Serializable {
   public static final long serialVersionUID = 0L;
   @e(
      id = 1
   )
   public String metaKey;
   /**
    * Held as raw text, and nothing here parses it.
    */
   @e(
      id = 2
   )
   public String jsonStr;
   @e(
      id = 255
   )
   @SerializedName("BaseReq")
   public PB_Base$BaseReq baseReq;
}
